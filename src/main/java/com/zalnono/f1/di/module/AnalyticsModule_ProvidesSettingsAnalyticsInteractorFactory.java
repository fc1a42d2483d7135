/*
 * Supplies a SettingsAnalyticsInteractor whose only input is an AnalyticsSender, passed to
 * AnalyticsModule.providesSettingsAnalyticsInteractor and checked for null.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.SettingsAnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsModule_ProvidesSettingsAnalyticsInteractorFactory implements Factory<SettingsAnalyticsInteractor> {
  private final AnalyticsModule module;

  /**
   * Read only inside get, once per call.
   */
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private AnalyticsModule_ProvidesSettingsAnalyticsInteractorFactory(AnalyticsModule module,
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.module = module;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public SettingsAnalyticsInteractor get() {
    // This factory keeps no instance, so every call builds through the module again.
    return providesSettingsAnalyticsInteractor(module, analyticsSenderProvider.get());
  }

  public static AnalyticsModule_ProvidesSettingsAnalyticsInteractorFactory create(
      AnalyticsModule module, Provider<AnalyticsSender> analyticsSenderProvider) {
    // Does no checks; a null provider fails only when get calls it.
    return new AnalyticsModule_ProvidesSettingsAnalyticsInteractorFactory(module, analyticsSenderProvider);
  }

  public static SettingsAnalyticsInteractor providesSettingsAnalyticsInteractor(
      AnalyticsModule instance, AnalyticsSender analyticsSender) {
    // Static so a resolved sender can be used directly; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSettingsAnalyticsInteractor(analyticsSender));
  }
}
