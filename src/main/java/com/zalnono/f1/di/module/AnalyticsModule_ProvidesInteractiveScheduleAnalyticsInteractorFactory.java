/*
 * Supplies an InteractiveScheduleAnalyticsInteractor whose only input is an AnalyticsSender,
 * passed through AnalyticsModule.providesInteractiveScheduleAnalyticsInteractor and checked for
 * null.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.InteractiveScheduleAnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsModule_ProvidesInteractiveScheduleAnalyticsInteractorFactory implements Factory<InteractiveScheduleAnalyticsInteractor> {
  private final AnalyticsModule module;

  /**
   * Source of the sender; it is read once per get and never at construction.
   */
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private AnalyticsModule_ProvidesInteractiveScheduleAnalyticsInteractorFactory(
      AnalyticsModule module, Provider<AnalyticsSender> analyticsSenderProvider) {
    this.module = module;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public InteractiveScheduleAnalyticsInteractor get() {
    // No instance is cached here, so every call builds through the module again.
    return providesInteractiveScheduleAnalyticsInteractor(module, analyticsSenderProvider.get());
  }

  public static AnalyticsModule_ProvidesInteractiveScheduleAnalyticsInteractorFactory create(
      AnalyticsModule module, Provider<AnalyticsSender> analyticsSenderProvider) {
    // Does no checks; a null provider surfaces only when get calls it.
    return new AnalyticsModule_ProvidesInteractiveScheduleAnalyticsInteractorFactory(module, analyticsSenderProvider);
  }

  public static InteractiveScheduleAnalyticsInteractor providesInteractiveScheduleAnalyticsInteractor(
      AnalyticsModule instance, AnalyticsSender analyticsSender) {
    // Static so a caller that already holds a sender can skip the provider; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesInteractiveScheduleAnalyticsInteractor(analyticsSender));
  }
}
