/*
 * Fills six fields of an existing TvUpNextEndScreenView: configuration, images provider, font
 * provider, dictionary, up-next video analytics and a factory for the up-next content tray
 * fragment. create wraps six providers. injectMembers fetches one value from each and passes it to
 * a public static setter that assigns the matching field directly. Because the setters are public,
 * a single field can be set without the others.
 */
package com.zalnono.f1.ui.upnext;

import com.zalnono.f1.analytics.interactors.video.UpNextVideoAnalytics;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.images.ImagesProvider;
import com.zalnono.f1.ui.fonts.FontProvider;
import com.zalnono.f1.ui.player.UpNextContentTrayFragmentFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TvUpNextEndScreenView_MembersInjector implements MembersInjector<TvUpNextEndScreenView> {
  private final Provider<Configuration> configurationProvider;

  /**
   * This field shares its name with the view's target field, but here it is a Provider wrapping an
   * ImagesProvider; get() yields the ImagesProvider object itself.
   */
  private final Provider<ImagesProvider> imagesProvider;

  /**
   * Named fontProvider, but it feeds the view's field called font, through injectFont.
   */
  private final Provider<FontProvider> fontProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<UpNextVideoAnalytics> upNextVideoAnalyticsProvider;

  /**
   * Supplies a factory, not a fragment, so no tray fragment is created during injection.
   */
  private final Provider<UpNextContentTrayFragmentFactory> trayFragmentFactoryProvider;

  /**
   * Private, so create is the only entry point.
   */
  private TvUpNextEndScreenView_MembersInjector(
      Provider<Configuration> configurationProvider, Provider<ImagesProvider> imagesProvider,
      Provider<FontProvider> fontProvider, Provider<DictionaryRepo> dictionaryProvider,
      Provider<UpNextVideoAnalytics> upNextVideoAnalyticsProvider,
      Provider<UpNextContentTrayFragmentFactory> trayFragmentFactoryProvider) {
    this.configurationProvider = configurationProvider;
    this.imagesProvider = imagesProvider;
    this.fontProvider = fontProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.upNextVideoAnalyticsProvider = upNextVideoAnalyticsProvider;
    this.trayFragmentFactoryProvider = trayFragmentFactoryProvider;
  }

  @Override
  public void injectMembers(TvUpNextEndScreenView instance) {
    injectConfiguration(instance, configurationProvider.get());
    injectImagesProvider(instance, imagesProvider.get());
    injectFont(instance, fontProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectUpNextVideoAnalytics(instance, upNextVideoAnalyticsProvider.get());
    injectTrayFragmentFactory(instance, trayFragmentFactoryProvider.get());
  }

  public static MembersInjector<TvUpNextEndScreenView> create(
      Provider<Configuration> configurationProvider, Provider<ImagesProvider> imagesProvider,
      Provider<FontProvider> fontProvider, Provider<DictionaryRepo> dictionaryProvider,
      Provider<UpNextVideoAnalytics> upNextVideoAnalyticsProvider,
      Provider<UpNextContentTrayFragmentFactory> trayFragmentFactoryProvider) {
    return new TvUpNextEndScreenView_MembersInjector(configurationProvider, imagesProvider, fontProvider, dictionaryProvider, upNextVideoAnalyticsProvider, trayFragmentFactoryProvider);
  }

  public static void injectConfiguration(TvUpNextEndScreenView instance,
      Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectImagesProvider(TvUpNextEndScreenView instance,
      ImagesProvider imagesProvider) {
    instance.imagesProvider = imagesProvider;
  }

  /**
   * Assigns without checks. The view needs a non-private font field reachable from this package.
   */
  public static void injectFont(TvUpNextEndScreenView instance, FontProvider font) {
    instance.font = font;
  }

  public static void injectDictionary(TvUpNextEndScreenView instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectUpNextVideoAnalytics(TvUpNextEndScreenView instance,
      UpNextVideoAnalytics upNextVideoAnalytics) {
    instance.upNextVideoAnalytics = upNextVideoAnalytics;
  }

  /**
   * Stores the factory object itself; whatever it builds is made outside injection.
   */
  public static void injectTrayFragmentFactory(TvUpNextEndScreenView instance,
      UpNextContentTrayFragmentFactory trayFragmentFactory) {
    instance.trayFragmentFactory = trayFragmentFactory;
  }
}
