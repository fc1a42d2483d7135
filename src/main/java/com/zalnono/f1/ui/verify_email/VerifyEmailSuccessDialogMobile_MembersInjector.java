/*
 * Fills three fields of a VerifyEmailSuccessDialogMobile for Dagger. create keeps providers for
 * the dictionary, the verify-email presenter and the dialog holder. injectMembers fetches one
 * value from each and passes it to the matching static inject method, which assigns the field
 * directly.
 */
package com.zalnono.f1.ui.verify_email;

import com.zalnono.f1.dictionary.DictionaryRepo;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VerifyEmailSuccessDialogMobile_MembersInjector implements MembersInjector<VerifyEmailSuccessDialogMobile> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<VerifyEmailContract.Presenter> presenterProvider;

  private final Provider<VerifyDialogHolder> dialogHolderProvider;

  private VerifyEmailSuccessDialogMobile_MembersInjector(Provider<DictionaryRepo> dictionaryProvider,
      Provider<VerifyEmailContract.Presenter> presenterProvider,
      Provider<VerifyDialogHolder> dialogHolderProvider) {
    this.dictionaryProvider = dictionaryProvider;
    this.presenterProvider = presenterProvider;
    this.dialogHolderProvider = dialogHolderProvider;
  }

  /**
   * Fields are set in the order dictionary, presenter, dialog holder. No value is checked, so a
   * null from a provider is stored as is and overwrites any earlier value.
   */
  @Override
  public void injectMembers(VerifyEmailSuccessDialogMobile instance) {
    injectDictionary(instance, dictionaryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDialogHolder(instance, dialogHolderProvider.get());
  }

  public static MembersInjector<VerifyEmailSuccessDialogMobile> create(
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<VerifyEmailContract.Presenter> presenterProvider,
      Provider<VerifyDialogHolder> dialogHolderProvider) {
    return new VerifyEmailSuccessDialogMobile_MembersInjector(dictionaryProvider, presenterProvider, dialogHolderProvider);
  }

  /**
   * Writes the field directly, so it must be visible from this package. Being static, it can set
   * this one field without an injector instance.
   */
  public static void injectDictionary(VerifyEmailSuccessDialogMobile instance,
      DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectPresenter(VerifyEmailSuccessDialogMobile instance,
      VerifyEmailContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogHolder(VerifyEmailSuccessDialogMobile instance,
      VerifyDialogHolder dialogHolder) {
    instance.dialogHolder = dialogHolder;
  }
}
