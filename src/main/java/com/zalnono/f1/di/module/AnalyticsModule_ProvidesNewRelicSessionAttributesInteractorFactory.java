/*
 * Creates a NewRelicSessionAttributesInteractor from the DeviceInfo supplied by its provider,
 * through AnalyticsModule.providesNewRelicSessionAttributesInteractor. The constructor and create
 * just record the module and the provider. Each get resolves DeviceInfo and calls the module,
 * without keeping the result.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.interactors.NewRelicSessionAttributesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsModule_ProvidesNewRelicSessionAttributesInteractorFactory implements Factory<NewRelicSessionAttributesInteractor> {
  private final AnalyticsModule module;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public AnalyticsModule_ProvidesNewRelicSessionAttributesInteractorFactory(
      AnalyticsModule module, Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public NewRelicSessionAttributesInteractor get() {
    // DeviceInfo is resolved before the module call, so a failure in its provider surfaces here
    // and the module method is never reached.
    return providesNewRelicSessionAttributesInteractor(module, deviceInfoProvider.get());
  }

  public static AnalyticsModule_ProvidesNewRelicSessionAttributesInteractorFactory create(
      AnalyticsModule module, Provider<DeviceInfo> deviceInfoProvider) {
    return new AnalyticsModule_ProvidesNewRelicSessionAttributesInteractorFactory(module, deviceInfoProvider);
  }

  public static NewRelicSessionAttributesInteractor providesNewRelicSessionAttributesInteractor(
      AnalyticsModule instance, DeviceInfo deviceInfo) {
    // A null result from the module raises NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesNewRelicSessionAttributesInteractor(deviceInfo));
  }
}
