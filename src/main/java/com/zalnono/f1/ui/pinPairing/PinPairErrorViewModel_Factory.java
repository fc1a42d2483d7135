/*
 * Lets the dependency graph create PinPairErrorViewModel. create keeps the two providers. get()
 * takes a value from each and builds a new view model on every call. newInstance does the same
 * with values already in hand.
 */
package com.zalnono.f1.ui.pinPairing;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds the pin pair error view model from the config and navigation analytics.
 */
public final class PinPairErrorViewModel_Factory implements Factory<PinPairErrorViewModel> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider;

  /**
   * Private, so instances come only from create.
   */
  private PinPairErrorViewModel_Factory(Provider<Configuration> configurationProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider) {
    this.configurationProvider = configurationProvider;
    this.navigationAnalyticsProvider = navigationAnalyticsProvider;
  }

  @Override
  public PinPairErrorViewModel get() {
    // The providers are read here on each get(), not when the factory is made.
    return newInstance(configurationProvider.get(), navigationAnalyticsProvider.get());
  }

  public static PinPairErrorViewModel_Factory create(Provider<Configuration> configurationProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider) {
    return new PinPairErrorViewModel_Factory(configurationProvider, navigationAnalyticsProvider);
  }

  public static PinPairErrorViewModel newInstance(Configuration configuration,
      NavigationAnalyticsInteractor navigationAnalytics) {
    return new PinPairErrorViewModel(configuration, navigationAnalytics);
  }
}
