/*
 * Builds a HorizontalSimpleItemColumns from a DeviceInfo and a Resources supplied through
 * providers. get fetches both values on each call and hands them to newInstance, which calls the
 * constructor. create and the constructor only store the providers.
 */
package com.zalnono.f1.interactors.valueProviders;

import android.content.res.Resources;

import com.zalnono.f1.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HorizontalSimpleItemColumns_Factory implements Factory<HorizontalSimpleItemColumns> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<Resources> resourcesProvider;

  public HorizontalSimpleItemColumns_Factory(Provider<DeviceInfo> deviceInfoProvider,
      Provider<Resources> resourcesProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public HorizontalSimpleItemColumns get() {
    // Nothing is cached here, so every get call constructs a new object from freshly fetched
    // dependencies.
    return newInstance(deviceInfoProvider.get(), resourcesProvider.get());
  }

  public static HorizontalSimpleItemColumns_Factory create(
      Provider<DeviceInfo> deviceInfoProvider, Provider<Resources> resourcesProvider) {
    return new HorizontalSimpleItemColumns_Factory(deviceInfoProvider, resourcesProvider);
  }

  public static HorizontalSimpleItemColumns newInstance(DeviceInfo deviceInfo,
      Resources resources) {
    return new HorizontalSimpleItemColumns(deviceInfo, resources);
  }
}
