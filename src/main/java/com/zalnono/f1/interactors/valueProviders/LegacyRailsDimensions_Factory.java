/*
 * Supplies LegacyRailsDimensions from three inputs: display bounds, device information and
 * resources. Unlike InPlayerRailItemDimensions_Factory, it draws on DisplayBoundsProvider from the
 * images package and uses no spacer or edge offset provider. Each get() call constructs a new
 * instance.
 */
package com.zalnono.f1.interactors.valueProviders;

import android.content.res.Resources;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.interactors.images.DisplayBoundsProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LegacyRailsDimensions_Factory implements Factory<LegacyRailsDimensions> {
  private final Provider<DisplayBoundsProvider> displayBoundsProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<Resources> resourcesProvider;

  private LegacyRailsDimensions_Factory(Provider<DisplayBoundsProvider> displayBoundsProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<Resources> resourcesProvider) {
    this.displayBoundsProvider = displayBoundsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LegacyRailsDimensions get() {
    // The three providers are resolved in the constructor's order, display bounds first. Because
    // the three types differ, a misordered argument fails to compile rather than passing a wrong
    // value.
    return newInstance(displayBoundsProvider.get(), deviceInfoProvider.get(), resourcesProvider.get());
  }

  public static LegacyRailsDimensions_Factory create(
      Provider<DisplayBoundsProvider> displayBoundsProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<Resources> resourcesProvider) {
    return new LegacyRailsDimensions_Factory(displayBoundsProvider, deviceInfoProvider, resourcesProvider);
  }

  /**
   * Lets callers that already hold the display bounds provider, device information and resources
   * build the dimensions directly.
   */
  public static LegacyRailsDimensions newInstance(DisplayBoundsProvider displayBoundsProvider,
      DeviceInfo deviceInfo, Resources resources) {
    return new LegacyRailsDimensions(displayBoundsProvider, deviceInfo, resources);
  }
}
