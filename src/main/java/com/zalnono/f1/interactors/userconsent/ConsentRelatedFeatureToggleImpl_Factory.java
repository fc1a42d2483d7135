/*
 * Supplies ConsentRelatedFeatureToggleImpl objects to the dependency graph from three providers.
 * create keeps the providers, get asks each for a value in turn and passes the three to
 * newInstance, and newInstance calls the constructor. Nothing is cached here, so repeated get
 * calls can yield different instances.
 */
package com.zalnono.f1.interactors.userconsent;

import com.zalnono.f1.interactors.language.LanguageInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for ConsentRelatedFeatureToggleImpl; every get() builds a new instance from the providers.
 */
public final class ConsentRelatedFeatureToggleImpl_Factory implements Factory<ConsentRelatedFeatureToggleImpl> {
  /**
   * The doubled Provider in the name comes from the dependency type itself being
   * LanguageInfoProvider.
   */
  private final Provider<LanguageInfoProvider> languageInfoProviderProvider;

  private final Provider<CmpPreferences> cmpPreferencesProvider;

  private final Provider<FeatureToggleListener> featureToggleListenerProvider;

  /**
   * Private; create is the only way in.
   */
  private ConsentRelatedFeatureToggleImpl_Factory(Provider<LanguageInfoProvider> languageInfoProviderProvider, Provider<CmpPreferences> cmpPreferencesProvider, Provider<FeatureToggleListener> featureToggleListenerProvider) {
    this.languageInfoProviderProvider = languageInfoProviderProvider;
    this.cmpPreferencesProvider = cmpPreferencesProvider;
    this.featureToggleListenerProvider = featureToggleListenerProvider;
  }

  @Override
  public ConsentRelatedFeatureToggleImpl get() {
    return newInstance(languageInfoProviderProvider.get(), cmpPreferencesProvider.get(), featureToggleListenerProvider.get());
  }

  public static ConsentRelatedFeatureToggleImpl_Factory create(Provider<LanguageInfoProvider> languageInfoProviderProvider, Provider<CmpPreferences> cmpPreferencesProvider, Provider<FeatureToggleListener> featureToggleListenerProvider) {
    return new ConsentRelatedFeatureToggleImpl_Factory(languageInfoProviderProvider, cmpPreferencesProvider, featureToggleListenerProvider);
  }

  /**
   * Callable without the factory, taking ready values in the constructor's own order.
   */
  public static ConsentRelatedFeatureToggleImpl newInstance(LanguageInfoProvider languageInfoProvider, CmpPreferences cmpPreferences, FeatureToggleListener featureToggleListener) {
    return new ConsentRelatedFeatureToggleImpl(languageInfoProvider, cmpPreferences, featureToggleListener);
  }
}
