/*
 * Fills the dependency fields of an already-built RailContentAdapter from eight javax.inject
 * providers, following Dagger's MembersInjector contract. The providers are captured once through
 * create or the constructor. Each call to injectMembers pulls one value from every provider and
 * hands it to the matching static setter. The setters write straight into the adapter's fields, so
 * those fields must stay visible to this package; making one private or renaming it breaks its
 * setter.
 */
package com.zalnono.f1.ui.browse.adapter;

import android.content.res.Resources;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.images.ImagesProvider;
import com.zalnono.f1.interactors.valueProviders.ColumnCountProvider;
import com.zalnono.f1.interactors.valueProviders.SimpleVerticalGridItemSpanSize;
import com.zalnono.f1.utils.ContentTranslator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds nothing but the providers and keeps no per-adapter state, so one injector can serve any
 * number of adapters, asking the providers again for each one.
 */
public final class RailContentAdapter_MembersInjector implements MembersInjector<RailContentAdapter> {
  /**
   * Providers are stored rather than their values. Nothing is resolved until injectMembers runs,
   * so building this injector requests no analytics, dictionary or image objects.
   */
  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<ImagesProvider> imagesProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<ColumnCountProvider> columnCountProvider;

  private final Provider<SimpleVerticalGridItemSpanSize> simpleGridSpanSizeProvider;

  private final Provider<ContentTranslator> contentTranslatorProvider;

  /**
   * Only stores the eight providers and calls get on none of them. Adding a dependency means
   * keeping this signature, create, the fields, injectMembers and a new setter in step.
   */
  public RailContentAdapter_MembersInjector(
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<ImagesProvider> imagesProvider,
      Provider<Resources> resourcesProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<ColumnCountProvider> columnCountProvider,
      Provider<SimpleVerticalGridItemSpanSize> simpleGridSpanSizeProvider,
      Provider<ContentTranslator> contentTranslatorProvider) {
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.imagesProvider = imagesProvider;
    this.resourcesProvider = resourcesProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.columnCountProvider = columnCountProvider;
    this.simpleGridSpanSizeProvider = simpleGridSpanSizeProvider;
    this.contentTranslatorProvider = contentTranslatorProvider;
  }

  /**
   * Static entry point that just wraps the constructor with the same eight providers in the same
   * order.
   */
  public static MembersInjector<RailContentAdapter> create(
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<ImagesProvider> imagesProvider,
      Provider<Resources> resourcesProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<ColumnCountProvider> columnCountProvider,
      Provider<SimpleVerticalGridItemSpanSize> simpleGridSpanSizeProvider,
      Provider<ContentTranslator> contentTranslatorProvider) {
    return new RailContentAdapter_MembersInjector(navigationAnalyticsInteractorProvider, dictionaryProvider, imagesProvider, resourcesProvider, deviceInfoProvider, columnCountProvider, simpleGridSpanSizeProvider, contentTranslatorProvider);
  }

  /**
   * Resolves each provider exactly once per call, in the order below, and assigns the result. If a
   * get throws, fields set before it keep their new values and later ones are left as they were,
   * so a failed call can leave the adapter partly filled. Calling it twice on the same adapter
   * overwrites every field with what the providers return the second time.
   */
  @Override
  public void injectMembers(RailContentAdapter instance) {
    injectNavigationAnalyticsInteractor(instance, navigationAnalyticsInteractorProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectImagesProvider(instance, imagesProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectColumnCountProvider(instance, columnCountProvider.get());
    injectSimpleGridSpanSize(instance, simpleGridSpanSizeProvider.get());
    injectContentTranslator(instance, contentTranslatorProvider.get());
  }

  /**
   * Each static setter assigns one field with no check, so a null argument is stored as is. They
   * can also be called on their own to set a single dependency without any provider.
   */
  public static void injectNavigationAnalyticsInteractor(RailContentAdapter instance,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor) {
    instance.navigationAnalyticsInteractor = navigationAnalyticsInteractor;
  }

  public static void injectDictionary(RailContentAdapter instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectImagesProvider(RailContentAdapter instance,
      ImagesProvider imagesProvider) {
    instance.imagesProvider = imagesProvider;
  }

  public static void injectResources(RailContentAdapter instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectDeviceInfo(RailContentAdapter instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectColumnCountProvider(RailContentAdapter instance,
      ColumnCountProvider columnCountProvider) {
    instance.columnCountProvider = columnCountProvider;
  }

  /**
   * Writes only the span-size field; the column count value comes through its own provider and
   * setter above.
   */
  public static void injectSimpleGridSpanSize(RailContentAdapter instance,
      SimpleVerticalGridItemSpanSize simpleGridSpanSize) {
    instance.simpleGridSpanSize = simpleGridSpanSize;
  }

  public static void injectContentTranslator(RailContentAdapter instance,
      ContentTranslator contentTranslator) {
    instance.contentTranslator = contentTranslator;
  }
}
