/*
 * Creates PropositionViewModel instances for Dagger from nine providers: device info, page data,
 * billing, subscriptions, authentication and four analytics interactors. get() resolves every
 * provider and hands the results, in a fixed positional order, to newInstance, which calls the
 * view-model constructor. create and the constructor only store the providers, so no dependency is
 * built until get() runs. Each get() call yields a new view model.
 */
package com.zalnono.f1.ui.proposition;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.PropositionEnhancedAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.billing.BillingProvider;
import com.zalnono.f1.interactors.proposition.PropositionPageDataProvider;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropositionViewModel_Factory implements Factory<PropositionViewModel> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Named dataProvider, but it holds a Provider of PropositionPageDataProvider; its get() result
   * becomes the second constructor argument.
   */
  private final Provider<PropositionPageDataProvider> dataProvider;

  /**
   * Likewise holds a Provider of BillingProvider, not the billing provider itself.
   */
  private final Provider<BillingProvider> billingProvider;

  private final Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  /**
   * Two purchase-analytics interactor types are held separately and fill separate constructor
   * slots, the sixth and the seventh.
   */
  private final Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider;

  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider;

  private final Provider<PropositionEnhancedAnalyticsInteractor> propositionAnalyticsProvider;

  public PropositionViewModel_Factory(Provider<DeviceInfo> deviceInfoProvider,
      Provider<PropositionPageDataProvider> dataProvider,
      Provider<BillingProvider> billingProvider,
      Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider,
      Provider<PropositionEnhancedAnalyticsInteractor> propositionAnalyticsProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.dataProvider = dataProvider;
    this.billingProvider = billingProvider;
    this.subscriptionsUseCaseProvider = subscriptionsUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.newRelicPurchaseAnalyticsInteractorProvider = newRelicPurchaseAnalyticsInteractorProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
    this.navigationAnalyticsProvider = navigationAnalyticsProvider;
    this.propositionAnalyticsProvider = propositionAnalyticsProvider;
  }

  /**
   * Providers are resolved left to right in constructor order. If one throws, the providers after
   * it are never asked and no view model is made.
   */
  @Override
  public PropositionViewModel get() {
    return newInstance(deviceInfoProvider.get(), dataProvider.get(), billingProvider.get(), subscriptionsUseCaseProvider.get(), authenticationUseCaseProvider.get(), newRelicPurchaseAnalyticsInteractorProvider.get(), purchaseAnalyticsInteractorProvider.get(), navigationAnalyticsProvider.get(), propositionAnalyticsProvider.get());
  }

  /**
   * Only wraps the nine providers; no argument is resolved or checked for null here.
   */
  public static PropositionViewModel_Factory create(Provider<DeviceInfo> deviceInfoProvider,
      Provider<PropositionPageDataProvider> dataProvider,
      Provider<BillingProvider> billingProvider,
      Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider,
      Provider<PropositionEnhancedAnalyticsInteractor> propositionAnalyticsProvider) {
    return new PropositionViewModel_Factory(deviceInfoProvider, dataProvider, billingProvider, subscriptionsUseCaseProvider, authenticationUseCaseProvider, newRelicPurchaseAnalyticsInteractorProvider, purchaseAnalyticsInteractorProvider, navigationAnalyticsProvider, propositionAnalyticsProvider);
  }

  /**
   * Lets callers that already hold all nine dependencies build the view model without providers.
   * Parameter order must stay in step with the PropositionViewModel constructor and with the get()
   * call above. Every parameter has a distinct type, so a wrong order fails to compile rather than
   * sending a value to the wrong slot.
   */
  public static PropositionViewModel newInstance(DeviceInfo deviceInfo,
      PropositionPageDataProvider dataProvider, BillingProvider billingProvider,
      SubscriptionsUseCase subscriptionsUseCase,
      AuthenticationUseCase authenticationUseCase,
      NewRelicPurchaseAnalyticsInteractor newRelicPurchaseAnalyticsInteractor,
      PurchaseAnalyticsInteractor purchaseAnalyticsInteractor,
      NavigationAnalyticsInteractor navigationAnalytics,
      PropositionEnhancedAnalyticsInteractor propositionAnalytics) {
    return new PropositionViewModel(deviceInfo, dataProvider, billingProvider, subscriptionsUseCase, authenticationUseCase, newRelicPurchaseAnalyticsInteractor, purchaseAnalyticsInteractor, navigationAnalytics, propositionAnalytics);
  }
}
