/*
 * Builds PropositionPageDataProviderImpl objects for Dagger dependency injection from five
 * dependencies: configuration, session service, headers builder, subscriptions use case and device
 * info. The constructor stores one Provider for each dependency and does not resolve any of them.
 * Each get() call then asks every provider for a value and passes the results to newInstance.
 * Whether those dependencies are shared between calls depends on how each provider scopes them.
 */
package com.zalnono.f1.interactors.subscription;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.SessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropositionPageDataProviderImpl_Factory implements Factory<PropositionPageDataProviderImpl> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<Headers.Builder> headersBuilderProvider;

  private final Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public PropositionPageDataProviderImpl_Factory(Provider<Configuration> configurationProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<Headers.Builder> headersBuilderProvider,
      Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.configurationProvider = configurationProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.headersBuilderProvider = headersBuilderProvider;
    this.subscriptionsUseCaseProvider = subscriptionsUseCaseProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public PropositionPageDataProviderImpl get() {
    // Every call builds a new instance, because this class keeps no cache. The providers are read
    // left to right in the same order as the constructor's parameters.
    return newInstance(configurationProvider.get(), sessionServiceProvider.get(), headersBuilderProvider.get(), subscriptionsUseCaseProvider.get(), deviceInfoProvider.get());
  }

  /**
   * Does the same as calling the constructor: the providers are kept exactly as passed in, and
   * none is resolved yet.
   */
  public static PropositionPageDataProviderImpl_Factory create(Provider<Configuration> configurationProvider, Provider<SessionService> sessionServiceProvider, Provider<Headers.Builder> headersBuilderProvider, Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider, Provider<DeviceInfo> deviceInfoProvider) {
    return new PropositionPageDataProviderImpl_Factory(configurationProvider, sessionServiceProvider, headersBuilderProvider, subscriptionsUseCaseProvider, deviceInfoProvider);
  }

  /**
   * Builds the object directly from values that are already resolved. get() delegates here, so
   * construction happens in one place.
   */
  public static PropositionPageDataProviderImpl newInstance(Configuration configuration,
      SessionService sessionService, Headers.Builder headersBuilder,
      SubscriptionsUseCase subscriptionsUseCase, DeviceInfo deviceInfo) {
    return new PropositionPageDataProviderImpl(configuration, sessionService, headersBuilder, subscriptionsUseCase, deviceInfo);
  }
}
