/*
 * Builds a PushNotificationAnalyticsInteractor by resolving an AnalyticsSender from its provider
 * and passing it to MobileAnalyticsModule.providesNotificationGAInteractor. The constructor and
 * create only store the module and the provider. Nothing is resolved until get runs, and each get
 * resolves the sender again and calls the module again.
 */
package com.zalnono.f1.di;

import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.interactors.notifications.PushNotificationAnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MobileAnalyticsModule_ProvidesNotificationGAInteractorFactory implements Factory<PushNotificationAnalyticsInteractor> {
  private final MobileAnalyticsModule module;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public MobileAnalyticsModule_ProvidesNotificationGAInteractorFactory(
      MobileAnalyticsModule module, Provider<AnalyticsSender> analyticsSenderProvider) {
    this.module = module;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public PushNotificationAnalyticsInteractor get() {
    // The sender is fetched here, at call time, so the provider's own scoping decides whether
    // repeated calls share one sender.
    return providesNotificationGAInteractor(module, analyticsSenderProvider.get());
  }

  public static MobileAnalyticsModule_ProvidesNotificationGAInteractorFactory create(
      MobileAnalyticsModule module, Provider<AnalyticsSender> analyticsSenderProvider) {
    return new MobileAnalyticsModule_ProvidesNotificationGAInteractorFactory(module, analyticsSenderProvider);
  }

  public static PushNotificationAnalyticsInteractor providesNotificationGAInteractor(
      MobileAnalyticsModule instance, AnalyticsSender analyticsSender) {
    // A null from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationGAInteractor(analyticsSender));
  }
}
