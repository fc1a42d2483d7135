/*
 * Builds IsVerifyReminderExceededUseCase objects for dependency injection from three providers: a
 * SessionRepository, a Configuration and an AuthenticationUseCase. create only stores the
 * providers. Each get() call resolves all three again and builds a new use case. newInstance lets
 * a caller that already holds the three objects skip the providers.
 */
package com.zalnono.f1.interactors.verify_email;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IsVerifyReminderExceededUseCase_Factory implements Factory<IsVerifyReminderExceededUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  /**
   * Private, so instances come only through create; the providers are held unread until get()
   * runs.
   */
  private IsVerifyReminderExceededUseCase_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<Configuration> configurationProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.configurationProvider = configurationProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
  }

  @Override
  public IsVerifyReminderExceededUseCase get() {
    // Providers are resolved in constructor order (session repository, configuration,
    // authentication use case). If any of them throws, no use case is built.
    return newInstance(sessionRepositoryProvider.get(), configurationProvider.get(), authenticationUseCaseProvider.get());
  }

  public static IsVerifyReminderExceededUseCase_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<Configuration> configurationProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    return new IsVerifyReminderExceededUseCase_Factory(sessionRepositoryProvider, configurationProvider, authenticationUseCaseProvider);
  }

  public static IsVerifyReminderExceededUseCase newInstance(SessionRepository _sessionRepository,
      Configuration _configuration, AuthenticationUseCase _auc) {
    return new IsVerifyReminderExceededUseCase(_sessionRepository, _configuration, _auc);
  }
}
