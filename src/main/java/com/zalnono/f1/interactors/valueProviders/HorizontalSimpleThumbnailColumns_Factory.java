/*
 * Builds HorizontalSimpleThumbnailColumns objects from a DeviceInfo and a Resources value. Its
 * product is the second argument that ColumnCountProvider_Factory resolves. Each get() resolves
 * the two providers stored by create() and constructs a new object through newInstance().
 */
package com.zalnono.f1.interactors.valueProviders;

import android.content.res.Resources;

import com.zalnono.f1.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HorizontalSimpleThumbnailColumns_Factory
    implements Factory<HorizontalSimpleThumbnailColumns> {

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Keeps the providers unresolved until get() is called.
   */
  private HorizontalSimpleThumbnailColumns_Factory(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Resources> resourcesProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public HorizontalSimpleThumbnailColumns get() {
    return newInstance(
        deviceInfoProvider.get(),
        resourcesProvider.get());
  }

  public static HorizontalSimpleThumbnailColumns_Factory create(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Resources> resourcesProvider) {
    return new HorizontalSimpleThumbnailColumns_Factory(deviceInfoProvider, resourcesProvider);
  }

  /**
   * Direct path that skips the providers; the order is device info, then resources.
   */
  public static HorizontalSimpleThumbnailColumns newInstance(
      DeviceInfo deviceInfoProvider,
      Resources resourcesProvider) {
    return new HorizontalSimpleThumbnailColumns(deviceInfoProvider, resourcesProvider);
  }
}
