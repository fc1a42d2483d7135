/*
 * Builds TvRegistrationPresenter objects by constructor injection, implementing Dagger's Factory
 * so the object graph can ask for one with get(). The factory keeps seven Providers, one per
 * constructor argument: authentication, billing, configuration, entitlement, two
 * purchase-analytics interactors and maintenance mode. get() resolves them all and passes the
 * results to newInstance, the single place the constructor is called. The argument order there
 * must therefore track the constructor's parameter order.
 */
package com.zalnono.f1.ui.registration;

import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.billing.BillingProvider;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.maintenancemode.MaintenanceModeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TvRegistrationPresenter_Factory implements Factory<TvRegistrationPresenter> {
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<BillingProvider> billingProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider;

  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  private final Provider<MaintenanceModeUseCase> maintenanceModeUseCaseProvider;

  /**
   * Reached only through create. The providers are kept unresolved, so no dependency is built
   * until get() is called.
   */
  private TvRegistrationPresenter_Factory(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<BillingProvider> billingProvider, Provider<Configuration> configurationProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<MaintenanceModeUseCase> maintenanceModeUseCaseProvider) {
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.billingProvider = billingProvider;
    this.configurationProvider = configurationProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.newRelicPurchaseAnalyticsInteractorProvider = newRelicPurchaseAnalyticsInteractorProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
    this.maintenanceModeUseCaseProvider = maintenanceModeUseCaseProvider;
  }

  @Override
  public TvRegistrationPresenter get() {
    // Every call builds a new presenter with new, and the factory never holds one itself. The
    // seven dependencies are requested left to right in constructor order, and a provider that
    // throws aborts the call before any presenter exists.
    return newInstance(authenticationUseCaseProvider.get(), billingProvider.get(), configurationProvider.get(), entitlementUseCaseProvider.get(), newRelicPurchaseAnalyticsInteractorProvider.get(), purchaseAnalyticsInteractorProvider.get(), maintenanceModeUseCaseProvider.get());
  }

  public static TvRegistrationPresenter_Factory create(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<BillingProvider> billingProvider, Provider<Configuration> configurationProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<MaintenanceModeUseCase> maintenanceModeUseCaseProvider) {
    return new TvRegistrationPresenter_Factory(authenticationUseCaseProvider, billingProvider, configurationProvider, entitlementUseCaseProvider, newRelicPurchaseAnalyticsInteractorProvider, purchaseAnalyticsInteractorProvider, maintenanceModeUseCaseProvider);
  }

  /**
   * Takes already built dependencies, so a caller can create a presenter from ready objects
   * without going through any Provider.
   */
  public static TvRegistrationPresenter newInstance(
      AuthenticationUseCase authenticationUseCase, BillingProvider billingProvider,
      Configuration configuration, EntitlementUseCase entitlementUseCase,
      NewRelicPurchaseAnalyticsInteractor newRelicPurchaseAnalyticsInteractor,
      PurchaseAnalyticsInteractor purchaseAnalyticsInteractor,
      MaintenanceModeUseCase maintenanceModeUseCase) {
    return new TvRegistrationPresenter(authenticationUseCase, billingProvider, configuration, entitlementUseCase, newRelicPurchaseAnalyticsInteractor, purchaseAnalyticsInteractor, maintenanceModeUseCase);
  }
}
