/*
 * Fills five dependency fields of an UpNextFragment from Dagger providers. The constructor or the
 * static create method stores one Provider per dependency. injectMembers then calls get() on each
 * provider in turn and passes the result to a matching static method, which assigns the fragment
 * field directly. Those static methods can also be called on their own to set a single field.
 * Nothing is cached here, so every injectMembers call asks each provider again.
 */
package com.zalnono.f1.ui.upnext;

import com.zalnono.f1.analytics.interactors.video.UpNextVideoAnalytics;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.images.ImagesProvider;
import com.zalnono.f1.ui.dialog.WatchLiveDialogFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpNextFragment_MembersInjector implements MembersInjector<UpNextFragment> {
  /**
   * One provider per fragment field; none is queried until injectMembers runs.
   */
  private final Provider<ImagesProvider> imagesProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<UpNextVideoAnalytics> upNextVideoAnalyticsProvider;

  private final Provider<WatchLiveDialogFactory> watchLiveDialogFactoryProvider;

  public UpNextFragment_MembersInjector(Provider<ImagesProvider> imagesProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<Configuration> configurationProvider,
      Provider<UpNextVideoAnalytics> upNextVideoAnalyticsProvider,
      Provider<WatchLiveDialogFactory> watchLiveDialogFactoryProvider) {
    this.imagesProvider = imagesProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.configurationProvider = configurationProvider;
    this.upNextVideoAnalyticsProvider = upNextVideoAnalyticsProvider;
    this.watchLiveDialogFactoryProvider = watchLiveDialogFactoryProvider;
  }

  /**
   * Builds an injector holding the given providers, exactly as the constructor does.
   */
  public static MembersInjector<UpNextFragment> create(
      Provider<ImagesProvider> imagesProvider, Provider<DictionaryRepo> dictionaryProvider,
      Provider<Configuration> configurationProvider,
      Provider<UpNextVideoAnalytics> upNextVideoAnalyticsProvider,
      Provider<WatchLiveDialogFactory> watchLiveDialogFactoryProvider) {
    return new UpNextFragment_MembersInjector(imagesProvider, dictionaryProvider, configurationProvider, upNextVideoAnalyticsProvider, watchLiveDialogFactoryProvider);
  }

  @Override
  public void injectMembers(UpNextFragment instance) {
    // Fields are set in this fixed order, so if one provider's get() throws, the earlier fields
    // stay assigned and the later ones stay unset.
    injectImagesProvider(instance, imagesProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectUpNextVideoAnalytics(instance, upNextVideoAnalyticsProvider.get());
    injectWatchLiveDialogFactory(instance, watchLiveDialogFactoryProvider.get());
  }

  public static void injectImagesProvider(UpNextFragment instance, ImagesProvider imagesProvider) {
    // Assigns the field directly rather than through a setter, so the fragment's fields must not
    // be private to be reachable from this package.
    instance.imagesProvider = imagesProvider;
  }

  public static void injectDictionary(UpNextFragment instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectConfiguration(UpNextFragment instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectUpNextVideoAnalytics(UpNextFragment instance,
      UpNextVideoAnalytics upNextVideoAnalytics) {
    instance.upNextVideoAnalytics = upNextVideoAnalytics;
  }

  public static void injectWatchLiveDialogFactory(UpNextFragment instance,
      WatchLiveDialogFactory watchLiveDialogFactory) {
    instance.watchLiveDialogFactory = watchLiveDialogFactory;
  }
}
