/*
 * Supplies the tablet variant, VerifyEmailDialogTablet, with the same three fields as the mobile
 * injector: a DictionaryRepo, a VerifyEmailContract.Presenter and a VerifyDialogHolder. The stored
 * providers are resolved only when injectMembers runs. Each value then goes through a public
 * static setter that writes the field directly, and a caller can use those setters alone with
 * values it already holds.
 */
package com.zalnono.f1.ui.verify_email;

import com.zalnono.f1.dictionary.DictionaryRepo;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VerifyEmailDialogTablet_MembersInjector implements MembersInjector<VerifyEmailDialogTablet> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<VerifyEmailContract.Presenter> presenterProvider;

  private final Provider<VerifyDialogHolder> dialogHolderProvider;

  private VerifyEmailDialogTablet_MembersInjector(Provider<DictionaryRepo> dictionaryProvider,
      Provider<VerifyEmailContract.Presenter> presenterProvider,
      Provider<VerifyDialogHolder> dialogHolderProvider) {
    this.dictionaryProvider = dictionaryProvider;
    this.presenterProvider = presenterProvider;
    this.dialogHolderProvider = dialogHolderProvider;
  }

  @Override
  public void injectMembers(VerifyEmailDialogTablet instance) {
    // Each provider is queried exactly once per call, in the order dictionary, presenter, holder.
    injectDictionary(instance, dictionaryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDialogHolder(instance, dialogHolderProvider.get());
  }

  public static MembersInjector<VerifyEmailDialogTablet> create(
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<VerifyEmailContract.Presenter> presenterProvider,
      Provider<VerifyDialogHolder> dialogHolderProvider) {
    return new VerifyEmailDialogTablet_MembersInjector(dictionaryProvider, presenterProvider, dialogHolderProvider);
  }

  public static void injectDictionary(VerifyEmailDialogTablet instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectPresenter(VerifyEmailDialogTablet instance,
      VerifyEmailContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogHolder(VerifyEmailDialogTablet instance,
      VerifyDialogHolder dialogHolder) {
    // The holder is stored as given, so the dialog holds whatever the provider returned.
    instance.dialogHolder = dialogHolder;
  }
}
