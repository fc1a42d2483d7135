/*
 * Creates a new LanguageSettingsViewModel on each get call from a DictionaryRepo and a
 * LanguageInfoProvider, each resolved from its stored provider at call time.
 */
package com.zalnono.f1.ui.settings;

import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageSettingsViewModel_Factory implements Factory<LanguageSettingsViewModel> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  /**
   * Despite its name, this is a Provider wrapping a LanguageInfoProvider; get unwraps it into the
   * view model's second constructor argument.
   */
  private final Provider<LanguageInfoProvider> languageInfoProvider;

  public LanguageSettingsViewModel_Factory(Provider<DictionaryRepo> dictionaryProvider,
      Provider<LanguageInfoProvider> languageInfoProvider) {
    this.dictionaryProvider = dictionaryProvider;
    this.languageInfoProvider = languageInfoProvider;
  }

  @Override
  public LanguageSettingsViewModel get() {
    // Both providers are resolved on every call, and newInstance always constructs a fresh view
    // model.
    return newInstance(dictionaryProvider.get(), languageInfoProvider.get());
  }

  public static LanguageSettingsViewModel_Factory create(
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<LanguageInfoProvider> languageInfoProvider) {
    return new LanguageSettingsViewModel_Factory(dictionaryProvider, languageInfoProvider);
  }

  /**
   * Static path for callers that already hold both values. The dictionary comes first, matching
   * the constructor's order.
   */
  public static LanguageSettingsViewModel newInstance(DictionaryRepo dictionary,
      LanguageInfoProvider languageInfoProvider) {
    return new LanguageSettingsViewModel(dictionary, languageInfoProvider);
  }
}
