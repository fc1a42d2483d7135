/*
 * Supplies LocationUseCaseImpl objects to Dagger from eight dependency providers, covering request
 * building, the user and location services, session storage, a Headers.Builder, configuration,
 * Crashlytics logging and diagnostics preferences. The static create method keeps the providers,
 * get reads each one, and newInstance passes the eight values to the LocationUseCaseImpl
 * constructor. Nothing is resolved until get runs.
 */
package com.zalnono.f1.interactors.location;

import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.LocationService;
import com.zalnono.f1.net.api.UserService;
import com.zalnono.f1.net.model.RequestFactory;
import com.zalnono.f1.repository.DiagnosticsPreferencesManager;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationUseCaseImpl_Factory implements Factory<LocationUseCaseImpl> {
  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * Provides the SessionRepository that becomes the constructor's localStorage argument, the third
   * of eight.
   */
  private final Provider<SessionRepository> localStorageProvider;

  private final Provider<LocationService> locationServiceProvider;

  /**
   * Supplies a Headers.Builder; get reads it afresh on every call, so each new LocationUseCaseImpl
   * receives whatever the provider returns for that call.
   */
  private final Provider<Headers.Builder> headersBuilderProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<CrashlyticsLogsInteractor> crashlyticsLogsInteractorProvider;

  private final Provider<DiagnosticsPreferencesManager> diagnosticsPreferencesProvider;

  /**
   * Stores the eight providers with no null checks; a null one fails with a NullPointerException
   * only when get reaches it.
   */
  private LocationUseCaseImpl_Factory(Provider<RequestFactory> requestFactoryProvider,
      Provider<UserService> userServiceProvider,
      Provider<SessionRepository> localStorageProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<Headers.Builder> headersBuilderProvider,
      Provider<Configuration> configurationProvider,
      Provider<CrashlyticsLogsInteractor> crashlyticsLogsInteractorProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPreferencesProvider) {
    this.requestFactoryProvider = requestFactoryProvider;
    this.userServiceProvider = userServiceProvider;
    this.localStorageProvider = localStorageProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.headersBuilderProvider = headersBuilderProvider;
    this.configurationProvider = configurationProvider;
    this.crashlyticsLogsInteractorProvider = crashlyticsLogsInteractorProvider;
    this.diagnosticsPreferencesProvider = diagnosticsPreferencesProvider;
  }

  /**
   * Resolves the providers in field order, requestFactoryProvider through
   * diagnosticsPreferencesProvider; if any get throws, the remaining providers are not called and
   * the exception passes to the caller.
   */
  @Override
  public LocationUseCaseImpl get() {
    return newInstance(requestFactoryProvider.get(), userServiceProvider.get(), localStorageProvider.get(), locationServiceProvider.get(), headersBuilderProvider.get(), configurationProvider.get(), crashlyticsLogsInteractorProvider.get(), diagnosticsPreferencesProvider.get());
  }

  /**
   * Public entry point, since the constructor is private.
   */
  public static LocationUseCaseImpl_Factory create(Provider<RequestFactory> requestFactoryProvider,
      Provider<UserService> userServiceProvider,
      Provider<SessionRepository> localStorageProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<Headers.Builder> headersBuilderProvider,
      Provider<Configuration> configurationProvider,
      Provider<CrashlyticsLogsInteractor> crashlyticsLogsInteractorProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPreferencesProvider) {
    return new LocationUseCaseImpl_Factory(requestFactoryProvider, userServiceProvider, localStorageProvider, locationServiceProvider, headersBuilderProvider, configurationProvider, crashlyticsLogsInteractorProvider, diagnosticsPreferencesProvider);
  }

  /**
   * Builds a LocationUseCaseImpl from ready values without touching any provider; the eight
   * arguments go to the constructor in the order they are received.
   */
  public static LocationUseCaseImpl newInstance(RequestFactory requestFactory,
      UserService userService, SessionRepository localStorage, LocationService locationService,
      Headers.Builder headersBuilder, Configuration configuration,
      CrashlyticsLogsInteractor crashlyticsLogsInteractor,
      DiagnosticsPreferencesManager diagnosticsPreferences) {
    return new LocationUseCaseImpl(requestFactory, userService, localStorage, locationService, headersBuilder, configuration, crashlyticsLogsInteractor, diagnosticsPreferences);
  }
}
