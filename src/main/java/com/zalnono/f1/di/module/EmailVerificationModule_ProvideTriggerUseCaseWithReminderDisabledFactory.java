/*
 * Builds the VerifyTriggerUseCase with reminders disabled for the dependency graph. The provide
 * method here is an instance method, so the factory keeps the EmailVerificationModule itself
 * alongside three dependency providers. On get it resolves them in the order authentication,
 * reminder check, session repository, and calls the module with the results. A null return fails
 * with a NullPointerException instead of reaching the caller.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.verify_email.IsVerifyReminderExceededUseCase;
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmailVerificationModule_ProvideTriggerUseCaseWithReminderDisabledFactory implements Factory<VerifyTriggerUseCase> {
  // Module whose non-static provide method is invoked; it is passed in through create or the
  // constructor and never replaced.
  private final EmailVerificationModule module;

  private final Provider<AuthenticationUseCase> authUseCaseProvider;

  private final Provider<IsVerifyReminderExceededUseCase> reminderUseCaseProvider;

  private final Provider<SessionRepository> sessionRepoProvider;

  public EmailVerificationModule_ProvideTriggerUseCaseWithReminderDisabledFactory(
      EmailVerificationModule module, Provider<AuthenticationUseCase> authUseCaseProvider,
      Provider<IsVerifyReminderExceededUseCase> reminderUseCaseProvider,
      Provider<SessionRepository> sessionRepoProvider) {
    this.module = module;
    this.authUseCaseProvider = authUseCaseProvider;
    this.reminderUseCaseProvider = reminderUseCaseProvider;
    this.sessionRepoProvider = sessionRepoProvider;
  }

  @Override
  public VerifyTriggerUseCase get() {
    // Every call queries all three providers again, so nothing resolved earlier is reused by this
    // factory.
    return provideTriggerUseCaseWithReminderDisabled(module, authUseCaseProvider.get(), reminderUseCaseProvider.get(), sessionRepoProvider.get());
  }

  public static EmailVerificationModule_ProvideTriggerUseCaseWithReminderDisabledFactory create(
      EmailVerificationModule module, Provider<AuthenticationUseCase> authUseCaseProvider,
      Provider<IsVerifyReminderExceededUseCase> reminderUseCaseProvider,
      Provider<SessionRepository> sessionRepoProvider) {
    return new EmailVerificationModule_ProvideTriggerUseCaseWithReminderDisabledFactory(module, authUseCaseProvider, reminderUseCaseProvider, sessionRepoProvider);
  }

  // Static form for dependencies the caller already holds; only the returned value is
  // null-checked, not the arguments.
  public static VerifyTriggerUseCase provideTriggerUseCaseWithReminderDisabled(
      EmailVerificationModule instance, AuthenticationUseCase auc,
      IsVerifyReminderExceededUseCase ivreuc, SessionRepository repository) {
    return Preconditions.checkNotNull(instance.provideTriggerUseCaseWithReminderDisabled(auc, ivreuc, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
