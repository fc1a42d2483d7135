/*
 * Dagger factory for the session-attributes interactor: get() resolves a DeviceInfo from the
 * injected provider and hands it to newInstance, which calls the constructor directly, while
 * create() only wraps a provider for the graph to hold.
 */
package com.zalnono.f1.analytics.interactors;

import com.zalnono.f1.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewRelicSessionAttributesInteractorImpl_Factory implements Factory<NewRelicSessionAttributesInteractorImpl> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  public NewRelicSessionAttributesInteractorImpl_Factory(Provider<DeviceInfo> deviceInfoProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public NewRelicSessionAttributesInteractorImpl get() {
    // The provider is queried on every get(), so each call yields a new interactor instance.
    return newInstance(deviceInfoProvider.get());
  }

  public static NewRelicSessionAttributesInteractorImpl_Factory create(
      Provider<DeviceInfo> deviceInfoProvider) {
    return new NewRelicSessionAttributesInteractorImpl_Factory(deviceInfoProvider);
  }

  public static NewRelicSessionAttributesInteractorImpl newInstance(DeviceInfo deviceInfo) {
    return new NewRelicSessionAttributesInteractorImpl(deviceInfo);
  }
}
