/*
 * Builds MenuUserViewModel objects for Dagger. create wraps five providers, and each get call asks
 * every provider for a current value and passes all five to the static newInstance, which calls
 * the MenuUserViewModel constructor. newInstance can also be called directly when the caller
 * already holds the dependencies and needs no providers.
 */
package com.zalnono.f1.ui.menu;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.entitlement.NextBestActionUseCase;
import com.zalnono.f1.interactors.subscription.wdget.SyndicationDetectionUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MenuUserViewModel_Factory implements Factory<MenuUserViewModel> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<NextBestActionUseCase> nextBestActionProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<Configuration> configProvider;

  private final Provider<SyndicationDetectionUseCase> appleSyndicationDetectionProvider;

  /**
   * Private, so only create builds this factory; the fields hold providers, not values, so no
   * dependency is resolved until get runs.
   */
  private MenuUserViewModel_Factory(Provider<DictionaryRepo> dictionaryProvider,
      Provider<NextBestActionUseCase> nextBestActionProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<Configuration> configProvider,
      Provider<SyndicationDetectionUseCase> appleSyndicationDetectionProvider) {
    this.dictionaryProvider = dictionaryProvider;
    this.nextBestActionProvider = nextBestActionProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.configProvider = configProvider;
    this.appleSyndicationDetectionProvider = appleSyndicationDetectionProvider;
  }

  @Override
  public MenuUserViewModel get() {
    // Each call builds a new MenuUserViewModel and calls every provider again, so two calls return
    // two separate view models.
    return newInstance(dictionaryProvider.get(), nextBestActionProvider.get(), authenticationUseCaseProvider.get(), configProvider.get(), appleSyndicationDetectionProvider.get());
  }

  public static MenuUserViewModel_Factory create(Provider<DictionaryRepo> dictionaryProvider,
      Provider<NextBestActionUseCase> nextBestActionProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<Configuration> configProvider,
      Provider<SyndicationDetectionUseCase> appleSyndicationDetectionProvider) {
    return new MenuUserViewModel_Factory(dictionaryProvider, nextBestActionProvider, authenticationUseCaseProvider, configProvider, appleSyndicationDetectionProvider);
  }

  /**
   * Argument order must match the MenuUserViewModel constructor: dictionary, next best action,
   * authentication, configuration, then appleSyndicationDetectionUseCase.
   */
  public static MenuUserViewModel newInstance(DictionaryRepo dictionaryRepo,
      NextBestActionUseCase nextBestActionUseCase, AuthenticationUseCase authenticationUseCase,
      Configuration config, SyndicationDetectionUseCase appleSyndicationDetectionUseCase) {
    return new MenuUserViewModel(dictionaryRepo, nextBestActionUseCase, authenticationUseCase, config, appleSyndicationDetectionUseCase);
  }
}
