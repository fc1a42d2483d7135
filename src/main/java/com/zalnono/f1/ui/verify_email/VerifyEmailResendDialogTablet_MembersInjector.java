/*
 * Applies the same three injections to VerifyEmailResendDialogTablet: the dictionary repository,
 * the resend-contract presenter and the shared VerifyDialogHolder type. The constructor keeps the
 * providers unresolved. injectMembers resolves each provider once and sets the fields through
 * public static methods. Those methods can also be called alone with values already in hand, and
 * the order is fixed as dictionary, presenter, holder.
 */
package com.zalnono.f1.ui.verify_email;

import com.zalnono.f1.dictionary.DictionaryRepo;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VerifyEmailResendDialogTablet_MembersInjector implements MembersInjector<VerifyEmailResendDialogTablet> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<VerifyEmailResendContract.Presenter> presenterProvider;

  private final Provider<VerifyDialogHolder> dialogHolderProvider;

  private VerifyEmailResendDialogTablet_MembersInjector(
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<VerifyEmailResendContract.Presenter> presenterProvider,
      Provider<VerifyDialogHolder> dialogHolderProvider) {
    this.dictionaryProvider = dictionaryProvider;
    this.presenterProvider = presenterProvider;
    this.dialogHolderProvider = dialogHolderProvider;
  }

  @Override
  public void injectMembers(VerifyEmailResendDialogTablet instance) {
    // Each call asks every provider again. Whether this dialog and its mobile counterpart end up
    // with the same presenter or holder depends on how those providers are bound.
    injectDictionary(instance, dictionaryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDialogHolder(instance, dialogHolderProvider.get());
  }

  public static MembersInjector<VerifyEmailResendDialogTablet> create(
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<VerifyEmailResendContract.Presenter> presenterProvider,
      Provider<VerifyDialogHolder> dialogHolderProvider) {
    return new VerifyEmailResendDialogTablet_MembersInjector(dictionaryProvider, presenterProvider, dialogHolderProvider);
  }

  public static void injectDictionary(VerifyEmailResendDialogTablet instance,
      DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectPresenter(VerifyEmailResendDialogTablet instance,
      VerifyEmailResendContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogHolder(VerifyEmailResendDialogTablet instance,
      VerifyDialogHolder dialogHolder) {
    // The field is written directly from this package, so the dialog's field must not be private.
    instance.dialogHolder = dialogHolder;
  }
}
