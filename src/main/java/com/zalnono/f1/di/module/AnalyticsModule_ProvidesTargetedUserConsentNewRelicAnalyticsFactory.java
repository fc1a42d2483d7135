/*
 * Supplies a TargetedUserConsentNewRelicAnalytics by resolving an AnalyticsSender and passing it
 * to AnalyticsModule.providesTargetedUserConsentNewRelicAnalytics, with a non-null check on what
 * comes back.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.TargetedUserConsentNewRelicAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsModule_ProvidesTargetedUserConsentNewRelicAnalyticsFactory implements Factory<TargetedUserConsentNewRelicAnalytics> {
  private final AnalyticsModule module;

  /**
   * Nothing is read from this provider until get runs.
   */
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  /**
   * Private, so create is the only way to get an instance.
   */
  private AnalyticsModule_ProvidesTargetedUserConsentNewRelicAnalyticsFactory(
      AnalyticsModule module, Provider<AnalyticsSender> analyticsSenderProvider) {
    this.module = module;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public TargetedUserConsentNewRelicAnalytics get() {
    // Each call asks the provider again and rebuilds through the module; no result is kept here.
    return providesTargetedUserConsentNewRelicAnalytics(module, analyticsSenderProvider.get());
  }

  public static AnalyticsModule_ProvidesTargetedUserConsentNewRelicAnalyticsFactory create(
      AnalyticsModule module, Provider<AnalyticsSender> analyticsSenderProvider) {
    return new AnalyticsModule_ProvidesTargetedUserConsentNewRelicAnalyticsFactory(module, analyticsSenderProvider);
  }

  public static TargetedUserConsentNewRelicAnalytics providesTargetedUserConsentNewRelicAnalytics(
      AnalyticsModule instance, AnalyticsSender analyticsSender) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesTargetedUserConsentNewRelicAnalytics(analyticsSender));
  }
}
