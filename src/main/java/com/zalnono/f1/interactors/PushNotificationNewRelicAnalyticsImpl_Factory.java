/*
 * Constructs a PushNotificationNewRelicAnalyticsImpl directly through its constructor, taking the
 * AnalyticsSender from a provider when get runs; each get returns a new object.
 */
package com.zalnono.f1.interactors;

import com.zalnono.f1.analytics.AnalyticsSender;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushNotificationNewRelicAnalyticsImpl_Factory implements Factory<PushNotificationNewRelicAnalyticsImpl> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public PushNotificationNewRelicAnalyticsImpl_Factory(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public PushNotificationNewRelicAnalyticsImpl get() {
    return newInstance(analyticsSenderProvider.get());
  }

  public static PushNotificationNewRelicAnalyticsImpl_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new PushNotificationNewRelicAnalyticsImpl_Factory(analyticsSenderProvider);
  }

  // Lets callers that already hold a sender build the object without going through a provider.
  public static PushNotificationNewRelicAnalyticsImpl newInstance(AnalyticsSender analyticsSender) {
    return new PushNotificationNewRelicAnalyticsImpl(analyticsSender);
  }
}
