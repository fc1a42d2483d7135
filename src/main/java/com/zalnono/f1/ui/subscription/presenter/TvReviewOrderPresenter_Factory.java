/*
 * Creates TvReviewOrderPresenter objects from four dependencies: billing, subscriptions use case,
 * purchase analytics and navigation analytics. create keeps one Provider for each. get reads each
 * stored Provider once and forwards the values to newInstance, which calls the constructor, so
 * every get returns a new presenter.
 */
package com.zalnono.f1.ui.subscription.presenter;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor;
import com.zalnono.f1.interactors.billing.BillingProvider;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TvReviewOrderPresenter_Factory implements Factory<TvReviewOrderPresenter> {
  private final Provider<BillingProvider> billingProvider;

  private final Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider;

  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  /**
   * Private, so create is the only way to obtain the factory. Providers are kept, and nothing is
   * fetched until get runs.
   */
  private TvReviewOrderPresenter_Factory(Provider<BillingProvider> billingProvider,
      Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider) {
    this.billingProvider = billingProvider;
    this.subscriptionsUseCaseProvider = subscriptionsUseCaseProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
  }

  @Override
  public TvReviewOrderPresenter get() {
    // The four Providers are called in constructor order; an exception from any one of them means
    // no presenter is made.
    return newInstance(billingProvider.get(), subscriptionsUseCaseProvider.get(), purchaseAnalyticsInteractorProvider.get(), navigationAnalyticsInteractorProvider.get());
  }

  /**
   * Parameter order mirrors the constructor and newInstance; keep all of them aligned when the
   * dependency list changes.
   */
  public static TvReviewOrderPresenter_Factory create(Provider<BillingProvider> billingProvider,
      Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider) {
    return new TvReviewOrderPresenter_Factory(billingProvider, subscriptionsUseCaseProvider, purchaseAnalyticsInteractorProvider, navigationAnalyticsInteractorProvider);
  }

  /**
   * Can be used on its own with ready-made dependencies. No values are checked before the
   * constructor runs.
   */
  public static TvReviewOrderPresenter newInstance(BillingProvider billingProvider,
      SubscriptionsUseCase subscriptionsUseCase,
      PurchaseAnalyticsInteractor purchaseAnalyticsInteractor,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor) {
    return new TvReviewOrderPresenter(billingProvider, subscriptionsUseCase, purchaseAnalyticsInteractor, navigationAnalyticsInteractor);
  }
}
