/*
 * Produces a PushNotificationNewRelicAnalytics by feeding an AnalyticsSender into
 * MobileAnalyticsModule.providesNotificationNewRelicInteractor. The module and the sender provider
 * are stored at construction, and the sender is pulled only when get runs, once per call.
 */
package com.zalnono.f1.di;

import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.interactors.PushNotificationNewRelicAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MobileAnalyticsModule_ProvidesNotificationNewRelicInteractorFactory implements Factory<PushNotificationNewRelicAnalytics> {
  private final MobileAnalyticsModule module;

  // Kept as a Provider rather than a sender, so building this factory does not force a sender to
  // be created.
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public MobileAnalyticsModule_ProvidesNotificationNewRelicInteractorFactory(
      MobileAnalyticsModule module, Provider<AnalyticsSender> analyticsSenderProvider) {
    this.module = module;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public PushNotificationNewRelicAnalytics get() {
    return providesNotificationNewRelicInteractor(module, analyticsSenderProvider.get());
  }

  public static MobileAnalyticsModule_ProvidesNotificationNewRelicInteractorFactory create(
      MobileAnalyticsModule module, Provider<AnalyticsSender> analyticsSenderProvider) {
    return new MobileAnalyticsModule_ProvidesNotificationNewRelicInteractorFactory(module, analyticsSenderProvider);
  }

  public static PushNotificationNewRelicAnalytics providesNotificationNewRelicInteractor(
      MobileAnalyticsModule instance, AnalyticsSender analyticsSender) {
    // Static entry point that get also uses; a null module result is rejected with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationNewRelicInteractor(analyticsSender));
  }
}
