/*
 * Supplies TargetedUserConsentLoggingUseCaseImpl objects to the dependency graph. create keeps
 * four providers, and each get asks every one for a value and forwards the values unchanged to
 * newInstance, which runs the constructor. The factory never holds a built instance, so whether
 * instances are shared is decided by the providers.
 */
package com.zalnono.f1.interactors.userconsent;

import com.zalnono.f1.analytics.interactors.TargetedUserConsentNewRelicAnalytics;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.SessionService;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for TargetedUserConsentLoggingUseCaseImpl; every get() builds a new instance from the providers.
 */
public final class TargetedUserConsentLoggingUseCaseImpl_Factory implements Factory<TargetedUserConsentLoggingUseCaseImpl> {
  /**
   * Yields a Headers.Builder, the nested builder type of Headers, not a finished Headers object.
   */
  private final Provider<Headers.Builder> headersBuilderProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<TargetedUserConsentNewRelicAnalytics> analyticsProvider;

  private final Provider<Configuration> configurationProvider;

  /**
   * Private, so outside code goes through create.
   */
  private TargetedUserConsentLoggingUseCaseImpl_Factory(Provider<Headers.Builder> headersBuilderProvider, Provider<SessionService> sessionServiceProvider, Provider<TargetedUserConsentNewRelicAnalytics> analyticsProvider, Provider<Configuration> configurationProvider) {
    this.headersBuilderProvider = headersBuilderProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public TargetedUserConsentLoggingUseCaseImpl get() {
    // Order is headers builder, session service, analytics, then configuration, matching the
    // constructor.
    return newInstance(headersBuilderProvider.get(), sessionServiceProvider.get(), analyticsProvider.get(), configurationProvider.get());
  }

  public static TargetedUserConsentLoggingUseCaseImpl_Factory create(Provider<Headers.Builder> headersBuilderProvider, Provider<SessionService> sessionServiceProvider, Provider<TargetedUserConsentNewRelicAnalytics> analyticsProvider, Provider<Configuration> configurationProvider) {
    return new TargetedUserConsentLoggingUseCaseImpl_Factory(headersBuilderProvider, sessionServiceProvider, analyticsProvider, configurationProvider);
  }

  /**
   * Static shortcut for building the use case from existing values without any provider.
   */
  public static TargetedUserConsentLoggingUseCaseImpl newInstance(Headers.Builder headersBuilder, SessionService sessionService, TargetedUserConsentNewRelicAnalytics analytics, Configuration configuration) {
    return new TargetedUserConsentLoggingUseCaseImpl(headersBuilder, sessionService, analytics, configuration);
  }
}
