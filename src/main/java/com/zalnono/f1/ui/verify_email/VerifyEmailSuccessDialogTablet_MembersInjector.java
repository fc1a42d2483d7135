/*
 * Fills the dictionary, presenter and dialog holder fields of a VerifyEmailSuccessDialogTablet for
 * Dagger. create stores one provider per field. injectMembers resolves each provider once and
 * routes the value through a static inject method that assigns the field directly.
 */
package com.zalnono.f1.ui.verify_email;

import com.zalnono.f1.dictionary.DictionaryRepo;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VerifyEmailSuccessDialogTablet_MembersInjector implements MembersInjector<VerifyEmailSuccessDialogTablet> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<VerifyEmailContract.Presenter> presenterProvider;

  private final Provider<VerifyDialogHolder> dialogHolderProvider;

  private VerifyEmailSuccessDialogTablet_MembersInjector(Provider<DictionaryRepo> dictionaryProvider,
      Provider<VerifyEmailContract.Presenter> presenterProvider,
      Provider<VerifyDialogHolder> dialogHolderProvider) {
    this.dictionaryProvider = dictionaryProvider;
    this.presenterProvider = presenterProvider;
    this.dialogHolderProvider = dialogHolderProvider;
  }

  /**
   * Each call queries all three providers again in the order dictionary, presenter, dialog holder.
   * Injecting the same dialog twice therefore replaces every field, and a null result is stored
   * unchecked.
   */
  @Override
  public void injectMembers(VerifyEmailSuccessDialogTablet instance) {
    injectDictionary(instance, dictionaryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDialogHolder(instance, dialogHolderProvider.get());
  }

  public static MembersInjector<VerifyEmailSuccessDialogTablet> create(
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<VerifyEmailContract.Presenter> presenterProvider,
      Provider<VerifyDialogHolder> dialogHolderProvider) {
    return new VerifyEmailSuccessDialogTablet_MembersInjector(dictionaryProvider, presenterProvider, dialogHolderProvider);
  }

  /**
   * Plain field assignment, so the field must be reachable from this package. It does not depend
   * on the other two fields being set first.
   */
  public static void injectDictionary(VerifyEmailSuccessDialogTablet instance,
      DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectPresenter(VerifyEmailSuccessDialogTablet instance,
      VerifyEmailContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogHolder(VerifyEmailSuccessDialogTablet instance,
      VerifyDialogHolder dialogHolder) {
    instance.dialogHolder = dialogHolder;
  }
}
