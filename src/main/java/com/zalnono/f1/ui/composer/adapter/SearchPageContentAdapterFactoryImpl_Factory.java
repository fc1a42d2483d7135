/*
 * Builds SearchPageContentAdapterFactoryImpl through constructor injection as a Dagger Factory:
 * the three providers are stored, and each get() call resolves them and passes the values to
 * newInstance.
 */
package com.zalnono.f1.ui.composer.adapter;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.images.ImagesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPageContentAdapterFactoryImpl_Factory implements Factory<SearchPageContentAdapterFactoryImpl> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<ImagesProvider> imagesProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public SearchPageContentAdapterFactoryImpl_Factory(Provider<DictionaryRepo> dictionaryProvider,
      Provider<ImagesProvider> imagesProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.dictionaryProvider = dictionaryProvider;
    this.imagesProvider = imagesProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  /**
   * Each call constructs a new SearchPageContentAdapterFactoryImpl; this class keeps no cached
   * instance.
   */
  @Override
  public SearchPageContentAdapterFactoryImpl get() {
    return newInstance(dictionaryProvider.get(), imagesProvider.get(), deviceInfoProvider.get());
  }

  public static SearchPageContentAdapterFactoryImpl_Factory create(
      Provider<DictionaryRepo> dictionaryProvider, Provider<ImagesProvider> imagesProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new SearchPageContentAdapterFactoryImpl_Factory(dictionaryProvider, imagesProvider, deviceInfoProvider);
  }

  /**
   * Takes plain values rather than providers, so code that already holds the dependencies can
   * build the object directly; argument order is dictionary, images, then device info.
   */
  public static SearchPageContentAdapterFactoryImpl newInstance(DictionaryRepo dictionaryRepo,
      ImagesProvider imagesProvider, DeviceInfo deviceInfo) {
    return new SearchPageContentAdapterFactoryImpl(dictionaryRepo, imagesProvider, deviceInfo);
  }
}
