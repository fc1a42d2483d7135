/*
 * Builds a PropositionPageDataProviderImpl from five dependencies: Configuration, SessionService,
 * Headers.Builder, SubscriptionsUseCase and DeviceInfo. Each dependency sits behind its own
 * provider, which the constructor or create stores unchanged. On get, the providers are resolved
 * left to right in that order and the results go straight into the constructor. So every call
 * yields a new PropositionPageDataProviderImpl and resolves all five dependencies again.
 */
package com.zalnono.f1.interactors.proposition;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.SessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PropositionPageDataProviderImpl_Factory implements Factory<PropositionPageDataProviderImpl> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<Headers.Builder> headersBuilderProvider;

  private final Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  // Arguments are stored as given and nothing is resolved yet, which lets the factory be wired
  // before its dependencies can be built.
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
    // Resolution follows the argument list, so if the SessionService provider throws, the three
    // providers after it are never called.
    return newInstance(configurationProvider.get(), sessionServiceProvider.get(), headersBuilderProvider.get(), subscriptionsUseCaseProvider.get(), deviceInfoProvider.get());
  }

  public static PropositionPageDataProviderImpl_Factory create(
      Provider<Configuration> configurationProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<Headers.Builder> headersBuilderProvider,
      Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new PropositionPageDataProviderImpl_Factory(configurationProvider, sessionServiceProvider, headersBuilderProvider, subscriptionsUseCaseProvider, deviceInfoProvider);
  }

  // Argument order mirrors the PropositionPageDataProviderImpl constructor, so a change there must
  // be matched here and in get.
  public static PropositionPageDataProviderImpl newInstance(Configuration configuration,
      SessionService sessionService, Headers.Builder headersBuilder,
      SubscriptionsUseCase subscriptionsUseCase, DeviceInfo deviceInfo) {
    return new PropositionPageDataProviderImpl(configuration, sessionService, headersBuilder, subscriptionsUseCase, deviceInfo);
  }
}
