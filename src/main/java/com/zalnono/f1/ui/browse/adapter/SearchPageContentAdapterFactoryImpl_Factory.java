/*
 * Supplies SearchPageContentAdapterFactoryImpl objects through Dagger's Factory interface. Each
 * one is built from a dictionary repository, an images provider and device info taken from three
 * held providers. create captures the providers, get resolves them, and newInstance does the
 * construction.
 */
package com.zalnono.f1.ui.browse.adapter;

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
   * Builds a new instance on every call because it always goes through the constructor. The three
   * providers are asked in argument order, and an exception from any of them aborts the build.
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
   * Constructs straight from ready values, skipping the providers entirely.
   */
  public static SearchPageContentAdapterFactoryImpl newInstance(DictionaryRepo dictionary,
      ImagesProvider imagesProvider, DeviceInfo deviceInfo) {
    return new SearchPageContentAdapterFactoryImpl(dictionary, imagesProvider, deviceInfo);
  }
}
