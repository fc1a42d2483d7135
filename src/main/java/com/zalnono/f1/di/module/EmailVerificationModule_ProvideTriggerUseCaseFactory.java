/*
 * Supplies a VerifyTriggerUseCase from EmailVerificationModule.provideTriggerUseCase, combining an
 * AuthenticationUseCase, an IsVerifyReminderExceededUseCase and a SessionRepository. create keeps
 * the module and the three providers. get() resolves them in that order on every call and passes
 * them to the static provideTriggerUseCase, which invokes the module and throws a
 * NullPointerException if it returns null.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.verify_email.IsVerifyReminderExceededUseCase;
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EmailVerificationModule_ProvideTriggerUseCaseFactory implements Factory<VerifyTriggerUseCase> {
  private final EmailVerificationModule module;

  private final Provider<AuthenticationUseCase> authUseCaseProvider;

  private final Provider<IsVerifyReminderExceededUseCase> reminderUseCaseProvider;

  private final Provider<SessionRepository> sessionRepoProvider;

  private EmailVerificationModule_ProvideTriggerUseCaseFactory(EmailVerificationModule module,
      Provider<AuthenticationUseCase> authUseCaseProvider,
      Provider<IsVerifyReminderExceededUseCase> reminderUseCaseProvider,
      Provider<SessionRepository> sessionRepoProvider) {
    this.module = module;
    this.authUseCaseProvider = authUseCaseProvider;
    this.reminderUseCaseProvider = reminderUseCaseProvider;
    this.sessionRepoProvider = sessionRepoProvider;
  }

  @Override
  public VerifyTriggerUseCase get() {
    // The reminder use case comes from reminderUseCaseProvider but reaches the module as
    // isVerifyReminderExceededUsedCase. Only the position links them, so the argument order must
    // follow the module method.
    return provideTriggerUseCase(module, authUseCaseProvider.get(), reminderUseCaseProvider.get(), sessionRepoProvider.get());
  }

  public static EmailVerificationModule_ProvideTriggerUseCaseFactory create(
      EmailVerificationModule module, Provider<AuthenticationUseCase> authUseCaseProvider,
      Provider<IsVerifyReminderExceededUseCase> reminderUseCaseProvider,
      Provider<SessionRepository> sessionRepoProvider) {
    return new EmailVerificationModule_ProvideTriggerUseCaseFactory(module, authUseCaseProvider, reminderUseCaseProvider, sessionRepoProvider);
  }

  /**
   * Lets a caller that already has the three dependencies build the use case without providers. No
   * instance is cached, so each call runs the module method.
   */
  public static VerifyTriggerUseCase provideTriggerUseCase(EmailVerificationModule instance,
      AuthenticationUseCase authUseCase,
      IsVerifyReminderExceededUseCase isVerifyReminderExceededUsedCase,
      SessionRepository sessionRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideTriggerUseCase(authUseCase, isVerifyReminderExceededUsedCase, sessionRepository));
  }
}
