/*
 * Supplies PinPairLoadingViewModel to Dagger through the Factory interface by holding one Provider
 * per constructor dependency. create wraps the six providers once. Every get then asks each
 * provider for its value in constructor order and passes the values to newInstance, which calls
 * the view model constructor directly. The factory keeps no other state and caches nothing, so
 * each get returns a new view model. Whether a dependency is shared or fresh is decided by the
 * binding behind its provider.
 */
package com.zalnono.f1.ui.pinPairing;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.PinPairAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds the pin pair loading view model from the config, account, entitlement, session and analytics dependencies.
 */
public final class PinPairLoadingViewModel_Factory implements Factory<PinPairLoadingViewModel> {
  /**
   * Providers are kept instead of values, so no dependency is resolved until get runs.
   */
  private final Provider<Configuration> configurationProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<PinPairAnalyticsInteractor> pinPairAnalyticsProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider;

  /**
   * Private, so instances come only from create; the providers are stored in the order newInstance
   * takes its arguments.
   */
  private PinPairLoadingViewModel_Factory(Provider<Configuration> configurationProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<PinPairAnalyticsInteractor> pinPairAnalyticsProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider) {
    this.configurationProvider = configurationProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.pinPairAnalyticsProvider = pinPairAnalyticsProvider;
    this.navigationAnalyticsProvider = navigationAnalyticsProvider;
  }

  @Override
  public PinPairLoadingViewModel get() {
    // Each provider is asked once per call, so one view model never mixes values from two lookups.
    return newInstance(configurationProvider.get(), authenticationUseCaseProvider.get(), entitlementUseCaseProvider.get(), sessionRepositoryProvider.get(), pinPairAnalyticsProvider.get(), navigationAnalyticsProvider.get());
  }

  public static PinPairLoadingViewModel_Factory create(Provider<Configuration> configurationProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<PinPairAnalyticsInteractor> pinPairAnalyticsProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider) {
    return new PinPairLoadingViewModel_Factory(configurationProvider, authenticationUseCaseProvider, entitlementUseCaseProvider, sessionRepositoryProvider, pinPairAnalyticsProvider, navigationAnalyticsProvider);
  }

  /**
   * Builds from dependencies already in hand and skips the providers; get goes through it, so both
   * paths construct the view model the same way.
   */
  public static PinPairLoadingViewModel newInstance(Configuration configuration,
      AuthenticationUseCase authenticationUseCase,
      EntitlementUseCase entitlementUseCase,
      SessionRepository sessionRepository,
      PinPairAnalyticsInteractor pinPairAnalytics,
      NavigationAnalyticsInteractor navigationAnalytics) {
    return new PinPairLoadingViewModel(configuration, authenticationUseCase, entitlementUseCase, sessionRepository, pinPairAnalytics, navigationAnalytics);
  }
}
