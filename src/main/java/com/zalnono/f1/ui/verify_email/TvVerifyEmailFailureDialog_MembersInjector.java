/*
 * Supplies a TvVerifyEmailFailureDialog with a dictionary repository, a presenter and a font
 * provider, member for member like the plain verify-email dialog's injector. create keeps the
 * three providers. injectMembers reads them in order and passes each value to a static setter that
 * assigns the dialog's field.
 */
package com.zalnono.f1.ui.verify_email;

import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.ui.fonts.FontProvider;
import com.zalnono.f1.ui.verify_email.TvVerifyEmailContract.Presenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TvVerifyEmailFailureDialog_MembersInjector implements MembersInjector<TvVerifyEmailFailureDialog> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  /**
   * Uses the same TvVerifyEmailContract.Presenter type as the plain dialog, not a separate failure
   * contract, so both dialogs accept the same presenter type.
   */
  private final Provider<Presenter> presenterProvider;

  private final Provider<FontProvider> fontProvider;

  private TvVerifyEmailFailureDialog_MembersInjector(Provider<DictionaryRepo> dictionaryProvider,
      Provider<Presenter> presenterProvider, Provider<FontProvider> fontProvider) {
    this.dictionaryProvider = dictionaryProvider;
    this.presenterProvider = presenterProvider;
    this.fontProvider = fontProvider;
  }

  @Override
  public void injectMembers(TvVerifyEmailFailureDialog instance) {
    // The dictionary is always fetched first. If a provider throws, the fields after it stay
    // unset.
    injectDictionary(instance, dictionaryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFont(instance, fontProvider.get());
  }

  public static MembersInjector<TvVerifyEmailFailureDialog> create(
      Provider<DictionaryRepo> dictionaryProvider, Provider<Presenter> presenterProvider,
      Provider<FontProvider> fontProvider) {
    return new TvVerifyEmailFailureDialog_MembersInjector(dictionaryProvider, presenterProvider, fontProvider);
  }

  public static void injectDictionary(TvVerifyEmailFailureDialog instance,
      DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectPresenter(TvVerifyEmailFailureDialog instance, Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The field is named font although its type is FontProvider.
   */
  public static void injectFont(TvVerifyEmailFailureDialog instance, FontProvider font) {
    instance.font = font;
  }
}
