/*
 * Builds VerifyEmailResendPresenter objects for Dagger. create wraps an authentication use case
 * provider and a verify-email analytics provider. get pulls one value from each and hands both to
 * newInstance, which calls the presenter constructor.
 */
package com.zalnono.f1.ui.verify_email;

import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorGa;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VerifyEmailResendPresenter_Factory implements Factory<VerifyEmailResendPresenter> {
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<VerifyEmailAnalyticsInteractorGa> verifyEmailAnalyticsGaProvider;

  /**
   * Private, so instances come only through create. The providers are kept unresolved, so nothing
   * is fetched until get runs.
   */
  private VerifyEmailResendPresenter_Factory(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<VerifyEmailAnalyticsInteractorGa> verifyEmailAnalyticsGaProvider) {
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.verifyEmailAnalyticsGaProvider = verifyEmailAnalyticsGaProvider;
  }

  @Override
  public VerifyEmailResendPresenter get() {
    // Each call asks both providers again, authentication first, so whether two presenters share a
    // use case depends on how the providers are bound.
    return newInstance(authenticationUseCaseProvider.get(), verifyEmailAnalyticsGaProvider.get());
  }

  public static VerifyEmailResendPresenter_Factory create(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<VerifyEmailAnalyticsInteractorGa> verifyEmailAnalyticsGaProvider) {
    return new VerifyEmailResendPresenter_Factory(authenticationUseCaseProvider, verifyEmailAnalyticsGaProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the presenter without any providers.
   */
  public static VerifyEmailResendPresenter newInstance(AuthenticationUseCase authenticationUseCase,
      VerifyEmailAnalyticsInteractorGa verifyEmailAnalyticsGa) {
    return new VerifyEmailResendPresenter(authenticationUseCase, verifyEmailAnalyticsGa);
  }
}
