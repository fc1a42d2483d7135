/*
 * Supplies TargetedUserConsentUseCaseImpl objects to the dependency graph. create stores five
 * providers, get draws one value from each, and newInstance passes them to the constructor. Every
 * get therefore yields a fresh use case, and with it its own popup flag and coroutine scope.
 */
package com.zalnono.f1.interactors.userconsent;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds providers only, never a built instance.
 */
public final class TargetedUserConsentUseCaseImpl_Factory implements Factory<TargetedUserConsentUseCaseImpl> {
  /**
   * The configuration feeds the popup toggle, the target countries and the support page that the
   * use case reads.
   */
  private final Provider<Configuration> configurationProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  /**
   * Supplies the logging use case whose consent lookup and acceptance registration the popup flow
   * relies on.
   */
  private final Provider<TargetedUserConsentLoggingUseCase> targetedUserConsentLoggingUseCaseProvider;

  /**
   * Private; instances come from create.
   */
  private TargetedUserConsentUseCaseImpl_Factory(Provider<Configuration> configurationProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<TargetedUserConsentLoggingUseCase> targetedUserConsentLoggingUseCaseProvider) {
    this.configurationProvider = configurationProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.targetedUserConsentLoggingUseCaseProvider = targetedUserConsentLoggingUseCaseProvider;
  }

  @Override
  public TargetedUserConsentUseCaseImpl get() {
    // Order is configuration, session repository, entitlement, authentication, then logging use
    // case, the same order as the constructor.
    return newInstance(configurationProvider.get(), sessionRepositoryProvider.get(), entitlementUseCaseProvider.get(), authenticationUseCaseProvider.get(), targetedUserConsentLoggingUseCaseProvider.get());
  }

  public static TargetedUserConsentUseCaseImpl_Factory create(
      Provider<Configuration> configurationProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<TargetedUserConsentLoggingUseCase> targetedUserConsentLoggingUseCaseProvider) {
    return new TargetedUserConsentUseCaseImpl_Factory(configurationProvider, sessionRepositoryProvider, entitlementUseCaseProvider, authenticationUseCaseProvider, targetedUserConsentLoggingUseCaseProvider);
  }

  /**
   * Lets callers build the use case from ready values without providers.
   */
  public static TargetedUserConsentUseCaseImpl newInstance(Configuration configuration,
      SessionRepository sessionRepository, EntitlementUseCase entitlementUseCase,
      AuthenticationUseCase authenticationUseCase,
      TargetedUserConsentLoggingUseCase targetedUserConsentLoggingUseCase) {
    return new TargetedUserConsentUseCaseImpl(configuration, sessionRepository, entitlementUseCase, authenticationUseCase, targetedUserConsentLoggingUseCase);
  }
}
