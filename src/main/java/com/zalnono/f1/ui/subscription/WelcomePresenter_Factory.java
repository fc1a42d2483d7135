/*
 * Builds WelcomePresenter instances by constructor injection, following Dagger's Factory contract.
 * Four providers are stored at construction. Each get() resolves them and hands the results to
 * newInstance, which calls the WelcomePresenter constructor, so every get() call yields a new
 * presenter.
 */
package com.zalnono.f1.ui.subscription;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.billing.BillingProvider;
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final Provider<BillingProvider> billingProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  private final Provider<VerifyTriggerUseCase> verifyTriggerUseCaseProvider;

  public WelcomePresenter_Factory(Provider<BillingProvider> billingProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<VerifyTriggerUseCase> verifyTriggerUseCaseProvider) {
    this.billingProvider = billingProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
    this.verifyTriggerUseCaseProvider = verifyTriggerUseCaseProvider;
  }

  @Override
  public WelcomePresenter get() {
    // The provider order differs from ReviewPresenter_Factory: billing comes first, then
    // authentication, navigation analytics and the verify-trigger use case, matching newInstance's
    // parameter list.
    return newInstance(billingProvider.get(), authenticationUseCaseProvider.get(), navigationAnalyticsInteractorProvider.get(), verifyTriggerUseCaseProvider.get());
  }

  public static WelcomePresenter_Factory create(Provider<BillingProvider> billingProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<VerifyTriggerUseCase> verifyTriggerUseCaseProvider) {
    return new WelcomePresenter_Factory(billingProvider, authenticationUseCaseProvider, navigationAnalyticsInteractorProvider, verifyTriggerUseCaseProvider);
  }

  /**
   * Positional call into the WelcomePresenter constructor. This method does no null checks itself
   * and returns a new presenter each time it is called.
   */
  public static WelcomePresenter newInstance(BillingProvider billingProvider,
      AuthenticationUseCase authenticationUseCase,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor,
      VerifyTriggerUseCase verifyTriggerUseCase) {
    return new WelcomePresenter(billingProvider, authenticationUseCase, navigationAnalyticsInteractor, verifyTriggerUseCase);
  }
}
