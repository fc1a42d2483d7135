/*
 * Injects a PinPairWelcomeFragment's view model factory, dictionary and font by direct field
 * assignment, following Dagger's MembersInjector contract. Callers obtain the injector through
 * create, then call injectMembers on each fragment. injectMembers fetches one value per provider
 * and routes it through the matching static inject method.
 */
package com.zalnono.f1.ui.pinPairing;

import com.zalnono.f1.di.viewmodel.TvViewModelFactory;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.ui.fonts.FontProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PinPairWelcomeFragment_MembersInjector implements MembersInjector<PinPairWelcomeFragment> {
  private final Provider<TvViewModelFactory> viewModelFactoryProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<FontProvider> fontProvider;

  private PinPairWelcomeFragment_MembersInjector(Provider<TvViewModelFactory> viewModelFactoryProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.fontProvider = fontProvider;
  }

  @Override
  public void injectMembers(PinPairWelcomeFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectFont(instance, fontProvider.get());
  }

  /**
   * The providers are only stored here, so creating the injector is cheap and fetching waits until
   * injectMembers.
   */
  public static MembersInjector<PinPairWelcomeFragment> create(
      Provider<TvViewModelFactory> viewModelFactoryProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider) {
    return new PinPairWelcomeFragment_MembersInjector(viewModelFactoryProvider, dictionaryProvider, fontProvider);
  }

  public static void injectViewModelFactory(PinPairWelcomeFragment instance,
      TvViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDictionary(PinPairWelcomeFragment instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  /**
   * Plain assignment with no null check; font is the last of the three fields set by
   * injectMembers.
   */
  public static void injectFont(PinPairWelcomeFragment instance, FontProvider font) {
    instance.font = font;
  }
}
