/*
 * Supplies SimpleVerticalGridItemSpanSize from DeviceInfo and Resources and builds a new instance
 * on each get() call. Its inputs and argument order match VerticalGridSpanSize_Factory exactly,
 * and only the product type differs.
 */
package com.zalnono.f1.interactors.valueProviders;

import android.content.res.Resources;

import com.zalnono.f1.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SimpleVerticalGridItemSpanSize_Factory implements Factory<SimpleVerticalGridItemSpanSize> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<Resources> resourcesProvider;

  private SimpleVerticalGridItemSpanSize_Factory(Provider<DeviceInfo> deviceInfoProvider,
      Provider<Resources> resourcesProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SimpleVerticalGridItemSpanSize get() {
    // DeviceInfo comes before Resources here, the reverse of InPlayerRailSpacerInPixels_Factory,
    // so the argument order must follow this constructor and not that one.
    return newInstance(deviceInfoProvider.get(), resourcesProvider.get());
  }

  public static SimpleVerticalGridItemSpanSize_Factory create(
      Provider<DeviceInfo> deviceInfoProvider, Provider<Resources> resourcesProvider) {
    return new SimpleVerticalGridItemSpanSize_Factory(deviceInfoProvider, resourcesProvider);
  }

  public static SimpleVerticalGridItemSpanSize newInstance(DeviceInfo deviceInfo,
      Resources resources) {
    return new SimpleVerticalGridItemSpanSize(deviceInfo, resources);
  }
}
