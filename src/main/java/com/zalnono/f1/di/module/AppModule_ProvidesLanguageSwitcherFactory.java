/*
 * Builds a LanguageSwitcher from five inputs: a LanguageInfoProvider, a DictionaryRepo, a
 * ComposerUseCase, a Configuration and a SubscriptionWidgetUseCase. create records the module and
 * the five providers. Each get() resolves all five and hands them to the static
 * providesLanguageSwitcher, which forwards them to AppModule.providesLanguageSwitcher and throws a
 * NullPointerException on a null result. Nothing is cached, so each get() returns whatever the
 * module builds from the values resolved at that moment.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.interactors.language.LanguageSwitcher;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesLanguageSwitcherFactory implements Factory<LanguageSwitcher> {
  private final AppModule module;

  /**
   * This field has no Provider suffix in its name, but it holds a provider of LanguageInfoProvider
   * rather than the value itself, and get() must call .get() on it.
   */
  private final Provider<LanguageInfoProvider> languageInfoProvider;

  private final Provider<DictionaryRepo> dictionaryRepoProvider;

  private final Provider<ComposerUseCase> composerUseCaseProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider;

  private AppModule_ProvidesLanguageSwitcherFactory(AppModule module,
      Provider<LanguageInfoProvider> languageInfoProvider,
      Provider<DictionaryRepo> dictionaryRepoProvider,
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<Configuration> configurationProvider,
      Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider) {
    this.module = module;
    this.languageInfoProvider = languageInfoProvider;
    this.dictionaryRepoProvider = dictionaryRepoProvider;
    this.composerUseCaseProvider = composerUseCaseProvider;
    this.configurationProvider = configurationProvider;
    this.subscriptionWidgetUseCaseProvider = subscriptionWidgetUseCaseProvider;
  }

  @Override
  public LanguageSwitcher get() {
    // Providers are read left to right in parameter order. An exception from
    // dictionaryRepoProvider, for example, ends the call before composerUseCaseProvider,
    // configurationProvider or subscriptionWidgetUseCaseProvider are asked.
    return providesLanguageSwitcher(module, languageInfoProvider.get(), dictionaryRepoProvider.get(), composerUseCaseProvider.get(), configurationProvider.get(), subscriptionWidgetUseCaseProvider.get());
  }

  public static AppModule_ProvidesLanguageSwitcherFactory create(AppModule module,
      Provider<LanguageInfoProvider> languageInfoProvider,
      Provider<DictionaryRepo> dictionaryRepoProvider,
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<Configuration> configurationProvider,
      Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider) {
    return new AppModule_ProvidesLanguageSwitcherFactory(module, languageInfoProvider, dictionaryRepoProvider, composerUseCaseProvider, configurationProvider, subscriptionWidgetUseCaseProvider);
  }

  public static LanguageSwitcher providesLanguageSwitcher(AppModule instance,
      LanguageInfoProvider languageInfoProvider, DictionaryRepo dictionaryRepo,
      ComposerUseCase composerUseCase, Configuration configuration,
      SubscriptionWidgetUseCase subscriptionWidgetUseCase) {
    // A caller holding all five values can use this directly and bypass the providers. The null
    // check is the only thing added on top of the module call.
    return Preconditions.checkNotNullFromProvides(instance.providesLanguageSwitcher(languageInfoProvider, dictionaryRepo, composerUseCase, configuration, subscriptionWidgetUseCase));
  }
}
