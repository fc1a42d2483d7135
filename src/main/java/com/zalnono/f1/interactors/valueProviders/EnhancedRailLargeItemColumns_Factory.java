/*
 * Supplies EnhancedRailLargeItemColumns to Dagger. Each call to get asks the DeviceInfo provider
 * for a value and passes it to newInstance, which invokes the constructor, so every get yields a
 * fresh object. The create method and the public constructor both just wrap the provider.
 */
package com.zalnono.f1.interactors.valueProviders;

import com.zalnono.f1.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnhancedRailLargeItemColumns_Factory implements Factory<EnhancedRailLargeItemColumns> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  public EnhancedRailLargeItemColumns_Factory(Provider<DeviceInfo> deviceInfoProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public EnhancedRailLargeItemColumns get() {
    return newInstance(deviceInfoProvider.get());
  }

  public static EnhancedRailLargeItemColumns_Factory create(
      Provider<DeviceInfo> deviceInfoProvider) {
    return new EnhancedRailLargeItemColumns_Factory(deviceInfoProvider);
  }

  public static EnhancedRailLargeItemColumns newInstance(DeviceInfo deviceInfo) {
    return new EnhancedRailLargeItemColumns(deviceInfo);
  }
}
