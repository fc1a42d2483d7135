/*
 * Turns four dependency providers into DiagnosticsViewModel instances for Dagger. create stores
 * the providers. Each get call asks every provider for one value and passes the four values, in
 * constructor order, to newInstance. newInstance is the one place that calls the view model
 * constructor. Nothing is cached here, so whether two view models share a dependency depends only
 * on how each provider was bound.
 */
package com.zalnono.f1.ui.diagnostics;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.repository.DiagnosticsPreferencesManager;
import com.zalnono.f1.ui.tiledmediaplayer.EvnonoLogUploader;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds the TV diagnostics view model from the config, diagnostics preferences, log uploader and location dependencies.
 */
public final class DiagnosticsViewModel_Factory implements Factory<DiagnosticsViewModel> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider;

  private final Provider<EvnonoLogUploader> evnonoLogUploaderProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  private DiagnosticsViewModel_Factory(Provider<Configuration> configurationProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider,
      Provider<EvnonoLogUploader> evnonoLogUploaderProvider,
      Provider<LocationUseCase> locationUseCaseProvider) {
    this.configurationProvider = configurationProvider;
    this.diagnosticsPrefsProvider = diagnosticsPrefsProvider;
    this.evnonoLogUploaderProvider = evnonoLogUploaderProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
  }

  @Override
  public DiagnosticsViewModel get() {
    // Providers are read in the order configuration, preferences, uploader, location; if one of
    // them throws, the build stops before any view model exists.
    return newInstance(configurationProvider.get(), diagnosticsPrefsProvider.get(), evnonoLogUploaderProvider.get(), locationUseCaseProvider.get());
  }

  public static DiagnosticsViewModel_Factory create(Provider<Configuration> configurationProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider,
      Provider<EvnonoLogUploader> evnonoLogUploaderProvider,
      Provider<LocationUseCase> locationUseCaseProvider) {
    return new DiagnosticsViewModel_Factory(configurationProvider, diagnosticsPrefsProvider, evnonoLogUploaderProvider, locationUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the four objects build the view model without going through
   * providers.
   */
  public static DiagnosticsViewModel newInstance(Configuration configuration,
      DiagnosticsPreferencesManager diagnosticsPrefs,
      EvnonoLogUploader evnonoLogUploader,
      LocationUseCase locationUseCase) {
    return new DiagnosticsViewModel(configuration, diagnosticsPrefs, evnonoLogUploader, locationUseCase);
  }
}
