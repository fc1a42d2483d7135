/*
 * Sets the view model factory, dictionary and font fields of a PinPairLoadingFragment through
 * Dagger's MembersInjector contract. The three providers are captured once at creation.
 * injectMembers then pulls one value from each and passes it to a static setter that assigns the
 * field with no checks.
 */
package com.zalnono.f1.ui.pinPairing;

import com.zalnono.f1.di.viewmodel.TvViewModelFactory;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.ui.fonts.FontProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PinPairLoadingFragment_MembersInjector implements MembersInjector<PinPairLoadingFragment> {
  private final Provider<TvViewModelFactory> viewModelFactoryProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<FontProvider> fontProvider;

  private PinPairLoadingFragment_MembersInjector(Provider<TvViewModelFactory> viewModelFactoryProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.fontProvider = fontProvider;
  }

  @Override
  public void injectMembers(PinPairLoadingFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectFont(instance, fontProvider.get());
  }

  /**
   * Only wraps the given providers; nothing is fetched from them until injectMembers runs.
   */
  public static MembersInjector<PinPairLoadingFragment> create(
      Provider<TvViewModelFactory> viewModelFactoryProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider) {
    return new PinPairLoadingFragment_MembersInjector(viewModelFactoryProvider, dictionaryProvider, fontProvider);
  }

  /**
   * Public and static, so a single field can be set without a MembersInjector instance.
   */
  public static void injectViewModelFactory(PinPairLoadingFragment instance,
      TvViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDictionary(PinPairLoadingFragment instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectFont(PinPairLoadingFragment instance, FontProvider font) {
    instance.font = font;
  }
}
