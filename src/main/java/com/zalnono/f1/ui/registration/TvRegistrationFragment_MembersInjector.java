/*
 * Supplies an already constructed TvRegistrationFragment with its presenter, dictionary and font
 * provider through Dagger's MembersInjector contract. injectMembers pulls one value from each
 * stored Provider and passes it to a static helper that assigns the fragment's field directly.
 */
package com.zalnono.f1.ui.registration;

import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.ui.fonts.FontProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TvRegistrationFragment_MembersInjector implements MembersInjector<TvRegistrationFragment> {
  private final Provider<TvRegistrationContract.Presenter> presenterProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<FontProvider> fontProvider;

  private TvRegistrationFragment_MembersInjector(
      Provider<TvRegistrationContract.Presenter> presenterProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider) {
    this.presenterProvider = presenterProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.fontProvider = fontProvider;
  }

  public static MembersInjector<TvRegistrationFragment> create(
      Provider<TvRegistrationContract.Presenter> presenterProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider) {
    return new TvRegistrationFragment_MembersInjector(presenterProvider, dictionaryProvider, fontProvider);
  }

  @Override
  public void injectMembers(TvRegistrationFragment instance) {
    // The presenter is resolved first. If its provider throws, the dictionary and font fields are
    // left as they were.
    injectPresenter(instance, presenterProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectFont(instance, fontProvider.get());
  }

  public static void injectPresenter(TvRegistrationFragment instance,
      TvRegistrationContract.Presenter presenter) {
    // Overwrites any presenter already held, so injecting twice swaps in whatever the provider
    // returned on the second call.
    instance.presenter = presenter;
  }

  public static void injectDictionary(TvRegistrationFragment instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectFont(TvRegistrationFragment instance, FontProvider font) {
    instance.font = font;
  }
}
