/*
 * Supplies VerifyEmailPresenter instances under Dagger's Factory contract. It stores providers for
 * AuthenticationUseCase and VerifyEmailAnalyticsInteractorGa. Each get resolves both providers and
 * passes the values to newInstance, which calls the presenter's constructor.
 */
package com.zalnono.f1.ui.verify_email;

import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorGa;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VerifyEmailPresenter_Factory implements Factory<VerifyEmailPresenter> {
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<VerifyEmailAnalyticsInteractorGa> verifyEmailAnalyticsGaProvider;

  private VerifyEmailPresenter_Factory(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<VerifyEmailAnalyticsInteractorGa> verifyEmailAnalyticsGaProvider) {
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.verifyEmailAnalyticsGaProvider = verifyEmailAnalyticsGaProvider;
  }

  @Override
  public VerifyEmailPresenter get() {
    // Every call constructs a new presenter, while the use case and analytics objects are as
    // shared as their providers make them.
    return newInstance(authenticationUseCaseProvider.get(), verifyEmailAnalyticsGaProvider.get());
  }

  public static VerifyEmailPresenter_Factory create(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<VerifyEmailAnalyticsInteractorGa> verifyEmailAnalyticsGaProvider) {
    return new VerifyEmailPresenter_Factory(authenticationUseCaseProvider, verifyEmailAnalyticsGaProvider);
  }

  /**
   * This takes ready values and touches no provider; the arguments follow the constructor's order,
   * use case first.
   */
  public static VerifyEmailPresenter newInstance(AuthenticationUseCase authenticationUseCase,
      VerifyEmailAnalyticsInteractorGa verifyEmailAnalyticsGa) {
    return new VerifyEmailPresenter(authenticationUseCase, verifyEmailAnalyticsGa);
  }
}
