/*
 * Builds ItemPageContentAdapterFactoryImpl instances from three Providers for images, dictionary
 * text and device info. create stores the Providers; each get call asks every Provider for a value
 * and passes the values, in constructor order, to newInstance, which only calls the constructor.
 */
package com.zalnono.f1.ui.composer.adapter;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.images.ImagesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemPageContentAdapterFactoryImpl_Factory implements Factory<ItemPageContentAdapterFactoryImpl> {
  private final Provider<ImagesProvider> imagesProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public ItemPageContentAdapterFactoryImpl_Factory(Provider<ImagesProvider> imagesProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.imagesProvider = imagesProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public ItemPageContentAdapterFactoryImpl get() {
    // The Providers are asked in the order images, dictionary, device info; whether each returns a
    // shared or a new object is up to that Provider.
    return newInstance(imagesProvider.get(), dictionaryProvider.get(), deviceInfoProvider.get());
  }

  public static ItemPageContentAdapterFactoryImpl_Factory create(
      Provider<ImagesProvider> imagesProvider, Provider<DictionaryRepo> dictionaryProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new ItemPageContentAdapterFactoryImpl_Factory(imagesProvider, dictionaryProvider, deviceInfoProvider);
  }

  /**
   * Lets callers that already hold the three values build the adapter factory without going
   * through Providers.
   */
  public static ItemPageContentAdapterFactoryImpl newInstance(ImagesProvider imagesProvider,
      DictionaryRepo dictionary, DeviceInfo deviceInfo) {
    return new ItemPageContentAdapterFactoryImpl(imagesProvider, dictionary, deviceInfo);
  }
}
