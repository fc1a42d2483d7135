/*
 * Supplies LanguageSwitcherImpl objects to Dagger from six dependency providers. The constructor
 * is private, so create is the only way in; it keeps the providers without calling them, and
 * nothing is resolved until get runs. get then reads each provider in turn and passes the six
 * values to newInstance, which calls the LanguageSwitcherImpl constructor with them in the same
 * order.
 */
package com.zalnono.f1.interactors.language;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LanguageSwitcherImpl_Factory implements Factory<LanguageSwitcherImpl> {
  private final Provider<BaseApplication> applicationProvider;

  private final Provider<LanguageInfoProvider> languageInfoProvider;

  private final Provider<DictionaryRepo> dictionaryRepoProvider;

  private final Provider<ComposerUseCase> composerUseCaseProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider;

  /**
   * Fields are not checked for null here, so a null provider shows up only as a
   * NullPointerException on the first get, not when the factory is made.
   */
  private LanguageSwitcherImpl_Factory(Provider<BaseApplication> applicationProvider,
      Provider<LanguageInfoProvider> languageInfoProvider,
      Provider<DictionaryRepo> dictionaryRepoProvider,
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<Configuration> configurationProvider,
      Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.languageInfoProvider = languageInfoProvider;
    this.dictionaryRepoProvider = dictionaryRepoProvider;
    this.composerUseCaseProvider = composerUseCaseProvider;
    this.configurationProvider = configurationProvider;
    this.subscriptionWidgetUseCaseProvider = subscriptionWidgetUseCaseProvider;
  }

  /**
   * Providers are read left to right, applicationProvider first and
   * subscriptionWidgetUseCaseProvider last; if one throws, the later ones are never asked and no
   * LanguageSwitcherImpl is built.
   */
  @Override
  public LanguageSwitcherImpl get() {
    return newInstance(applicationProvider.get(), languageInfoProvider.get(), dictionaryRepoProvider.get(), composerUseCaseProvider.get(), configurationProvider.get(), subscriptionWidgetUseCaseProvider.get());
  }

  public static LanguageSwitcherImpl_Factory create(
      Provider<BaseApplication> applicationProvider,
      Provider<LanguageInfoProvider> languageInfoProvider,
      Provider<DictionaryRepo> dictionaryRepoProvider,
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<Configuration> configurationProvider,
      Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider) {
    return new LanguageSwitcherImpl_Factory(applicationProvider, languageInfoProvider, dictionaryRepoProvider, composerUseCaseProvider, configurationProvider, subscriptionWidgetUseCaseProvider);
  }

  /**
   * Lets code that already holds the six dependencies build a LanguageSwitcherImpl directly,
   * bypassing the providers; the argument order must match the constructor's.
   */
  public static LanguageSwitcherImpl newInstance(BaseApplication application,
      LanguageInfoProvider languageInfoProvider, DictionaryRepo dictionaryRepo,
      ComposerUseCase composerUseCase, Configuration configuration,
      SubscriptionWidgetUseCase subscriptionWidgetUseCase) {
    return new LanguageSwitcherImpl(application, languageInfoProvider, dictionaryRepo, composerUseCase, configuration, subscriptionWidgetUseCase);
  }
}
