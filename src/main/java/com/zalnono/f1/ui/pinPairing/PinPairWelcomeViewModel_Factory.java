/*
 * Lets Dagger build PinPairWelcomeViewModel. create stores one Provider each for the
 * configuration, the authentication use case and navigation analytics. Every get resolves all
 * three and passes them through newInstance to the constructor. Nothing is cached, so each get
 * returns a new view model.
 */
package com.zalnono.f1.ui.pinPairing;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds the pin pair welcome view model from the config, account and navigation analytics.
 */
public final class PinPairWelcomeViewModel_Factory implements Factory<PinPairWelcomeViewModel> {
  /**
   * Resolved only inside get, never while the factory is built.
   */
  private final Provider<Configuration> configurationProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private PinPairWelcomeViewModel_Factory(Provider<Configuration> configurationProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider) {
    this.configurationProvider = configurationProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.navigationAnalyticsProvider = navigationAnalyticsProvider;
  }

  @Override
  public PinPairWelcomeViewModel get() {
    // Providers are read in constructor order on every call.
    return newInstance(configurationProvider.get(), authenticationUseCaseProvider.get(), navigationAnalyticsProvider.get());
  }

  public static PinPairWelcomeViewModel_Factory create(Provider<Configuration> configurationProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider) {
    return new PinPairWelcomeViewModel_Factory(configurationProvider, authenticationUseCaseProvider, navigationAnalyticsProvider);
  }

  /**
   * Builds from ready dependencies without providers; get uses it too, so both paths construct the
   * view model alike.
   */
  public static PinPairWelcomeViewModel newInstance(Configuration configuration,
      AuthenticationUseCase authenticationUseCase,
      NavigationAnalyticsInteractor navigationAnalytics) {
    return new PinPairWelcomeViewModel(configuration, authenticationUseCase, navigationAnalytics);
  }
}
