/*
 * Supplies a TvVerifyEmailDialog with its dictionary repository, its verify-email presenter and
 * its font provider. create keeps three providers. injectMembers takes one value from each, in
 * that order, and passes it to a static setter that writes the dialog's field directly.
 */
package com.zalnono.f1.ui.verify_email;

import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.ui.fonts.FontProvider;
import com.zalnono.f1.ui.verify_email.TvVerifyEmailContract.Presenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TvVerifyEmailDialog_MembersInjector implements MembersInjector<TvVerifyEmailDialog> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  /**
   * Typed by the Presenter interface imported from TvVerifyEmailContract, so the dialog receives
   * whatever implementation is bound to that interface.
   */
  private final Provider<Presenter> presenterProvider;

  private final Provider<FontProvider> fontProvider;

  private TvVerifyEmailDialog_MembersInjector(Provider<DictionaryRepo> dictionaryProvider,
      Provider<Presenter> presenterProvider, Provider<FontProvider> fontProvider) {
    this.dictionaryProvider = dictionaryProvider;
    this.presenterProvider = presenterProvider;
    this.fontProvider = fontProvider;
  }

  @Override
  public void injectMembers(TvVerifyEmailDialog instance) {
    // A provider that throws leaves the later fields unset, because the assignments happen one at
    // a time.
    injectDictionary(instance, dictionaryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFont(instance, fontProvider.get());
  }

  public static MembersInjector<TvVerifyEmailDialog> create(Provider<DictionaryRepo> dictionaryProvider,
      Provider<Presenter> presenterProvider, Provider<FontProvider> fontProvider) {
    return new TvVerifyEmailDialog_MembersInjector(dictionaryProvider, presenterProvider, fontProvider);
  }

  public static void injectDictionary(TvVerifyEmailDialog instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  /**
   * Stores any TvVerifyEmailContract.Presenter as given, null included.
   */
  public static void injectPresenter(TvVerifyEmailDialog instance, Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFont(TvVerifyEmailDialog instance, FontProvider font) {
    instance.font = font;
  }
}
