/*
 * Supplies VerifyDialogHolder instances built from five dependencies: the factories for the
 * verify, confirm, resend and success dialogs, plus the SessionRepository. create captures one
 * provider for each dependency. get resolves all five and passes them, in that order, to
 * newInstance, which calls the holder's constructor. VerifyDialogHolder is also the type that
 * every dialog members injector in this package requests for its dialogHolder field.
 */
package com.zalnono.f1.ui.verify_email;

import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VerifyDialogHolder_Factory implements Factory<VerifyDialogHolder> {
  private final Provider<VerifyEmailDialogFactory> verifyFactoryProvider;

  private final Provider<VerifyEmailConfirmDialogFactory> confirmFactoryProvider;

  private final Provider<VerifyEmailResendDialogFactory> resendFactoryProvider;

  private final Provider<VerifyEmailSuccessDialogFactory> successFactoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * Private, so instances come only through create; nothing is resolved until get is called.
   */
  private VerifyDialogHolder_Factory(Provider<VerifyEmailDialogFactory> verifyFactoryProvider,
      Provider<VerifyEmailConfirmDialogFactory> confirmFactoryProvider,
      Provider<VerifyEmailResendDialogFactory> resendFactoryProvider,
      Provider<VerifyEmailSuccessDialogFactory> successFactoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.verifyFactoryProvider = verifyFactoryProvider;
    this.confirmFactoryProvider = confirmFactoryProvider;
    this.resendFactoryProvider = resendFactoryProvider;
    this.successFactoryProvider = successFactoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public VerifyDialogHolder get() {
    // All five providers are queried on every call, even if a given holder later shows only one
    // dialog. Each new holder receives whatever those five providers return at that moment.
    return newInstance(verifyFactoryProvider.get(), confirmFactoryProvider.get(), resendFactoryProvider.get(), successFactoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static VerifyDialogHolder_Factory create(
      Provider<VerifyEmailDialogFactory> verifyFactoryProvider,
      Provider<VerifyEmailConfirmDialogFactory> confirmFactoryProvider,
      Provider<VerifyEmailResendDialogFactory> resendFactoryProvider,
      Provider<VerifyEmailSuccessDialogFactory> successFactoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new VerifyDialogHolder_Factory(verifyFactoryProvider, confirmFactoryProvider, resendFactoryProvider, successFactoryProvider, sessionRepositoryProvider);
  }

  /**
   * This takes values that are already resolved and does no provider lookup, so a holder can be
   * built without any Provider in hand.
   */
  public static VerifyDialogHolder newInstance(VerifyEmailDialogFactory verifyFactory,
      VerifyEmailConfirmDialogFactory confirmFactory,
      VerifyEmailResendDialogFactory resendFactory,
      VerifyEmailSuccessDialogFactory successFactory, SessionRepository sessionRepository) {
    return new VerifyDialogHolder(verifyFactory, confirmFactory, resendFactory, successFactory, sessionRepository);
  }
}
