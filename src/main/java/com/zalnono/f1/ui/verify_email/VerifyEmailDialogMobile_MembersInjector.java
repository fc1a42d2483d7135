/*
 * Writes the dictionary, presenter and dialog holder fields into a VerifyEmailDialogMobile once it
 * exists. create collects three providers. injectMembers resolves each one and delegates to the
 * matching static inject method, which assigns the dialog's field directly. The presenter field
 * holds a VerifyEmailContract.Presenter, and the concrete object is whatever that provider is
 * bound to.
 */
package com.zalnono.f1.ui.verify_email;

import com.zalnono.f1.dictionary.DictionaryRepo;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VerifyEmailDialogMobile_MembersInjector implements MembersInjector<VerifyEmailDialogMobile> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<VerifyEmailContract.Presenter> presenterProvider;

  private final Provider<VerifyDialogHolder> dialogHolderProvider;

  private VerifyEmailDialogMobile_MembersInjector(Provider<DictionaryRepo> dictionaryProvider,
      Provider<VerifyEmailContract.Presenter> presenterProvider,
      Provider<VerifyDialogHolder> dialogHolderProvider) {
    this.dictionaryProvider = dictionaryProvider;
    this.presenterProvider = presenterProvider;
    this.dialogHolderProvider = dialogHolderProvider;
  }

  @Override
  public void injectMembers(VerifyEmailDialogMobile instance) {
    // The fixed sequence is dictionary, presenter, dialog holder. Calling this again on the same
    // dialog replaces all three fields.
    injectDictionary(instance, dictionaryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDialogHolder(instance, dialogHolderProvider.get());
  }

  public static MembersInjector<VerifyEmailDialogMobile> create(
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<VerifyEmailContract.Presenter> presenterProvider,
      Provider<VerifyDialogHolder> dialogHolderProvider) {
    return new VerifyEmailDialogMobile_MembersInjector(dictionaryProvider, presenterProvider, dialogHolderProvider);
  }

  public static void injectDictionary(VerifyEmailDialogMobile instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectPresenter(VerifyEmailDialogMobile instance,
      VerifyEmailContract.Presenter presenter) {
    // This is a plain field assignment, so the dialog's presenter field must be visible from this
    // package.
    instance.presenter = presenter;
  }

  public static void injectDialogHolder(VerifyEmailDialogMobile instance,
      VerifyDialogHolder dialogHolder) {
    instance.dialogHolder = dialogHolder;
  }
}
