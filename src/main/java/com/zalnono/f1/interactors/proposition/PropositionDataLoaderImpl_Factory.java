/*
 * Creates PropositionDataLoaderImpl objects for Dagger from providers of configuration, a session
 * service, a header builder, a subscriptions use case and device info. create is the only entry
 * point because the constructor is private, and the providers are stored and left untouched until
 * get. Each get call asks all five providers for a value and passes them through newInstance,
 * which calls the PropositionDataLoaderImpl constructor with them in the same order.
 */
package com.zalnono.f1.interactors.proposition;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.SessionService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PropositionDataLoaderImpl_Factory implements Factory<PropositionDataLoaderImpl> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<Headers.Builder> headersBuilderProvider;

  private final Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private PropositionDataLoaderImpl_Factory(Provider<Configuration> configurationProvider,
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
  public PropositionDataLoaderImpl get() {
    // A new PropositionDataLoaderImpl comes out of every call; whether the Headers.Builder or
    // other dependencies are shared between loaders depends only on what their providers return.
    return newInstance(configurationProvider.get(), sessionServiceProvider.get(), headersBuilderProvider.get(), subscriptionsUseCaseProvider.get(), deviceInfoProvider.get());
  }

  public static PropositionDataLoaderImpl_Factory create(
      Provider<Configuration> configurationProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<Headers.Builder> headersBuilderProvider,
      Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new PropositionDataLoaderImpl_Factory(configurationProvider, sessionServiceProvider, headersBuilderProvider, subscriptionsUseCaseProvider, deviceInfoProvider);
  }

  /**
   * Lets callers build a loader directly from values they already hold, skipping the providers
   * entirely.
   */
  public static PropositionDataLoaderImpl newInstance(Configuration configuration,
      SessionService service, Headers.Builder builder, SubscriptionsUseCase suc,
      DeviceInfo info) {
    return new PropositionDataLoaderImpl(configuration, service, builder, suc, info);
  }
}
