/*
 * Fills the five injected fields of an UpNextEndScreenView: the watch-live dialog factory, the
 * configuration, the up next analytics, the image provider and the dictionary. create stores one
 * provider per field. injectMembers resolves each provider and passes the result to the matching
 * static setter. The static setters assign the field directly, so each one can also set a single
 * field on its own. The view's fields must stay visible to this package for those assignments to
 * compile.
 */
package com.zalnono.f1.ui.upnext;

import com.zalnono.f1.analytics.interactors.video.UpNextVideoAnalytics;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.images.ImagesProvider;
import com.zalnono.f1.ui.dialog.WatchLiveDialogFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UpNextEndScreenView_MembersInjector implements MembersInjector<UpNextEndScreenView> {
  private final Provider<WatchLiveDialogFactory> watchLiveDialogFactoryProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<UpNextVideoAnalytics> upNextVideoAnalyticsProvider;

  private final Provider<ImagesProvider> imagesProviderProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  /**
   * Private, so create is the only way to build the injector; the providers are stored unresolved.
   */
  private UpNextEndScreenView_MembersInjector(Provider<WatchLiveDialogFactory> watchLiveDialogFactoryProvider, Provider<Configuration> configurationProvider, Provider<UpNextVideoAnalytics> upNextVideoAnalyticsProvider, Provider<ImagesProvider> imagesProviderProvider, Provider<DictionaryRepo> dictionaryProvider) {
    this.watchLiveDialogFactoryProvider = watchLiveDialogFactoryProvider;
    this.configurationProvider = configurationProvider;
    this.upNextVideoAnalyticsProvider = upNextVideoAnalyticsProvider;
    this.imagesProviderProvider = imagesProviderProvider;
    this.dictionaryProvider = dictionaryProvider;
  }

  @Override
  public void injectMembers(UpNextEndScreenView instance) {
    injectWatchLiveDialogFactory(instance, watchLiveDialogFactoryProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectUpNextVideoAnalytics(instance, upNextVideoAnalyticsProvider.get());
    injectImagesProvider(instance, imagesProviderProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
  }

  /**
   * Returns the injector typed as MembersInjector, so callers that hold it can only call
   * injectMembers.
   */
  public static MembersInjector<UpNextEndScreenView> create(Provider<WatchLiveDialogFactory> watchLiveDialogFactoryProvider, Provider<Configuration> configurationProvider, Provider<UpNextVideoAnalytics> upNextVideoAnalyticsProvider, Provider<ImagesProvider> imagesProviderProvider, Provider<DictionaryRepo> dictionaryProvider) {
    return new UpNextEndScreenView_MembersInjector(watchLiveDialogFactoryProvider, configurationProvider, upNextVideoAnalyticsProvider, imagesProviderProvider, dictionaryProvider);
  }

  /**
   * Each setter overwrites the field on every call, so injecting the same view twice replaces the
   * earlier values.
   */
  public static void injectWatchLiveDialogFactory(UpNextEndScreenView instance, WatchLiveDialogFactory watchLiveDialogFactory) {
    instance.watchLiveDialogFactory = watchLiveDialogFactory;
  }

  public static void injectConfiguration(UpNextEndScreenView instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectUpNextVideoAnalytics(UpNextEndScreenView instance, UpNextVideoAnalytics upNextVideoAnalytics) {
    instance.upNextVideoAnalytics = upNextVideoAnalytics;
  }

  public static void injectImagesProvider(UpNextEndScreenView instance, ImagesProvider imagesProvider) {
    instance.imagesProvider = imagesProvider;
  }

  public static void injectDictionary(UpNextEndScreenView instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }
}
