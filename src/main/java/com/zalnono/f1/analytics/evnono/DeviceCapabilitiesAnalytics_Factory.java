/*
 * Built through create from a Configuration provider and a DeviceSupport provider. Each get pulls
 * one value from each provider and hands both to newInstance, which calls the
 * DeviceCapabilitiesAnalytics constructor directly.
 */
package com.zalnono.f1.analytics.evnono;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.ui.tiledmediaplayer.DeviceSupport;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for DeviceCapabilitiesAnalytics; every get() builds a new instance from the providers.
 */
public final class DeviceCapabilitiesAnalytics_Factory implements Factory<DeviceCapabilitiesAnalytics> {
  private final Provider<Configuration> configProvider;

  private final Provider<DeviceSupport> deviceSupportProvider;

  /**
   * Private, so create is the only way to get a factory.
   */
  private DeviceCapabilitiesAnalytics_Factory(Provider<Configuration> configProvider, Provider<DeviceSupport> deviceSupportProvider) {
    this.configProvider = configProvider;
    this.deviceSupportProvider = deviceSupportProvider;
  }

  @Override
  public DeviceCapabilitiesAnalytics get() {
    // The providers are asked on every call, so whether instances share dependencies depends on
    // how those providers scope them.
    return newInstance(configProvider.get(), deviceSupportProvider.get());
  }

  public static DeviceCapabilitiesAnalytics_Factory create(Provider<Configuration> configProvider, Provider<DeviceSupport> deviceSupportProvider) {
    return new DeviceCapabilitiesAnalytics_Factory(configProvider, deviceSupportProvider);
  }

  public static DeviceCapabilitiesAnalytics newInstance(Configuration config, DeviceSupport deviceSupport) {
    return new DeviceCapabilitiesAnalytics(config, deviceSupport);
  }
}
