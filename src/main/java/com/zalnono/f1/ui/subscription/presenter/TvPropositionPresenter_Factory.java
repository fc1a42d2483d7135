/*
 * Builds TvPropositionPresenter instances from seven dependencies. create stores one Provider per
 * dependency; get asks each Provider once, in constructor order, and passes the values to
 * newInstance, which calls the presenter's constructor. Callers that already hold the dependencies
 * can call newInstance directly and skip the Providers. Every get call runs the constructor again,
 * so two calls give two separate presenters. Their dependencies may still be shared if the
 * Providers hand back the same objects.
 */
package com.zalnono.f1.ui.subscription.presenter;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.PropositionEnhancedAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.billing.BillingProvider;
import com.zalnono.f1.interactors.proposition.PropositionPageDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TvPropositionPresenter_Factory implements Factory<TvPropositionPresenter> {
  private final Provider<BillingProvider> billingProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  private final Provider<PropositionEnhancedAnalyticsInteractor> propositionAnalyticsInteractorProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  private final Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider;
  private final Provider<PropositionPageDataProvider> propositionPageDataProvider;

  /**
   * Private, so the factory is obtained only through create. Holding Providers rather than values
   * defers every lookup until get runs.
   */
  private TvPropositionPresenter_Factory(Provider<BillingProvider> billingProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<PropositionEnhancedAnalyticsInteractor> propositionAnalyticsInteractorProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider, Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider, Provider<PropositionPageDataProvider> propositionPageDataProvider) {
    this.billingProvider = billingProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
    this.propositionAnalyticsInteractorProvider = propositionAnalyticsInteractorProvider;
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
    this.newRelicPurchaseAnalyticsInteractorProvider = newRelicPurchaseAnalyticsInteractorProvider;
    this.propositionPageDataProvider = propositionPageDataProvider;
  }

  @Override
  public TvPropositionPresenter get() {
    // Providers are queried left to right in constructor order. If one throws, the values already
    // fetched are dropped and no presenter is built.
    return newInstance(billingProvider.get(), authenticationUseCaseProvider.get(), purchaseAnalyticsInteractorProvider.get(), propositionAnalyticsInteractorProvider.get(), navigationAnalyticsInteractorProvider.get(), newRelicPurchaseAnalyticsInteractorProvider.get(), propositionPageDataProvider.get());
  }

  /**
   * The parameter order here must match the constructor, get and newInstance when a dependency is
   * added or removed, because all four lists are positional.
   */
  public static TvPropositionPresenter_Factory create(Provider<BillingProvider> billingProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<PropositionEnhancedAnalyticsInteractor> propositionAnalyticsInteractorProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider, Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider, Provider<PropositionPageDataProvider> propositionPageDataProvider) {
    return new TvPropositionPresenter_Factory(billingProvider, authenticationUseCaseProvider, purchaseAnalyticsInteractorProvider, propositionAnalyticsInteractorProvider, navigationAnalyticsInteractorProvider, newRelicPurchaseAnalyticsInteractorProvider, propositionPageDataProvider);
  }

  /**
   * A plain constructor call with no null checks. It needs no Provider, for example when building
   * the presenter by hand in a test.
   */
  public static TvPropositionPresenter newInstance(BillingProvider billingProvider,
      AuthenticationUseCase authenticationUseCase,
      PurchaseAnalyticsInteractor purchaseAnalyticsInteractor,
      PropositionEnhancedAnalyticsInteractor propositionAnalyticsInteractor,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor, NewRelicPurchaseAnalyticsInteractor newRelicPurchaseAnalyticsInteractor, PropositionPageDataProvider propositionPageDataProvider) {
    return new TvPropositionPresenter(billingProvider, authenticationUseCase, purchaseAnalyticsInteractor, propositionAnalyticsInteractor, navigationAnalyticsInteractor, newRelicPurchaseAnalyticsInteractor, propositionPageDataProvider);
  }
}
