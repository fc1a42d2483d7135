/*
 * Fills three fields of a TvVerifyEmailSuccessDialog that was constructed elsewhere, under
 * Dagger's MembersInjector contract. create keeps providers for the dictionary repository, the
 * analytics interactor and the font provider. injectMembers takes one value from each provider and
 * hands it to a public static inject method, which assigns the dialog's field directly. A caller
 * that already holds a value can therefore set a single field without building an injector.
 */
package com.zalnono.f1.ui.verify_email;

import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorGa;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.ui.fonts.FontProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TvVerifyEmailSuccessDialog_MembersInjector implements MembersInjector<TvVerifyEmailSuccessDialog> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<VerifyEmailAnalyticsInteractorGa> verifyEmailAnalyticsGaProvider;

  private final Provider<FontProvider> fontProvider;

  private TvVerifyEmailSuccessDialog_MembersInjector(Provider<DictionaryRepo> dictionaryProvider,
      Provider<VerifyEmailAnalyticsInteractorGa> verifyEmailAnalyticsGaProvider,
      Provider<FontProvider> fontProvider) {
    this.dictionaryProvider = dictionaryProvider;
    this.verifyEmailAnalyticsGaProvider = verifyEmailAnalyticsGaProvider;
    this.fontProvider = fontProvider;
  }

  @Override
  public void injectMembers(TvVerifyEmailSuccessDialog instance) {
    // The fields are set in a fixed order: dictionary, analytics, then font. Injecting the same
    // dialog twice replaces all three fields with new provider results.
    injectDictionary(instance, dictionaryProvider.get());
    injectVerifyEmailAnalyticsGa(instance, verifyEmailAnalyticsGaProvider.get());
    injectFont(instance, fontProvider.get());
  }

  public static MembersInjector<TvVerifyEmailSuccessDialog> create(
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<VerifyEmailAnalyticsInteractorGa> verifyEmailAnalyticsGaProvider,
      Provider<FontProvider> fontProvider) {
    return new TvVerifyEmailSuccessDialog_MembersInjector(dictionaryProvider, verifyEmailAnalyticsGaProvider, fontProvider);
  }

  public static void injectDictionary(TvVerifyEmailSuccessDialog instance, DictionaryRepo dictionary) {
    // This assigns the field directly, so the dialog's field must be visible from this package;
    // the value is stored as given.
    instance.dictionary = dictionary;
  }

  public static void injectVerifyEmailAnalyticsGa(TvVerifyEmailSuccessDialog instance,
      VerifyEmailAnalyticsInteractorGa verifyEmailAnalyticsGa) {
    instance.verifyEmailAnalyticsGa = verifyEmailAnalyticsGa;
  }

  public static void injectFont(TvVerifyEmailSuccessDialog instance, FontProvider font) {
    // The parameter named font is a FontProvider, and it lands in the field of the same name.
    instance.font = font;
  }
}
