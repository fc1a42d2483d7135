/*
 * Creates TvVerifyEmailPresenter objects for dependency injection from three providers: the
 * authentication use case, a verify-email analytics interactor and a factory for verify-trigger
 * use cases. get() fetches all three and calls newInstance, which calls the constructor, so each
 * get() yields a new presenter. This class injects through the constructor, unlike the
 * neighbouring dialog injectors, which set fields on objects that already exist.
 */
package com.zalnono.f1.ui.verify_email;

import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorGa;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCaseFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TvVerifyEmailPresenter_Factory implements Factory<TvVerifyEmailPresenter> {
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<VerifyEmailAnalyticsInteractorGa> verifyEmailAnalyticsGaProvider;

  /**
   * Supplies a factory rather than one use case, so the presenter receives something that builds
   * verify-trigger use cases instead of a single ready one.
   */
  private final Provider<VerifyTriggerUseCaseFactory> verifyTriggerUseCaseFactoryProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private TvVerifyEmailPresenter_Factory(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<VerifyEmailAnalyticsInteractorGa> verifyEmailAnalyticsGaProvider,
      Provider<VerifyTriggerUseCaseFactory> verifyTriggerUseCaseFactoryProvider) {
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.verifyEmailAnalyticsGaProvider = verifyEmailAnalyticsGaProvider;
    this.verifyTriggerUseCaseFactoryProvider = verifyTriggerUseCaseFactoryProvider;
  }

  @Override
  public TvVerifyEmailPresenter get() {
    // The providers are asked in constructor order. Nothing is cached, so repeated calls build
    // repeated presenters.
    return newInstance(authenticationUseCaseProvider.get(), verifyEmailAnalyticsGaProvider.get(), verifyTriggerUseCaseFactoryProvider.get());
  }

  public static TvVerifyEmailPresenter_Factory create(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<VerifyEmailAnalyticsInteractorGa> verifyEmailAnalyticsGaProvider,
      Provider<VerifyTriggerUseCaseFactory> verifyTriggerUseCaseFactoryProvider) {
    return new TvVerifyEmailPresenter_Factory(authenticationUseCaseProvider, verifyEmailAnalyticsGaProvider, verifyTriggerUseCaseFactoryProvider);
  }

  /**
   * Lets callers that already hold the three values build a presenter without providers.
   */
  public static TvVerifyEmailPresenter newInstance(AuthenticationUseCase authenticationUseCase,
      VerifyEmailAnalyticsInteractorGa verifyEmailAnalyticsGa,
      VerifyTriggerUseCaseFactory verifyTriggerUseCaseFactory) {
    return new TvVerifyEmailPresenter(authenticationUseCase, verifyEmailAnalyticsGa, verifyTriggerUseCaseFactory);
  }
}
