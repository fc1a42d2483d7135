/*
 * create wraps one AnalyticsSender provider. get asks that provider for a sender and passes it to
 * newInstance, which calls the constructor.
 */
package com.zalnono.f1.analytics.interactors;

import com.zalnono.f1.analytics.AnalyticsSender;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for AuthenticationAnalyticsInteractor; every get() builds a new instance from the providers.
 */
public final class AuthenticationAnalyticsInteractor_Factory implements Factory<AuthenticationAnalyticsInteractor> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  /**
   * Private; factories come only from create.
   */
  private AuthenticationAnalyticsInteractor_Factory(Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public AuthenticationAnalyticsInteractor get() {
    // One provider call per get, so each interactor receives whatever sender the provider hands
    // out at that moment.
    return newInstance(analyticsSenderProvider.get());
  }

  public static AuthenticationAnalyticsInteractor_Factory create(Provider<AnalyticsSender> analyticsSenderProvider) {
    return new AuthenticationAnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  public static AuthenticationAnalyticsInteractor newInstance(AnalyticsSender analyticsSender) {
    return new AuthenticationAnalyticsInteractor(analyticsSender);
  }
}
