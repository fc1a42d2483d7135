/*
 * Supplies TvVerifyEmailResendPresenter instances under Dagger's Factory contract. create stores
 * one provider for AuthenticationUseCase and one for VerifyEmailAnalyticsInteractorGa. get draws a
 * value from each provider and passes both to newInstance, which calls the presenter's
 * constructor. newInstance also works on its own with values already in hand.
 */
package com.zalnono.f1.ui.verify_email;

import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorGa;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TvVerifyEmailResendPresenter_Factory implements Factory<TvVerifyEmailResendPresenter> {
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<VerifyEmailAnalyticsInteractorGa> verifyEmailAnalyticsGaProvider;

  /**
   * Private, so instances come only through create; the providers are held unresolved until get
   * runs.
   */
  private TvVerifyEmailResendPresenter_Factory(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<VerifyEmailAnalyticsInteractorGa> verifyEmailAnalyticsGaProvider) {
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.verifyEmailAnalyticsGaProvider = verifyEmailAnalyticsGaProvider;
  }

  @Override
  public TvVerifyEmailResendPresenter get() {
    // Both providers are asked again on every call, so whether two presenters share a use case
    // depends on how those providers are bound.
    return newInstance(authenticationUseCaseProvider.get(), verifyEmailAnalyticsGaProvider.get());
  }

  public static TvVerifyEmailResendPresenter_Factory create(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<VerifyEmailAnalyticsInteractorGa> verifyEmailAnalyticsGaProvider) {
    return new TvVerifyEmailResendPresenter_Factory(
        authenticationUseCaseProvider, verifyEmailAnalyticsGaProvider);
  }

  public static TvVerifyEmailResendPresenter newInstance(
      AuthenticationUseCase authenticationUseCase,
      VerifyEmailAnalyticsInteractorGa verifyEmailAnalyticsGa) {
    return new TvVerifyEmailResendPresenter(authenticationUseCase, verifyEmailAnalyticsGa);
  }
}
