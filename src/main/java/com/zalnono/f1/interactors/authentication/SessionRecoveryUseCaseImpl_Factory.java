/*
 * Builds SessionRecoveryUseCaseImpl instances for Dagger from providers of the session repository,
 * the authentication use case, the entitlement use case and the location use case. The private
 * constructor only stores the providers. get() resolves them in that order and passes them to
 * newInstance, which calls the constructor. create() is how the factory itself is made.
 */
package com.zalnono.f1.interactors.authentication;

import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The providers are kept and read only in get(). The authentication use case is therefore not
 * requested when this factory is built, only when a recovery use case is.
 */
public final class SessionRecoveryUseCaseImpl_Factory implements Factory<SessionRecoveryUseCaseImpl> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  private SessionRecoveryUseCaseImpl_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
  }

  @Override
  public SessionRecoveryUseCaseImpl get() {
    // Each call builds a new SessionRecoveryUseCaseImpl. If the repository provider throws, the
    // remaining three are never called.
    return newInstance(sessionRepositoryProvider.get(), authenticationUseCaseProvider.get(), entitlementUseCaseProvider.get(), locationUseCaseProvider.get());
  }

  public static SessionRecoveryUseCaseImpl_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider) {
    return new SessionRecoveryUseCaseImpl_Factory(sessionRepositoryProvider, authenticationUseCaseProvider, entitlementUseCaseProvider, locationUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold the resolved dependencies.
   */
  public static SessionRecoveryUseCaseImpl newInstance(SessionRepository sessionRepository,
      AuthenticationUseCase authenticationUseCase, EntitlementUseCase entitlementUseCase,
      LocationUseCase locationUseCase) {
    return new SessionRecoveryUseCaseImpl(sessionRepository, authenticationUseCase, entitlementUseCase, locationUseCase);
  }
}
