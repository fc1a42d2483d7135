/*
 * Sets the dictionary, presenter and dialog holder fields on a VerifyEmailConfirmDialogMobile that
 * has already been constructed. create keeps one provider per field. injectMembers reads each
 * provider once and routes each value through a static inject method that writes the dialog's
 * field directly. The presenter is typed as VerifyEmailConfirmContract.Presenter, so the dialog
 * sees only that contract; the implementation that fills it is chosen wherever the provider is
 * bound.
 */
package com.zalnono.f1.ui.verify_email;

import com.zalnono.f1.dictionary.DictionaryRepo;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VerifyEmailConfirmDialogMobile_MembersInjector implements MembersInjector<VerifyEmailConfirmDialogMobile> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<VerifyEmailConfirmContract.Presenter> presenterProvider;

  private final Provider<VerifyDialogHolder> dialogHolderProvider;

  private VerifyEmailConfirmDialogMobile_MembersInjector(Provider<DictionaryRepo> dictionaryProvider,
      Provider<VerifyEmailConfirmContract.Presenter> presenterProvider,
      Provider<VerifyDialogHolder> dialogHolderProvider) {
    this.dictionaryProvider = dictionaryProvider;
    this.presenterProvider = presenterProvider;
    this.dialogHolderProvider = dialogHolderProvider;
  }

  @Override
  public void injectMembers(VerifyEmailConfirmDialogMobile instance) {
    // The order is dictionary, then presenter, then dialog holder. A second call on the same
    // dialog overwrites all three fields with new provider results.
    injectDictionary(instance, dictionaryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDialogHolder(instance, dialogHolderProvider.get());
  }

  public static MembersInjector<VerifyEmailConfirmDialogMobile> create(
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<VerifyEmailConfirmContract.Presenter> presenterProvider,
      Provider<VerifyDialogHolder> dialogHolderProvider) {
    return new VerifyEmailConfirmDialogMobile_MembersInjector(dictionaryProvider, presenterProvider, dialogHolderProvider);
  }

  public static void injectDictionary(VerifyEmailConfirmDialogMobile instance,
      DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectPresenter(VerifyEmailConfirmDialogMobile instance,
      VerifyEmailConfirmContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogHolder(VerifyEmailConfirmDialogMobile instance,
      VerifyDialogHolder dialogHolder) {
    // The holder is assigned as given, with no check here, so the dialog holds whatever the
    // provider returned.
    instance.dialogHolder = dialogHolder;
  }
}
