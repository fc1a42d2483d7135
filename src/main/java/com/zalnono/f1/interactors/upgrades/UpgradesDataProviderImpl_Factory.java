/*
 * Builds UpgradesDataProviderImpl instances for Dagger from eight injected Providers, one per
 * constructor argument. The providers are stored at construction, usually through create, and are
 * not queried until get is called. Each get call then asks every provider for a value and passes
 * the values, in constructor order, to newInstance, which calls the constructor with new.
 * newInstance can also be used on its own when all eight dependencies are already at hand.
 */
package com.zalnono.f1.interactors.upgrades;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.billing.BillingProvider;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.SessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradesDataProviderImpl_Factory implements Factory<UpgradesDataProviderImpl> {
  /**
   * Each field holds a Provider rather than a value, so the dependency is resolved again at every
   * get call. Whether a provider returns a shared or a fresh object is decided by that provider,
   * not here.
   */
  private final Provider<Configuration> configurationProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<Headers.Builder> headersBuilderProvider;

  private final Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider;

  private final Provider<BillingProvider> billingProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider;

  public UpgradesDataProviderImpl_Factory(Provider<Configuration> configurationProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<Headers.Builder> headersBuilderProvider,
      Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider,
      Provider<BillingProvider> billingProvider, Provider<DictionaryRepo> dictionaryProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider) {
    this.configurationProvider = configurationProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.headersBuilderProvider = headersBuilderProvider;
    this.subscriptionsUseCaseProvider = subscriptionsUseCaseProvider;
    this.billingProvider = billingProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.newRelicPurchaseAnalyticsInteractorProvider = newRelicPurchaseAnalyticsInteractorProvider;
  }

  @Override
  public UpgradesDataProviderImpl get() {
    // Providers are read left to right in constructor-parameter order. Each call builds a new
    // UpgradesDataProviderImpl, since newInstance always uses new. A provider that throws stops
    // construction before the constructor runs.
    return newInstance(configurationProvider.get(), sessionServiceProvider.get(), headersBuilderProvider.get(), subscriptionsUseCaseProvider.get(), billingProvider.get(), dictionaryProvider.get(), deviceInfoProvider.get(), newRelicPurchaseAnalyticsInteractorProvider.get());
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get is called.
   */
  public static UpgradesDataProviderImpl_Factory create(
      Provider<Configuration> configurationProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<Headers.Builder> headersBuilderProvider,
      Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider,
      Provider<BillingProvider> billingProvider, Provider<DictionaryRepo> dictionaryProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider) {
    return new UpgradesDataProviderImpl_Factory(configurationProvider, sessionServiceProvider, headersBuilderProvider, subscriptionsUseCaseProvider, billingProvider, dictionaryProvider, deviceInfoProvider, newRelicPurchaseAnalyticsInteractorProvider);
  }

  /**
   * Bypasses the providers: callers pass ready values in constructor order and get a fresh
   * instance. No null checks are made here.
   */
  public static UpgradesDataProviderImpl newInstance(Configuration configuration,
      SessionService sessionService, Headers.Builder headersBuilder,
      SubscriptionsUseCase subscriptionsUseCase, BillingProvider billingProvider,
      DictionaryRepo dictionary, DeviceInfo deviceInfo,
      NewRelicPurchaseAnalyticsInteractor newRelicPurchaseAnalyticsInteractor) {
    return new UpgradesDataProviderImpl(configuration, sessionService, headersBuilder, subscriptionsUseCase, billingProvider, dictionary, deviceInfo, newRelicPurchaseAnalyticsInteractor);
  }
}
