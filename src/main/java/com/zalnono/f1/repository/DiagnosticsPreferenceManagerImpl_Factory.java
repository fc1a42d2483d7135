/*
 * Dagger factory for DiagnosticsPreferenceManagerImpl. create stores providers for the
 * application, device info and build info, and get asks all three for a value and builds a manager
 * from them. newInstance builds a manager directly from ready values, without any providers.
 */
package com.zalnono.f1.repository;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.BuildInfo;
import com.zalnono.f1.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DiagnosticsPreferenceManagerImpl_Factory implements Factory<DiagnosticsPreferenceManagerImpl> {
  private final Provider<BaseApplication> applicationProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private DiagnosticsPreferenceManagerImpl_Factory(Provider<BaseApplication> applicationProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<BuildInfo> buildInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public DiagnosticsPreferenceManagerImpl get() {
    // There is no caching here: every get call constructs a separate manager, querying the
    // providers in application, device info, build info order.
    return newInstance(applicationProvider.get(), deviceInfoProvider.get(), buildInfoProvider.get());
  }

  public static DiagnosticsPreferenceManagerImpl_Factory create(
      Provider<BaseApplication> applicationProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<BuildInfo> buildInfoProvider) {
    return new DiagnosticsPreferenceManagerImpl_Factory(applicationProvider, deviceInfoProvider, buildInfoProvider);
  }

  public static DiagnosticsPreferenceManagerImpl newInstance(BaseApplication application,
      DeviceInfo deviceInfo, BuildInfo buildInfo) {
    return new DiagnosticsPreferenceManagerImpl(application, deviceInfo, buildInfo);
  }
}
