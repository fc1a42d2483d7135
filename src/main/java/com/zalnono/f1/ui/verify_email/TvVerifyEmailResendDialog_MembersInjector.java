/*
 * Supplies a TvVerifyEmailResendDialog with a dictionary repository, a resend presenter and a font
 * provider. create keeps the three providers. injectMembers pulls one value from each, in that
 * order, and hands it to a static setter that writes the dialog's field directly.
 */
package com.zalnono.f1.ui.verify_email;

import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.ui.fonts.FontProvider;
import com.zalnono.f1.ui.verify_email.TvVerifyEmailResendContract.Presenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TvVerifyEmailResendDialog_MembersInjector implements MembersInjector<TvVerifyEmailResendDialog> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  /**
   * Typed by TvVerifyEmailResendContract.Presenter, not the TvVerifyEmailContract one used by the
   * other verify-email dialogs, so a presenter bound for the main verify flow cannot be supplied
   * here.
   */
  private final Provider<Presenter> presenterProvider;

  private final Provider<FontProvider> fontProvider;

  private TvVerifyEmailResendDialog_MembersInjector(Provider<DictionaryRepo> dictionaryProvider,
      Provider<Presenter> presenterProvider, Provider<FontProvider> fontProvider) {
    this.dictionaryProvider = dictionaryProvider;
    this.presenterProvider = presenterProvider;
    this.fontProvider = fontProvider;
  }

  @Override
  public void injectMembers(TvVerifyEmailResendDialog instance) {
    // The assignments are sequential with no rollback, so a failing provider leaves the fields
    // after it unchanged.
    injectDictionary(instance, dictionaryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFont(instance, fontProvider.get());
  }

  public static MembersInjector<TvVerifyEmailResendDialog> create(
      Provider<DictionaryRepo> dictionaryProvider, Provider<Presenter> presenterProvider,
      Provider<FontProvider> fontProvider) {
    return new TvVerifyEmailResendDialog_MembersInjector(dictionaryProvider, presenterProvider, fontProvider);
  }

  public static void injectDictionary(TvVerifyEmailResendDialog instance,
      DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  /**
   * Direct assignment with no null check, so the dialog gets whatever value is passed in.
   */
  public static void injectPresenter(TvVerifyEmailResendDialog instance, Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFont(TvVerifyEmailResendDialog instance, FontProvider font) {
    instance.font = font;
  }
}
