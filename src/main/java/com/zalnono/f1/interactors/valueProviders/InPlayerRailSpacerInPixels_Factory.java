/*
 * Supplies InPlayerRailSpacerInPixels, built from Resources and DeviceInfo, and is the source
 * RailItemSpacerProvider_Factory draws on for its in-player spacer. Each get() call builds a fresh
 * object.
 */
package com.zalnono.f1.interactors.valueProviders;

import android.content.res.Resources;

import com.zalnono.f1.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InPlayerRailSpacerInPixels_Factory implements Factory<InPlayerRailSpacerInPixels> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private InPlayerRailSpacerInPixels_Factory(Provider<Resources> resourcesProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.resourcesProvider = resourcesProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public InPlayerRailSpacerInPixels get() {
    // Resources is resolved before DeviceInfo to match the constructor's parameter order, which
    // puts Resources first, unlike the two grid span size factories.
    return newInstance(resourcesProvider.get(), deviceInfoProvider.get());
  }

  public static InPlayerRailSpacerInPixels_Factory create(Provider<Resources> resourcesProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new InPlayerRailSpacerInPixels_Factory(resourcesProvider, deviceInfoProvider);
  }

  public static InPlayerRailSpacerInPixels newInstance(Resources resources, DeviceInfo deviceInfo) {
    return new InPlayerRailSpacerInPixels(resources, deviceInfo);
  }
}
