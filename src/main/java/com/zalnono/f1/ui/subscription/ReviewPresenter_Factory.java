/*
 * Builds ReviewPresenter instances by constructor injection, following Dagger's Factory contract.
 * The constructor or create stores four providers. Each get() resolves them in the order
 * authentication, billing, purchase analytics and navigation analytics, then passes the results to
 * newInstance, which calls the ReviewPresenter constructor.
 */
package com.zalnono.f1.ui.subscription;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.billing.BillingProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewPresenter_Factory implements Factory<ReviewPresenter> {
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<BillingProvider> billingProvider;

  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  public ReviewPresenter_Factory(Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<BillingProvider> billingProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider) {
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.billingProvider = billingProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
  }

  @Override
  public ReviewPresenter get() {
    // Nothing is cached here, so every get() call constructs a new ReviewPresenter; whether its
    // four dependencies are fresh objects depends only on the providers themselves.
    return newInstance(authenticationUseCaseProvider.get(), billingProvider.get(), purchaseAnalyticsInteractorProvider.get(), navigationAnalyticsInteractorProvider.get());
  }

  public static ReviewPresenter_Factory create(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<BillingProvider> billingProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider) {
    return new ReviewPresenter_Factory(authenticationUseCaseProvider, billingProvider, purchaseAnalyticsInteractorProvider, navigationAnalyticsInteractorProvider);
  }

  /**
   * The argument order must match the ReviewPresenter constructor, since the call is positional.
   * Callers that already hold the four objects can use this directly and skip the providers.
   */
  public static ReviewPresenter newInstance(AuthenticationUseCase authenticationUseCase,
      BillingProvider billingProvider, PurchaseAnalyticsInteractor purchaseAnalyticsInteractor,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor) {
    return new ReviewPresenter(authenticationUseCase, billingProvider, purchaseAnalyticsInteractor, navigationAnalyticsInteractor);
  }
}
