/*
 * Builds ConfigurationImpl objects under Dagger's Factory contract. The four Provider fields are
 * stored at construction. Each get() call asks every provider for its value and passes the four
 * results to newInstance, which calls the constructor. create() is a static way to build the
 * factory from the same providers.
 */
package com.zalnono.f1.config;

import com.zalnono.f1.BuildInfo;
import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.repository.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationImpl_Factory implements Factory<ConfigurationImpl> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ConfigModel> configModelProvider;

  public ConfigurationImpl_Factory(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ConfigModel> configModelProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.configModelProvider = configModelProvider;
  }

  @Override
  public ConfigurationImpl get() {
    // Providers are resolved only here, so no dependency is looked up until a ConfigurationImpl is
    // requested. Java evaluates arguments left to right, so deviceInfo is fetched first and
    // configModel last.
    return newInstance(
        deviceInfoProvider.get(),
        buildInfoProvider.get(),
        preferencesManagerProvider.get(),
        configModelProvider.get());
  }

  public static ConfigurationImpl_Factory create(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ConfigModel> configModelProvider) {
    return new ConfigurationImpl_Factory(deviceInfoProvider, buildInfoProvider, preferencesManagerProvider, configModelProvider);
  }

  /**
   * Static, so callers that already hold the four dependencies can build an instance without any
   * providers.
   */
  public static ConfigurationImpl newInstance(DeviceInfo deviceInfo, BuildInfo buildInfo,
      PreferencesManager preferencesManager, ConfigModel configModel) {
    return new ConfigurationImpl(deviceInfo, buildInfo, preferencesManager, configModel);
  }
}
