/*
 * Supplies VerifyTriggerUseCaseFactory objects by fetching an AuthenticationUseCase, an
 * IsVerifyReminderExceededUseCase and a SessionRepository from providers and passing them to its
 * constructor. create only keeps the providers, and every get() builds a fresh object. The
 * reminder check arrives through its own provider, so this factory works only if something
 * supplies that type.
 */
package com.zalnono.f1.interactors.verify_email;

import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VerifyTriggerUseCaseFactory_Factory implements Factory<VerifyTriggerUseCaseFactory> {
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<IsVerifyReminderExceededUseCase> isVerifyReminderExceededUseCaseProvider;

  private final Provider<SessionRepository> sessionRepoProvider;

  private VerifyTriggerUseCaseFactory_Factory(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<IsVerifyReminderExceededUseCase> isVerifyReminderExceededUseCaseProvider,
      Provider<SessionRepository> sessionRepoProvider) {
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.isVerifyReminderExceededUseCaseProvider = isVerifyReminderExceededUseCaseProvider;
    this.sessionRepoProvider = sessionRepoProvider;
  }

  @Override
  public VerifyTriggerUseCaseFactory get() {
    // A new VerifyTriggerUseCaseFactory is built on every call, with arguments in constructor
    // order: authentication, reminder check, then session repository.
    return newInstance(authenticationUseCaseProvider.get(), isVerifyReminderExceededUseCaseProvider.get(), sessionRepoProvider.get());
  }

  public static VerifyTriggerUseCaseFactory_Factory create(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<IsVerifyReminderExceededUseCase> isVerifyReminderExceededUseCaseProvider,
      Provider<SessionRepository> sessionRepoProvider) {
    return new VerifyTriggerUseCaseFactory_Factory(authenticationUseCaseProvider, isVerifyReminderExceededUseCaseProvider, sessionRepoProvider);
  }

  /**
   * The argument order differs from IsVerifyReminderExceededUseCase_Factory.newInstance: here the
   * authentication use case comes first and the session repository last.
   */
  public static VerifyTriggerUseCaseFactory newInstance(AuthenticationUseCase _auc,
      IsVerifyReminderExceededUseCase _ivreuc, SessionRepository _sessionRepository) {
    return new VerifyTriggerUseCaseFactory(_auc, _ivreuc, _sessionRepository);
  }
}
