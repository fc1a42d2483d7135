/*
 * Supplies PropositionPresenter objects to Dagger from six providers: a subscriptions use case,
 * billing, authentication and three analytics interactors. get() resolves every provider and calls
 * newInstance, which always invokes the presenter constructor, so each get() returns a new
 * presenter object. Whether an activity sees a shared presenter depends on how this factory is
 * bound, not on this class. create and the constructor both build the factory from the same six
 * providers.
 */
package com.zalnono.f1.ui.subscription;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.billing.BillingProvider;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropositionPresenter_Factory implements Factory<PropositionPresenter> {
  private final Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider;

  /**
   * Although named like a dependency, this field holds a Provider; its get() yields the
   * BillingProvider passed as the presenter's second argument.
   */
  private final Provider<BillingProvider> billingProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  private final Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider;

  public PropositionPresenter_Factory(
      Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider,
      Provider<BillingProvider> billingProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider) {
    this.subscriptionsUseCaseProvider = subscriptionsUseCaseProvider;
    this.billingProvider = billingProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
    this.newRelicPurchaseAnalyticsInteractorProvider = newRelicPurchaseAnalyticsInteractorProvider;
  }

  @Override
  public PropositionPresenter get() {
    // Arguments are resolved in the presenter constructor's parameter order. If one provider
    // throws, the later ones are never queried and no presenter is built.
    return newInstance(subscriptionsUseCaseProvider.get(), billingProvider.get(), authenticationUseCaseProvider.get(), purchaseAnalyticsInteractorProvider.get(), navigationAnalyticsInteractorProvider.get(), newRelicPurchaseAnalyticsInteractorProvider.get());
  }

  public static PropositionPresenter_Factory create(
      Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider,
      Provider<BillingProvider> billingProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider) {
    return new PropositionPresenter_Factory(subscriptionsUseCaseProvider, billingProvider, authenticationUseCaseProvider, purchaseAnalyticsInteractorProvider, navigationAnalyticsInteractorProvider, newRelicPurchaseAnalyticsInteractorProvider);
  }

  /**
   * Lets code that already holds the six dependencies build the presenter directly, with no
   * providers involved. The arguments are passed through unchanged.
   */
  public static PropositionPresenter newInstance(SubscriptionsUseCase subscriptionsUseCase,
      BillingProvider billingProvider, AuthenticationUseCase authenticationUseCase,
      PurchaseAnalyticsInteractor purchaseAnalyticsInteractor,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor,
      NewRelicPurchaseAnalyticsInteractor newRelicPurchaseAnalyticsInteractor) {
    return new PropositionPresenter(subscriptionsUseCase, billingProvider, authenticationUseCase, purchaseAnalyticsInteractor, navigationAnalyticsInteractor, newRelicPurchaseAnalyticsInteractor);
  }
}
