/*
 * Lets Dagger build TvAppleSyndicationTokenRefreshViewModel. create stores one Provider each for
 * the authentication use case, the entitlement use case and the session repository. Each get
 * resolves all three in constructor order and hands them to newInstance. No instance is cached, so
 * every get yields a new view model.
 */
package com.zalnono.f1.ui.pinPairing;

import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds the token refresh view model from the account, entitlement and session dependencies.
 */
public final class TvAppleSyndicationTokenRefreshViewModel_Factory implements Factory<TvAppleSyndicationTokenRefreshViewModel> {
  /**
   * Held as providers, so the dependencies are looked up on each get rather than when the factory
   * is built.
   */
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * Private, so factories come only from create.
   */
  private TvAppleSyndicationTokenRefreshViewModel_Factory(Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public TvAppleSyndicationTokenRefreshViewModel get() {
    return newInstance(authenticationUseCaseProvider.get(), entitlementUseCaseProvider.get(), sessionRepositoryProvider.get());
  }

  public static TvAppleSyndicationTokenRefreshViewModel_Factory create(Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new TvAppleSyndicationTokenRefreshViewModel_Factory(authenticationUseCaseProvider, entitlementUseCaseProvider, sessionRepositoryProvider);
  }

  /**
   * Constructs from dependencies already resolved; get delegates here, so both paths build the
   * view model alike.
   */
  public static TvAppleSyndicationTokenRefreshViewModel newInstance(AuthenticationUseCase authenticationUseCase,
      EntitlementUseCase entitlementUseCase,
      SessionRepository sessionRepository) {
    return new TvAppleSyndicationTokenRefreshViewModel(authenticationUseCase, entitlementUseCase, sessionRepository);
  }
}
