/*
 * Dagger factory that builds a DrModeUseCaseImpl from three providers, for a DrModeService, a
 * Configuration and a DeviceInfo. get asks each provider for a value on every call and passes the
 * values to newInstance, which calls the constructor, so each get returns a new DrModeUseCaseImpl.
 */
package com.zalnono.f1.interactors.dr_mode;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.net.api.DrModeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrModeUseCaseImpl_Factory implements Factory<DrModeUseCaseImpl> {
  private final Provider<DrModeService> drModeServiceProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public DrModeUseCaseImpl_Factory(Provider<DrModeService> drModeServiceProvider,
      Provider<Configuration> configurationProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.drModeServiceProvider = drModeServiceProvider;
    this.configurationProvider = configurationProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public DrModeUseCaseImpl get() {
    // The providers are read in constructor-argument order: service, then configuration, then
    // device info.
    return newInstance(drModeServiceProvider.get(), configurationProvider.get(), deviceInfoProvider.get());
  }

  /**
   * create only wraps the providers; no dependency is resolved until get is called.
   */
  public static DrModeUseCaseImpl_Factory create(Provider<DrModeService> drModeServiceProvider,
      Provider<Configuration> configurationProvider, Provider<DeviceInfo> deviceInfoProvider) {
    return new DrModeUseCaseImpl_Factory(drModeServiceProvider, configurationProvider, deviceInfoProvider);
  }

  public static DrModeUseCaseImpl newInstance(DrModeService drModeService,
      Configuration configuration, DeviceInfo deviceInfo) {
    return new DrModeUseCaseImpl(drModeService, configuration, deviceInfo);
  }
}
