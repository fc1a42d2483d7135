/*
 * Fills three fields of a PinPairErrorFragment using Dagger's MembersInjector contract.
 * injectMembers asks each stored provider for a value and hands it to the matching static inject
 * method, which writes the field directly. Because of that direct write, the fields must be
 * reachable from this package.
 */
package com.zalnono.f1.ui.pinPairing;

import com.zalnono.f1.di.viewmodel.TvViewModelFactory;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.ui.fonts.FontProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PinPairErrorFragment_MembersInjector implements MembersInjector<PinPairErrorFragment> {
  private final Provider<TvViewModelFactory> viewModelFactoryProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<FontProvider> fontProvider;

  private PinPairErrorFragment_MembersInjector(Provider<TvViewModelFactory> viewModelFactoryProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.fontProvider = fontProvider;
  }

  @Override
  public void injectMembers(PinPairErrorFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectFont(instance, fontProvider.get());
  }

  /**
   * This is the only way to obtain an instance, since the constructor is private.
   */
  public static MembersInjector<PinPairErrorFragment> create(
      Provider<TvViewModelFactory> viewModelFactoryProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider) {
    return new PinPairErrorFragment_MembersInjector(viewModelFactoryProvider, dictionaryProvider, fontProvider);
  }

  public static void injectViewModelFactory(PinPairErrorFragment instance,
      TvViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDictionary(PinPairErrorFragment instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectFont(PinPairErrorFragment instance, FontProvider font) {
    instance.font = font;
  }
}
