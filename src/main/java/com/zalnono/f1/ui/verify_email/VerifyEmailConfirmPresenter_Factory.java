/*
 * Supplies VerifyEmailConfirmPresenter instances under Dagger's Factory contract. It holds
 * providers for AuthenticationUseCase and VerifyEmailAnalyticsInteractorGa, resolves both on each
 * get, and passes them to newInstance, which calls the presenter's constructor.
 */
package com.zalnono.f1.ui.verify_email;

import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorGa;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VerifyEmailConfirmPresenter_Factory implements Factory<VerifyEmailConfirmPresenter> {
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<VerifyEmailAnalyticsInteractorGa> verifyEmailAnalyticsGaProvider;

  private VerifyEmailConfirmPresenter_Factory(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<VerifyEmailAnalyticsInteractorGa> verifyEmailAnalyticsGaProvider) {
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.verifyEmailAnalyticsGaProvider = verifyEmailAnalyticsGaProvider;
  }

  @Override
  public VerifyEmailConfirmPresenter get() {
    // A new presenter is constructed on every call. Whether its two dependencies are shared with
    // other presenters depends on how their providers are bound.
    return newInstance(authenticationUseCaseProvider.get(), verifyEmailAnalyticsGaProvider.get());
  }

  public static VerifyEmailConfirmPresenter_Factory create(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<VerifyEmailAnalyticsInteractorGa> verifyEmailAnalyticsGaProvider) {
    return new VerifyEmailConfirmPresenter_Factory(authenticationUseCaseProvider, verifyEmailAnalyticsGaProvider);
  }

  /**
   * This builds a presenter directly from resolved values, with no Provider involved; the argument
   * order matches the constructor's.
   */
  public static VerifyEmailConfirmPresenter newInstance(
      AuthenticationUseCase authenticationUseCase,
      VerifyEmailAnalyticsInteractorGa verifyEmailAnalyticsGa) {
    return new VerifyEmailConfirmPresenter(authenticationUseCase, verifyEmailAnalyticsGa);
  }
}
