/*
 * Supplies VerticalGridSpanSize from DeviceInfo and Resources, with the same inputs and argument
 * order as SimpleVerticalGridItemSpanSize_Factory. Each get() call resolves both providers and
 * returns a new object.
 */
package com.zalnono.f1.interactors.valueProviders;

import android.content.res.Resources;

import com.zalnono.f1.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VerticalGridSpanSize_Factory implements Factory<VerticalGridSpanSize> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<Resources> resourcesProvider;

  private VerticalGridSpanSize_Factory(Provider<DeviceInfo> deviceInfoProvider,
      Provider<Resources> resourcesProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public VerticalGridSpanSize get() {
    return newInstance(deviceInfoProvider.get(), resourcesProvider.get());
  }

  public static VerticalGridSpanSize_Factory create(Provider<DeviceInfo> deviceInfoProvider,
      Provider<Resources> resourcesProvider) {
    return new VerticalGridSpanSize_Factory(deviceInfoProvider, resourcesProvider);
  }

  /**
   * Callers holding both values can build the span size without providers. Nothing is validated
   * before the constructor runs.
   */
  public static VerticalGridSpanSize newInstance(DeviceInfo deviceInfo, Resources resources) {
    return new VerticalGridSpanSize(deviceInfo, resources);
  }
}
