/*
 * Assembles the PropositionPageDataProvider from eight dependencies: device info, configuration,
 * the session service, a headers builder, billing, subscriptions, New Relic purchase analytics and
 * authentication. create() captures the module and one provider per dependency. get() resolves
 * each provider in the module method's parameter order and hands the results to the static method,
 * which calls the module and refuses a null result. No instance is kept, so repeated get() calls
 * rebuild through the module each time.
 */
package com.zalnono.f1.di;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.billing.BillingProvider;
import com.zalnono.f1.interactors.proposition.PropositionPageDataProvider;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.SessionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for TvUseCaseModule.providesPropositionPageDataProvider; each get() asks the module again.
 */
public final class TvUseCaseModule_ProvidesPropositionPageDataProviderFactory implements Factory<PropositionPageDataProvider> {
  private final TvUseCaseModule module;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<Headers.Builder> headersBuilderProvider;

  private final Provider<BillingProvider> billingProviderProvider;

  private final Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider;

  private final Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider;

  /**
   * Authentication is last in every signature here, so callers of create() and of the static
   * method must pass it last.
   */
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  /**
   * The constructor is private, so the only way to build the factory is create(), which takes the
   * same nine arguments in the same order.
   */
  private TvUseCaseModule_ProvidesPropositionPageDataProviderFactory(TvUseCaseModule module, Provider<DeviceInfo> deviceInfoProvider, Provider<Configuration> configurationProvider, Provider<SessionService> sessionServiceProvider, Provider<Headers.Builder> headersBuilderProvider, Provider<BillingProvider> billingProviderProvider, Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider, Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider, Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
    this.configurationProvider = configurationProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.headersBuilderProvider = headersBuilderProvider;
    this.billingProviderProvider = billingProviderProvider;
    this.subscriptionsUseCaseProvider = subscriptionsUseCaseProvider;
    this.newRelicPurchaseAnalyticsInteractorProvider = newRelicPurchaseAnalyticsInteractorProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
  }

  @Override
  public PropositionPageDataProvider get() {
    // Every provider is resolved before the module is called. If any resolution throws, the later
    // providers are not touched and the module method does not run.
    return providesPropositionPageDataProvider(module, deviceInfoProvider.get(), configurationProvider.get(), sessionServiceProvider.get(), headersBuilderProvider.get(), billingProviderProvider.get(), subscriptionsUseCaseProvider.get(), newRelicPurchaseAnalyticsInteractorProvider.get(), authenticationUseCaseProvider.get());
  }

  /**
   * The graph calls this once at wiring; the stored providers then serve every get().
   */
  public static TvUseCaseModule_ProvidesPropositionPageDataProviderFactory create(TvUseCaseModule module, Provider<DeviceInfo> deviceInfoProvider, Provider<Configuration> configurationProvider, Provider<SessionService> sessionServiceProvider, Provider<Headers.Builder> headersBuilderProvider, Provider<BillingProvider> billingProviderProvider, Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider, Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider, Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    return new TvUseCaseModule_ProvidesPropositionPageDataProviderFactory(module, deviceInfoProvider, configurationProvider, sessionServiceProvider, headersBuilderProvider, billingProviderProvider, subscriptionsUseCaseProvider, newRelicPurchaseAnalyticsInteractorProvider, authenticationUseCaseProvider);
  }

  /**
   * Public and static, so a caller holding ready-made dependencies can build the provider without
   * going through providers; the module instance must be passed explicitly.
   */
  public static PropositionPageDataProvider providesPropositionPageDataProvider(TvUseCaseModule instance, DeviceInfo deviceInfo, Configuration configuration, SessionService sessionService, Headers.Builder headersBuilder, BillingProvider billingProvider, SubscriptionsUseCase subscriptionsUseCase, NewRelicPurchaseAnalyticsInteractor newRelicPurchaseAnalyticsInteractor, AuthenticationUseCase authenticationUseCase) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException here, so
    // the binding never injects null.
    return Preconditions.checkNotNullFromProvides(instance.providesPropositionPageDataProvider(deviceInfo, configuration, sessionService, headersBuilder, billingProvider, subscriptionsUseCase, newRelicPurchaseAnalyticsInteractor, authenticationUseCase));
  }
}
