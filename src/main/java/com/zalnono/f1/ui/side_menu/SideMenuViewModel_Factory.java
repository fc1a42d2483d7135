/*
 * Produces SideMenuViewModel objects for the Dagger graph by implementing Factory. It keeps seven
 * Providers matching the view model's constructor arguments: composer use case, dictionary,
 * navigation analytics, build info, configuration, authentication use case and language info.
 * get() resolves every provider and forwards the values to newInstance, the only place that
 * invokes the constructor.
 */
package com.zalnono.f1.ui.side_menu;

import com.zalnono.f1.BuildInfo;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SideMenuViewModel_Factory implements Factory<SideMenuViewModel> {
  private final Provider<ComposerUseCase> composerUseCaseProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<LanguageInfoProvider> languageInfoProvider;

  /**
   * Private, so create is the way to obtain a factory. Nothing is resolved until get().
   */
  private SideMenuViewModel_Factory(Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<Configuration> configurationProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<LanguageInfoProvider> languageInfoProvider) {
    this.composerUseCaseProvider = composerUseCaseProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.configurationProvider = configurationProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.languageInfoProvider = languageInfoProvider;
  }

  @Override
  public SideMenuViewModel get() {
    // The providers are resolved in constructor order on every call, so two calls yield two
    // distinct view models, each holding whatever the providers return at that moment. An
    // exception from any provider propagates before the view model is constructed.
    return newInstance(composerUseCaseProvider.get(), dictionaryProvider.get(), navigationAnalyticsInteractorProvider.get(), buildInfoProvider.get(), configurationProvider.get(), authenticationUseCaseProvider.get(), languageInfoProvider.get());
  }

  public static SideMenuViewModel_Factory create(
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<Configuration> configurationProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<LanguageInfoProvider> languageInfoProvider) {
    return new SideMenuViewModel_Factory(composerUseCaseProvider, dictionaryProvider, navigationAnalyticsInteractorProvider, buildInfoProvider, configurationProvider, authenticationUseCaseProvider, languageInfoProvider);
  }

  /**
   * Lets a view model be built from existing objects with no Provider involved. The parameter
   * order mirrors the SideMenuViewModel constructor, so a change to that constructor must also be
   * made here, in get() and in create.
   */
  public static SideMenuViewModel newInstance(ComposerUseCase composerUseCase,
      DictionaryRepo dictionary, NavigationAnalyticsInteractor navigationAnalyticsInteractor,
      BuildInfo buildInfo, Configuration configuration,
      AuthenticationUseCase authenticationUseCase, LanguageInfoProvider languageInfoProvider) {
    return new SideMenuViewModel(composerUseCase, dictionary, navigationAnalyticsInteractor, buildInfo, configuration, authenticationUseCase, languageInfoProvider);
  }
}
