/*
 * Builds ConsentRelatedFeatureToggleImpl instances for Dagger. The three providers passed to
 * create are kept, and each get call pulls one value from each provider and hands them to
 * newInstance, which calls the constructor in the same argument order.
 */
package com.zalnono.f1.interactors.cmp;

import com.zalnono.f1.interactors.language.LanguageInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"UncheckedReturnValue"})
public final class ConsentRelatedFeatureToggleImpl_Factory implements Factory<ConsentRelatedFeatureToggleImpl> {
  // Held unchanged for the factory's lifetime and read only inside get.
  private final Provider<LanguageInfoProvider> languageInfoProvider;

  private final Provider<CmpPreferences> cmpPreferencesProvider;

  private final Provider<FeatureToggleListener> featureToggleListenerProvider;

  public ConsentRelatedFeatureToggleImpl_Factory(
      Provider<LanguageInfoProvider> languageInfoProvider,
      Provider<CmpPreferences> cmpPreferencesProvider,
      Provider<FeatureToggleListener> featureToggleListenerProvider) {
    this.languageInfoProvider = languageInfoProvider;
    this.cmpPreferencesProvider = cmpPreferencesProvider;
    this.featureToggleListenerProvider = featureToggleListenerProvider;
  }

  @Override
  public ConsentRelatedFeatureToggleImpl get() {
    // The providers are asked again on every call, so whether a dependency is shared or fresh is
    // decided by what each provider returns, not by this factory.
    return newInstance(languageInfoProvider.get(), cmpPreferencesProvider.get(), featureToggleListenerProvider.get());
  }

  public static ConsentRelatedFeatureToggleImpl_Factory create(
      Provider<LanguageInfoProvider> languageInfoProvider,
      Provider<CmpPreferences> cmpPreferencesProvider,
      Provider<FeatureToggleListener> featureToggleListenerProvider) {
    return new ConsentRelatedFeatureToggleImpl_Factory(languageInfoProvider, cmpPreferencesProvider, featureToggleListenerProvider);
  }

  // Builds an instance without providers, for callers that already hold the three dependencies.
  public static ConsentRelatedFeatureToggleImpl newInstance(LanguageInfoProvider languageInfoProvider,
      CmpPreferences cmpPreferences, FeatureToggleListener featureToggleListener) {
    return new ConsentRelatedFeatureToggleImpl(languageInfoProvider, cmpPreferences, featureToggleListener);
  }
}
