/*
 * Builds a new AboutViewModel on each get call by resolving five providers and passing the results
 * to the view model's constructor, following Dagger's Factory contract. The constructor call lives
 * in the static newInstance, so code that already holds the five values can build the model
 * without providers. get feeds newInstance freshly resolved values.
 */
package com.zalnono.f1.ui.settings;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.footer.FooterUseCase;
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  /**
   * The five fields keep providers unresolved until get is called, so constructing this factory
   * does no dependency work.
   */
  private final Provider<BaseApplication> applicationProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<FooterUseCase> footerUseCaseProvider;

  private final Provider<ConsentRelatedFeatureToggle> consentRelatedFeatureToggleProvider;

  public AboutViewModel_Factory(Provider<BaseApplication> applicationProvider,
      Provider<Configuration> configurationProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<FooterUseCase> footerUseCaseProvider,
      Provider<ConsentRelatedFeatureToggle> consentRelatedFeatureToggleProvider) {
    this.applicationProvider = applicationProvider;
    this.configurationProvider = configurationProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.footerUseCaseProvider = footerUseCaseProvider;
    this.consentRelatedFeatureToggleProvider = consentRelatedFeatureToggleProvider;
  }

  @Override
  public AboutViewModel get() {
    // Providers are resolved left to right, once per call. Because newInstance always uses new,
    // two get calls never return the same view model object, even when every provider returns
    // shared dependencies.
    return newInstance(applicationProvider.get(), configurationProvider.get(), dictionaryProvider.get(), footerUseCaseProvider.get(), consentRelatedFeatureToggleProvider.get());
  }

  public static AboutViewModel_Factory create(Provider<BaseApplication> applicationProvider,
      Provider<Configuration> configurationProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<FooterUseCase> footerUseCaseProvider,
      Provider<ConsentRelatedFeatureToggle> consentRelatedFeatureToggleProvider) {
    return new AboutViewModel_Factory(applicationProvider, configurationProvider, dictionaryProvider, footerUseCaseProvider, consentRelatedFeatureToggleProvider);
  }

  /**
   * Arguments are passed positionally in the same order as AboutViewModel's constructor, and
   * nothing here checks for null.
   */
  public static AboutViewModel newInstance(BaseApplication application,
      Configuration configuration, DictionaryRepo dictionary, FooterUseCase footerUseCase,
      ConsentRelatedFeatureToggle consentRelatedFeatureToggle) {
    return new AboutViewModel(application, configuration, dictionary, footerUseCase, consentRelatedFeatureToggle);
  }
}
