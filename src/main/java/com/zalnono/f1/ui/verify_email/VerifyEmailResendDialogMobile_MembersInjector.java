/*
 * Fills an already constructed VerifyEmailResendDialogMobile with a DictionaryRepo, a
 * VerifyEmailResendContract.Presenter and a VerifyDialogHolder. create stores one provider per
 * field. injectMembers resolves them in turn and writes each value through a static inject method
 * that assigns the dialog's field directly. The dialog sees its presenter only as the resend
 * contract, and the binding of that provider decides the implementation.
 */
package com.zalnono.f1.ui.verify_email;

import com.zalnono.f1.dictionary.DictionaryRepo;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VerifyEmailResendDialogMobile_MembersInjector implements MembersInjector<VerifyEmailResendDialogMobile> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<VerifyEmailResendContract.Presenter> presenterProvider;

  private final Provider<VerifyDialogHolder> dialogHolderProvider;

  private VerifyEmailResendDialogMobile_MembersInjector(
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<VerifyEmailResendContract.Presenter> presenterProvider,
      Provider<VerifyDialogHolder> dialogHolderProvider) {
    this.dictionaryProvider = dictionaryProvider;
    this.presenterProvider = presenterProvider;
    this.dialogHolderProvider = dialogHolderProvider;
  }

  @Override
  public void injectMembers(VerifyEmailResendDialogMobile instance) {
    // Fields are set in the order dictionary, presenter, holder. Repeating the call on the same
    // dialog replaces all three fields with fresh provider results.
    injectDictionary(instance, dictionaryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDialogHolder(instance, dialogHolderProvider.get());
  }

  public static MembersInjector<VerifyEmailResendDialogMobile> create(
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<VerifyEmailResendContract.Presenter> presenterProvider,
      Provider<VerifyDialogHolder> dialogHolderProvider) {
    return new VerifyEmailResendDialogMobile_MembersInjector(dictionaryProvider, presenterProvider, dialogHolderProvider);
  }

  public static void injectDictionary(VerifyEmailResendDialogMobile instance,
      DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectPresenter(VerifyEmailResendDialogMobile instance,
      VerifyEmailResendContract.Presenter presenter) {
    // The presenter is stored as given, with no check, so a null value from the provider stays
    // null in the dialog.
    instance.presenter = presenter;
  }

  public static void injectDialogHolder(VerifyEmailResendDialogMobile instance,
      VerifyDialogHolder dialogHolder) {
    instance.dialogHolder = dialogHolder;
  }
}
