/*
 * Builds EnhanceRailSmallItemSpanSize objects from an EnhancedRailColumns, a DeviceInfo and a
 * Resources value. Once create() has stored the three providers, each get() resolves them in that
 * order and passes the values through newInstance() to the constructor, so every call yields a new
 * object.
 */
package com.zalnono.f1.interactors.valueProviders;

import android.content.res.Resources;

import com.zalnono.f1.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnhanceRailSmallItemSpanSize_Factory
    implements Factory<EnhanceRailSmallItemSpanSize> {

  private final Provider<EnhancedRailColumns> columnsProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Takes columns, device info, then resources. The three parameter types all differ, so passing
   * them in another order fails to compile instead of mixing up the values.
   */
  private EnhanceRailSmallItemSpanSize_Factory(
      Provider<EnhancedRailColumns> columnsProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Resources> resourcesProvider) {
    this.columnsProvider = columnsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Resolves all three providers again on each call and constructs a new
   * EnhanceRailSmallItemSpanSize from them.
   */
  @Override
  public EnhanceRailSmallItemSpanSize get() {
    return newInstance(
        columnsProvider.get(), deviceInfoProvider.get(), resourcesProvider.get());
  }

  public static EnhanceRailSmallItemSpanSize_Factory create(
      Provider<EnhancedRailColumns> columnsProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Resources> resourcesProvider) {
    return new EnhanceRailSmallItemSpanSize_Factory(
        columnsProvider, deviceInfoProvider, resourcesProvider);
  }

  /**
   * The construction path that get() uses; the values reach the constructor unchanged and in the
   * same order.
   */
  public static EnhanceRailSmallItemSpanSize newInstance(
      EnhancedRailColumns columnsProvider,
      DeviceInfo deviceInfoProvider,
      Resources resourcesProvider) {
    return new EnhanceRailSmallItemSpanSize(
        columnsProvider, deviceInfoProvider, resourcesProvider);
  }
}
