/*
 * Builds AccountPresenter objects from seven providers of use cases, analytics, error collection
 * and billing. The factory stores the providers at creation. get resolves all seven in field order
 * and passes them to newInstance, which calls the presenter constructor. Nothing is cached here,
 * so each get yields a separate AccountPresenter. newInstance can also be called directly with
 * ready-made values, bypassing the providers.
 */
package com.zalnono.f1.ui.account;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.billing.BillingProvider;
import com.zalnono.f1.interactors.billing.RestorePurchaseUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.error.ErrorCollector;
import com.zalnono.f1.interactors.maintenancemode.MaintenanceModeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  private final Provider<ErrorCollector> errorCollectorProvider;

  /**
   * This field lacks the usual Provider suffix in its name, but it is still a Provider whose get
   * returns the BillingProvider instance.
   */
  private final Provider<BillingProvider> billingProvider;

  private final Provider<RestorePurchaseUseCase> restorePurchaseUseCaseProvider;

  private final Provider<MaintenanceModeUseCase> maintenanceModeUseCaseProvider;

  private AccountPresenter_Factory(
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<ErrorCollector> errorCollectorProvider,
      Provider<BillingProvider> billingProvider,
      Provider<RestorePurchaseUseCase> restorePurchaseUseCaseProvider,
      Provider<MaintenanceModeUseCase> maintenanceModeUseCaseProvider) {
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
    this.errorCollectorProvider = errorCollectorProvider;
    this.billingProvider = billingProvider;
    this.restorePurchaseUseCaseProvider = restorePurchaseUseCaseProvider;
    this.maintenanceModeUseCaseProvider = maintenanceModeUseCaseProvider;
  }

  /**
   * Example: two calls to get produce two presenters and call every provider's get twice, fourteen
   * lookups in total. If errorCollectorProvider.get throws, the three providers after it are not
   * asked and no presenter is built.
   */
  @Override
  public AccountPresenter get() {
    return newInstance(entitlementUseCaseProvider.get(), authenticationUseCaseProvider.get(), navigationAnalyticsInteractorProvider.get(), errorCollectorProvider.get(), billingProvider.get(), restorePurchaseUseCaseProvider.get(), maintenanceModeUseCaseProvider.get());
  }

  /**
   * The only public way to obtain the factory. It just stores the seven providers and resolves
   * none of them.
   */
  public static AccountPresenter_Factory create(
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<ErrorCollector> errorCollectorProvider,
      Provider<BillingProvider> billingProvider,
      Provider<RestorePurchaseUseCase> restorePurchaseUseCaseProvider,
      Provider<MaintenanceModeUseCase> maintenanceModeUseCaseProvider) {
    return new AccountPresenter_Factory(entitlementUseCaseProvider, authenticationUseCaseProvider, navigationAnalyticsInteractorProvider, errorCollectorProvider, billingProvider, restorePurchaseUseCaseProvider, maintenanceModeUseCaseProvider);
  }

  /**
   * Forwards its seven arguments to the AccountPresenter constructor in the same order, without
   * checks, so any null given here reaches the presenter unchanged.
   */
  public static AccountPresenter newInstance(EntitlementUseCase entitlementUseCase,
      AuthenticationUseCase authenticationUseCase,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor, ErrorCollector errorCollector,
      BillingProvider billingProvider, RestorePurchaseUseCase restorePurchaseUseCase,
      MaintenanceModeUseCase maintenanceModeUseCase) {
    return new AccountPresenter(entitlementUseCase, authenticationUseCase, navigationAnalyticsInteractor, errorCollector, billingProvider, restorePurchaseUseCase, maintenanceModeUseCase);
  }
}
