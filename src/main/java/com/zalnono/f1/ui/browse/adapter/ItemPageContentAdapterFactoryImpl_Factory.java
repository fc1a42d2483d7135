/*
 * Builds ItemPageContentAdapterFactoryImpl instances for Dagger's Factory contract. It keeps
 * providers for the images provider, the dictionary repository and the device info. get() pulls
 * one value from each and hands them to newInstance, which calls the constructor. The static
 * newInstance also lets a caller build an instance from values it already has, without going
 * through providers.
 */
package com.zalnono.f1.ui.browse.adapter;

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
    // The argument order must match the constructor: images, dictionary, device info. All three
    // providers are asked again on each get(), so nothing is cached here.
    return newInstance(imagesProvider.get(), dictionaryProvider.get(), deviceInfoProvider.get());
  }

  public static ItemPageContentAdapterFactoryImpl_Factory create(
      Provider<ImagesProvider> imagesProvider, Provider<DictionaryRepo> dictionaryProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new ItemPageContentAdapterFactoryImpl_Factory(imagesProvider, dictionaryProvider, deviceInfoProvider);
  }

  public static ItemPageContentAdapterFactoryImpl newInstance(ImagesProvider imagesProvider,
      DictionaryRepo dictionaryRepo, DeviceInfo deviceInfo) {
    return new ItemPageContentAdapterFactoryImpl(imagesProvider, dictionaryRepo, deviceInfo);
  }
}
