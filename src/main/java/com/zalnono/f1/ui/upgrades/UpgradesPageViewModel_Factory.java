/*
 * Builds upgrades page view models from six dependencies: an upgrades data source, a subscriptions
 * use case, a purchase analytics interactor, billing, an entitlement use case and the session
 * repository. Dagger keeps one factory, built by create. Each get pulls one value from every
 * provider and passes them to newInstance, which calls the view model constructor. Providers are
 * read again on every get, so each view model receives whatever its providers return at that
 * moment.
 */
package com.zalnono.f1.ui.upgrades;

import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor;
import com.zalnono.f1.interactors.billing.BillingProvider;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase;
import com.zalnono.f1.interactors.upgrades.UpgradesDataProvider;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradesPageViewModel_Factory implements Factory<UpgradesPageViewModel> {
  /**
   * Despite its name, this is a Provider of the upgrades data source, and get must be called on it
   * to reach the data provider.
   */
  private final Provider<UpgradesDataProvider> dataProvider;

  private final Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider;

  private final Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider;

  private final Provider<BillingProvider> billingProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public UpgradesPageViewModel_Factory(Provider<UpgradesDataProvider> dataProvider,
      Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider,
      Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider,
      Provider<BillingProvider> billingProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.dataProvider = dataProvider;
    this.subscriptionsUseCaseProvider = subscriptionsUseCaseProvider;
    this.newRelicPurchaseAnalyticsInteractorProvider = newRelicPurchaseAnalyticsInteractorProvider;
    this.billingProvider = billingProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public UpgradesPageViewModel get() {
    // The six providers are read left to right. If one throws, the providers after it are never
    // called and no view model is built.
    return newInstance(dataProvider.get(), subscriptionsUseCaseProvider.get(), newRelicPurchaseAnalyticsInteractorProvider.get(), billingProvider.get(), entitlementUseCaseProvider.get(), sessionRepositoryProvider.get());
  }

  public static UpgradesPageViewModel_Factory create(
      Provider<UpgradesDataProvider> dataProvider,
      Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider,
      Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider,
      Provider<BillingProvider> billingProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new UpgradesPageViewModel_Factory(dataProvider, subscriptionsUseCaseProvider, newRelicPurchaseAnalyticsInteractorProvider, billingProvider, entitlementUseCaseProvider, sessionRepositoryProvider);
  }

  /**
   * Lets a caller that already holds all six dependencies, such as a test, build the view model
   * without any Provider. The billing parameter has a shorter name but is the same BillingProvider
   * the factory supplies.
   */
  public static UpgradesPageViewModel newInstance(UpgradesDataProvider dataProvider,
      SubscriptionsUseCase subscriptionsUseCase,
      NewRelicPurchaseAnalyticsInteractor newRelicPurchaseAnalyticsInteractor,
      BillingProvider billing, EntitlementUseCase entitlementUseCase,
      SessionRepository sessionRepository) {
    return new UpgradesPageViewModel(dataProvider, subscriptionsUseCase, newRelicPurchaseAnalyticsInteractor, billing, entitlementUseCase, sessionRepository);
  }
}
