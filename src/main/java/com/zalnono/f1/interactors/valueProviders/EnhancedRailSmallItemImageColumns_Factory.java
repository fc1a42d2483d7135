/*
 * Builds EnhancedRailSmallItemImageColumns objects from a DeviceInfo and a Resources value. Each
 * get() resolves the two providers stored by create(), device info first, and passes them through
 * newInstance() to the constructor, so every call returns a new object.
 */
package com.zalnono.f1.interactors.valueProviders;

import android.content.res.Resources;

import com.zalnono.f1.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnhancedRailSmallItemImageColumns_Factory
    implements Factory<EnhancedRailSmallItemImageColumns> {

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Private, so create() is the entry point; it stores the providers without resolving them.
   */
  private EnhancedRailSmallItemImageColumns_Factory(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Resources> resourcesProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Calls both providers each time it runs; the result depends only on what they return.
   */
  @Override
  public EnhancedRailSmallItemImageColumns get() {
    return newInstance(
        deviceInfoProvider.get(),
        resourcesProvider.get());
  }

  public static EnhancedRailSmallItemImageColumns_Factory create(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Resources> resourcesProvider) {
    return new EnhancedRailSmallItemImageColumns_Factory(deviceInfoProvider, resourcesProvider);
  }

  /**
   * Direct path that skips the providers; the order is device info, then resources.
   */
  public static EnhancedRailSmallItemImageColumns newInstance(
      DeviceInfo deviceInfoProvider,
      Resources resourcesProvider) {
    return new EnhancedRailSmallItemImageColumns(deviceInfoProvider, resourcesProvider);
  }
}
