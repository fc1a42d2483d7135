/*
 * Builds HorizontalSimplePosterColumns objects from a DeviceInfo and a Resources value. Its
 * product is the first argument that ColumnCountProvider_Factory resolves, so this factory sits
 * below that one in the dependency chain. Each get() resolves the two providers and constructs a
 * new object through newInstance().
 */
package com.zalnono.f1.interactors.valueProviders;

import android.content.res.Resources;

import com.zalnono.f1.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HorizontalSimplePosterColumns_Factory
    implements Factory<HorizontalSimplePosterColumns> {

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Stores the providers; none is called until get().
   */
  private HorizontalSimplePosterColumns_Factory(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Resources> resourcesProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public HorizontalSimplePosterColumns get() {
    return newInstance(
        deviceInfoProvider.get(),
        resourcesProvider.get());
  }

  public static HorizontalSimplePosterColumns_Factory create(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Resources> resourcesProvider) {
    return new HorizontalSimplePosterColumns_Factory(deviceInfoProvider, resourcesProvider);
  }

  /**
   * Direct path: device info, then resources, straight to the constructor.
   */
  public static HorizontalSimplePosterColumns newInstance(
      DeviceInfo deviceInfoProvider,
      Resources resourcesProvider) {
    return new HorizontalSimplePosterColumns(deviceInfoProvider, resourcesProvider);
  }
}
