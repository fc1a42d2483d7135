/*
 * Dagger factory that builds a new DiagnosticPreferenceManagerImpl on each get() call, pulling the
 * application and device info from their providers at that moment. create wires the providers
 * once, and newInstance is the static path for callers that already hold both dependencies.
 */
package com.zalnono.f1.repository;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiagnosticPreferenceManagerImpl_Factory implements Factory<DiagnosticPreferenceManagerImpl> {
  private final Provider<BaseApplication> applicationProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public DiagnosticPreferenceManagerImpl_Factory(Provider<BaseApplication> applicationProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public DiagnosticPreferenceManagerImpl get() {
    // Both providers are queried on every call and nothing is cached here, so any reuse of
    // instances depends on the providers.
    return newInstance(applicationProvider.get(), deviceInfoProvider.get());
  }

  public static DiagnosticPreferenceManagerImpl_Factory create(
      Provider<BaseApplication> applicationProvider, Provider<DeviceInfo> deviceInfoProvider) {
    return new DiagnosticPreferenceManagerImpl_Factory(applicationProvider, deviceInfoProvider);
  }

  public static DiagnosticPreferenceManagerImpl newInstance(BaseApplication application,
      DeviceInfo deviceInfo) {
    return new DiagnosticPreferenceManagerImpl(application, deviceInfo);
  }
}
