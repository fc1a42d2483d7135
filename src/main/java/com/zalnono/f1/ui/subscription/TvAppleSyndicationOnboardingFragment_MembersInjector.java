/*
 * Dependency-injection members injector for the onboarding fragment; it fills four fields on an
 * existing fragment instead of constructing one. injectMembers asks each provider for a value and
 * hands it to a static setter, which assigns the fragment field directly. The static setters can
 * also be called alone with ready-made values.
 */
package com.zalnono.f1.ui.subscription;

import com.zalnono.f1.di.viewmodel.TvViewModelFactory;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.ui.fonts.FontProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TvAppleSyndicationOnboardingFragment_MembersInjector implements MembersInjector<TvAppleSyndicationOnboardingFragment> {
  /**
   * Providers are kept unresolved until injectMembers runs, so creating the injector creates no
   * dependency.
   */
  private final Provider<TvViewModelFactory> viewModelFactoryProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<TvOnboardingViewHolder.Factory> onboardingViewHolderFactoryProvider;

  /**
   * Private, so create is the only way to obtain an injector.
   */
  private TvAppleSyndicationOnboardingFragment_MembersInjector(
      Provider<TvViewModelFactory> viewModelFactoryProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<FontProvider> fontProvider,
      Provider<TvOnboardingViewHolder.Factory> onboardingViewHolderFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.fontProvider = fontProvider;
    this.onboardingViewHolderFactoryProvider = onboardingViewHolderFactoryProvider;
  }

  /**
   * Fields are set in a fixed order: view model factory, dictionary, font, then onboarding view
   * holder factory. Every call does a fresh get on each provider, so injecting the same fragment
   * twice overwrites all four fields.
   */
  @Override
  public void injectMembers(TvAppleSyndicationOnboardingFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectFont(instance, fontProvider.get());
    injectOnboardingViewHolderFactory(instance, onboardingViewHolderFactoryProvider.get());
  }

  public static MembersInjector<TvAppleSyndicationOnboardingFragment> create(
      Provider<TvViewModelFactory> viewModelFactoryProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider,
      Provider<TvOnboardingViewHolder.Factory> onboardingViewHolderFactoryProvider) {
    return new TvAppleSyndicationOnboardingFragment_MembersInjector(viewModelFactoryProvider, dictionaryProvider, fontProvider, onboardingViewHolderFactoryProvider);
  }

  /**
   * Writes the field directly, which requires the fragment field to be visible from this package
   * rather than private.
   */
  public static void injectViewModelFactory(
      TvAppleSyndicationOnboardingFragment instance, TvViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDictionary(TvAppleSyndicationOnboardingFragment instance,
      DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectFont(TvAppleSyndicationOnboardingFragment instance, FontProvider font) {
    instance.font = font;
  }

  /**
   * Assigns the nested TvOnboardingViewHolder.Factory type, not the fragment's view model factory
   * set above.
   */
  public static void injectOnboardingViewHolderFactory(
      TvAppleSyndicationOnboardingFragment instance,
      TvOnboardingViewHolder.Factory onboardingViewHolderFactory) {
    instance.onboardingViewHolderFactory = onboardingViewHolderFactory;
  }
}
