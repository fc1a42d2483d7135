/*
 * Injects VerifyEmailConfirmDialogTablet with the same three dependencies as its mobile
 * counterpart: a DictionaryRepo, a VerifyEmailConfirmContract.Presenter and a VerifyDialogHolder.
 * The constructor only stores the providers. injectMembers resolves them and writes the fields
 * through the public static inject methods. Because those methods take plain values, any one field
 * can be set on its own without a provider.
 */
package com.zalnono.f1.ui.verify_email;

import com.zalnono.f1.dictionary.DictionaryRepo;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VerifyEmailConfirmDialogTablet_MembersInjector implements MembersInjector<VerifyEmailConfirmDialogTablet> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<VerifyEmailConfirmContract.Presenter> presenterProvider;

  private final Provider<VerifyDialogHolder> dialogHolderProvider;

  private VerifyEmailConfirmDialogTablet_MembersInjector(
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<VerifyEmailConfirmContract.Presenter> presenterProvider,
      Provider<VerifyDialogHolder> dialogHolderProvider) {
    this.dictionaryProvider = dictionaryProvider;
    this.presenterProvider = presenterProvider;
    this.dialogHolderProvider = dialogHolderProvider;
  }

  @Override
  public void injectMembers(VerifyEmailConfirmDialogTablet instance) {
    // Each provider is resolved once per call, in the order dictionary, presenter, holder. Which
    // objects are shared between dialogs therefore depends on how the providers are bound, not on
    // this class.
    injectDictionary(instance, dictionaryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDialogHolder(instance, dialogHolderProvider.get());
  }

  public static MembersInjector<VerifyEmailConfirmDialogTablet> create(
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<VerifyEmailConfirmContract.Presenter> presenterProvider,
      Provider<VerifyDialogHolder> dialogHolderProvider) {
    return new VerifyEmailConfirmDialogTablet_MembersInjector(dictionaryProvider, presenterProvider, dialogHolderProvider);
  }

  public static void injectDictionary(VerifyEmailConfirmDialogTablet instance,
      DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectPresenter(VerifyEmailConfirmDialogTablet instance,
      VerifyEmailConfirmContract.Presenter presenter) {
    // The dialog receives the presenter only through its contract type, not as a concrete class.
    instance.presenter = presenter;
  }

  public static void injectDialogHolder(VerifyEmailConfirmDialogTablet instance,
      VerifyDialogHolder dialogHolder) {
    // The dialog's field is written directly, so it must be reachable from this package.
    instance.dialogHolder = dialogHolder;
  }
}
