/*
 * Creates a PushNotificationAnalyticsInteractorImpl by calling its constructor with an
 * AnalyticsSender obtained from the stored provider. The sender is requested anew on each get, and
 * a new object is returned each time.
 */
package com.zalnono.f1.interactors.notifications;

import com.zalnono.f1.analytics.AnalyticsSender;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushNotificationAnalyticsInteractorImpl_Factory implements Factory<PushNotificationAnalyticsInteractorImpl> {
  // Held as a Provider so this factory can be built before any AnalyticsSender exists.
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public PushNotificationAnalyticsInteractorImpl_Factory(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public PushNotificationAnalyticsInteractorImpl get() {
    return newInstance(analyticsSenderProvider.get());
  }

  public static PushNotificationAnalyticsInteractorImpl_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new PushNotificationAnalyticsInteractorImpl_Factory(analyticsSenderProvider);
  }

  public static PushNotificationAnalyticsInteractorImpl newInstance(
      AnalyticsSender analyticsSender) {
    return new PushNotificationAnalyticsInteractorImpl(analyticsSender);
  }
}
