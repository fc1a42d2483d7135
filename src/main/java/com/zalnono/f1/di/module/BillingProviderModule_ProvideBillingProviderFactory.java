/*
 * Builds the BillingProvider by feeding ten inputs into
 * BillingProviderModule.provideBillingProvider: the application, authentication, configuration, a
 * shop counter, subscriptions, proposition data, two purchase analytics interactors, entitlements
 * and maintenance mode. create stores the module and the ten providers without calling them. Each
 * get() resolves all ten in declaration order and passes them to the static
 * provideBillingProvider, which forwards them to the module and turns a null result into a
 * NullPointerException. The factory keeps no instance, so any reuse of a BillingProvider across
 * requests depends on how the graph wraps this factory.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.billing.BillingProvider;
import com.zalnono.f1.interactors.billing.ShopCounter;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.maintenancemode.MaintenanceModeUseCase;
import com.zalnono.f1.interactors.proposition.PropositionDataLoader;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BillingProviderModule_ProvideBillingProviderFactory implements Factory<BillingProvider> {
  private final BillingProviderModule module;

  private final Provider<BaseApplication> applicationProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<ShopCounter> shopCounterProvider;

  private final Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider;

  private final Provider<PropositionDataLoader> propositionDataLoaderProvider;

  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  private final Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<MaintenanceModeUseCase> maintenanceModeUseCaseProvider;

  /**
   * The constructor is private. Its parameter order is the order in which get() later resolves the
   * providers and in which the module receives the values.
   */
  private BillingProviderModule_ProvideBillingProviderFactory(BillingProviderModule module,
      Provider<BaseApplication> applicationProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<Configuration> configurationProvider,
      Provider<ShopCounter> shopCounterProvider,
      Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider,
      Provider<PropositionDataLoader> propositionDataLoaderProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<MaintenanceModeUseCase> maintenanceModeUseCaseProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.configurationProvider = configurationProvider;
    this.shopCounterProvider = shopCounterProvider;
    this.subscriptionsUseCaseProvider = subscriptionsUseCaseProvider;
    this.propositionDataLoaderProvider = propositionDataLoaderProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
    this.newRelicPurchaseAnalyticsInteractorProvider = newRelicPurchaseAnalyticsInteractorProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.maintenanceModeUseCaseProvider = maintenanceModeUseCaseProvider;
  }

  @Override
  public BillingProvider get() {
    // Every get() queries all ten providers before the module runs, so the module is never called
    // with a partial set. If any provider throws, the entitlement one for example, the module
    // method is skipped and the exception passes to the caller.
    return provideBillingProvider(module, applicationProvider.get(), authenticationUseCaseProvider.get(), configurationProvider.get(), shopCounterProvider.get(), subscriptionsUseCaseProvider.get(), propositionDataLoaderProvider.get(), purchaseAnalyticsInteractorProvider.get(), newRelicPurchaseAnalyticsInteractorProvider.get(), entitlementUseCaseProvider.get(), maintenanceModeUseCaseProvider.get());
  }

  public static BillingProviderModule_ProvideBillingProviderFactory create(
      BillingProviderModule module, Provider<BaseApplication> applicationProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<Configuration> configurationProvider, Provider<ShopCounter> shopCounterProvider,
      Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider,
      Provider<PropositionDataLoader> propositionDataLoaderProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<MaintenanceModeUseCase> maintenanceModeUseCaseProvider) {
    // Each argument has a distinct type, so the compiler rejects a provider passed in the wrong
    // position. Nothing is resolved until get() runs.
    return new BillingProviderModule_ProvideBillingProviderFactory(module, applicationProvider, authenticationUseCaseProvider, configurationProvider, shopCounterProvider, subscriptionsUseCaseProvider, propositionDataLoaderProvider, purchaseAnalyticsInteractorProvider, newRelicPurchaseAnalyticsInteractorProvider, entitlementUseCaseProvider, maintenanceModeUseCaseProvider);
  }

  /**
   * Here the SubscriptionsUseCase arrives as subscriptionUseCase, while its field is
   * subscriptionsUseCaseProvider; only the position links them. A caller that already holds all
   * ten values can call this directly and skip the providers.
   */
  public static BillingProvider provideBillingProvider(BillingProviderModule instance,
      BaseApplication application, AuthenticationUseCase authenticationUseCase,
      Configuration configuration, ShopCounter shopCounter,
      SubscriptionsUseCase subscriptionUseCase, PropositionDataLoader propositionDataLoader,
      PurchaseAnalyticsInteractor purchaseAnalyticsInteractor,
      NewRelicPurchaseAnalyticsInteractor newRelicPurchaseAnalyticsInteractor,
      EntitlementUseCase entitlementUseCase, MaintenanceModeUseCase maintenanceModeUseCase) {
    // checkNotNullFromProvides returns its argument unchanged when it is non-null, so the
    // BillingProvider handed back is exactly the module's object.
    return Preconditions.checkNotNullFromProvides(instance.provideBillingProvider(application, authenticationUseCase, configuration, shopCounter, subscriptionUseCase, propositionDataLoader, purchaseAnalyticsInteractor, newRelicPurchaseAnalyticsInteractor, entitlementUseCase, maintenanceModeUseCase));
  }
}
