/*
 * Fills six dependency fields of an already constructed TvUpNextFragment for Dagger. Providers for
 * configuration, images, fonts, the dictionary, up-next video analytics and the content tray
 * fragment factory are stored once. injectMembers then reads each provider and assigns the result
 * straight to the matching field through a static inject method. The fields are set by direct
 * assignment, so they must be visible from this package, and they stay unset until injectMembers
 * runs, which means the fragment's constructor cannot use them.
 */
package com.zalnono.f1.ui.upnext;

import com.zalnono.f1.analytics.interactors.video.UpNextVideoAnalytics;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.images.ImagesProvider;
import com.zalnono.f1.ui.fonts.FontProvider;
import com.zalnono.f1.ui.player.UpNextContentTrayFragmentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TvUpNextFragment_MembersInjector implements MembersInjector<TvUpNextFragment> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<ImagesProvider> imagesProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<UpNextVideoAnalytics> upNextVideoAnalyticsProvider;

  private final Provider<UpNextContentTrayFragmentFactory> trayFragmentFactoryProvider;

  public TvUpNextFragment_MembersInjector(Provider<Configuration> configurationProvider,
      Provider<ImagesProvider> imagesProvider, Provider<FontProvider> fontProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<UpNextVideoAnalytics> upNextVideoAnalyticsProvider,
      Provider<UpNextContentTrayFragmentFactory> trayFragmentFactoryProvider) {
    this.configurationProvider = configurationProvider;
    this.imagesProvider = imagesProvider;
    this.fontProvider = fontProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.upNextVideoAnalyticsProvider = upNextVideoAnalyticsProvider;
    this.trayFragmentFactoryProvider = trayFragmentFactoryProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<TvUpNextFragment> create(
      Provider<Configuration> configurationProvider, Provider<ImagesProvider> imagesProvider,
      Provider<FontProvider> fontProvider, Provider<DictionaryRepo> dictionaryProvider,
      Provider<UpNextVideoAnalytics> upNextVideoAnalyticsProvider,
      Provider<UpNextContentTrayFragmentFactory> trayFragmentFactoryProvider) {
    return new TvUpNextFragment_MembersInjector(configurationProvider, imagesProvider, fontProvider, dictionaryProvider, upNextVideoAnalyticsProvider, trayFragmentFactoryProvider);
  }

  @Override
  public void injectMembers(TvUpNextFragment instance) {
    // Each provider is read once per call, and any value already in a field is overwritten. The
    // six assignments run in this order, so if a provider throws partway through, the earlier
    // fields stay set and the later ones keep their old values.
    injectConfiguration(instance, configurationProvider.get());
    injectImagesProvider(instance, imagesProvider.get());
    injectFont(instance, fontProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectUpNextVideoAnalytics(instance, upNextVideoAnalyticsProvider.get());
    injectTrayFragmentFactory(instance, trayFragmentFactoryProvider.get());
  }

  /**
   * Each static injector sets exactly one field, so code that already holds a value can assign it
   * without building an injector; a later injectMembers call replaces it.
   */
  public static void injectConfiguration(TvUpNextFragment instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectImagesProvider(TvUpNextFragment instance,
      ImagesProvider imagesProvider) {
    instance.imagesProvider = imagesProvider;
  }

  /**
   * The FontProvider goes into the fragment field named font.
   */
  public static void injectFont(TvUpNextFragment instance, FontProvider font) {
    instance.font = font;
  }

  public static void injectDictionary(TvUpNextFragment instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectUpNextVideoAnalytics(TvUpNextFragment instance,
      UpNextVideoAnalytics upNextVideoAnalytics) {
    instance.upNextVideoAnalytics = upNextVideoAnalytics;
  }

  /**
   * Stores the factory the fragment will use for its content tray; like the other fields, it is
   * only present after injection.
   */
  public static void injectTrayFragmentFactory(TvUpNextFragment instance,
      UpNextContentTrayFragmentFactory trayFragmentFactory) {
    instance.trayFragmentFactory = trayFragmentFactory;
  }
}
