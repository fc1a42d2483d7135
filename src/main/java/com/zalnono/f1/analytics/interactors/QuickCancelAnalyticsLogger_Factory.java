/*
 * Same shape as the other single-provider factories. create stores the AnalyticsSender provider,
 * and get feeds one sender from it through newInstance to the constructor.
 */
package com.zalnono.f1.analytics.interactors;

import com.zalnono.f1.analytics.AnalyticsSender;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for QuickCancelAnalyticsLogger; every get() builds a new instance from the providers.
 */
public final class QuickCancelAnalyticsLogger_Factory implements Factory<QuickCancelAnalyticsLogger> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private QuickCancelAnalyticsLogger_Factory(Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public QuickCancelAnalyticsLogger get() {
    // Nothing is cached here, so two get calls build two loggers.
    return newInstance(analyticsSenderProvider.get());
  }

  public static QuickCancelAnalyticsLogger_Factory create(Provider<AnalyticsSender> analyticsSenderProvider) {
    return new QuickCancelAnalyticsLogger_Factory(analyticsSenderProvider);
  }

  /**
   * Builds a logger from a sender already in hand, without any provider.
   */
  public static QuickCancelAnalyticsLogger newInstance(AnalyticsSender analyticsSender) {
    return new QuickCancelAnalyticsLogger(analyticsSender);
  }
}
