/*
 * Produces TelemetryConfigFactory objects from six injected dependencies. The constructor and
 * create() only store providers. get() resolves all six in field order and hands them to
 * newInstance, which maps them one to one onto the TelemetryConfigFactory constructor. No value is
 * cached, so every get() builds a separate factory.
 */
package com.zalnono.f1.ui.tiledmediaplayer;

import com.zalnono.f1.PackageName;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.playback.PlaybackUseCase;
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle;
import com.zalnono.f1.repository.DiagnosticsPreferencesManager;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TelemetryConfigFactory_Factory implements Factory<TelemetryConfigFactory> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<PlaybackUseCase> playbackUseCaseProvider;

  private final Provider<PackageName> packageNameProvider;

  /**
   * Supplies the ConsentRelatedFeatureToggle that newInstance passes fifth, under the parameter
   * name cmp.
   */
  private final Provider<ConsentRelatedFeatureToggle> cmpProvider;

  private final Provider<DiagnosticsPreferencesManager> diagnosticsProvider;

  public TelemetryConfigFactory_Factory(Provider<Configuration> configurationProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<PackageName> packageNameProvider,
      Provider<ConsentRelatedFeatureToggle> cmpProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsProvider) {
    this.configurationProvider = configurationProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.playbackUseCaseProvider = playbackUseCaseProvider;
    this.packageNameProvider = packageNameProvider;
    this.cmpProvider = cmpProvider;
    this.diagnosticsProvider = diagnosticsProvider;
  }

  @Override
  public TelemetryConfigFactory get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order.
    // If one throws, the call stops before the constructor runs and no object is returned.
    return newInstance(configurationProvider.get(), sessionRepositoryProvider.get(), playbackUseCaseProvider.get(), packageNameProvider.get(), cmpProvider.get(), diagnosticsProvider.get());
  }

  /**
   * This has the same effect as the public constructor. No argument is validated, so a null
   * provider only fails later, when get() dereferences it.
   */
  public static TelemetryConfigFactory_Factory create(
      Provider<Configuration> configurationProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<PackageName> packageNameProvider,
      Provider<ConsentRelatedFeatureToggle> cmpProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsProvider) {
    return new TelemetryConfigFactory_Factory(configurationProvider, sessionRepositoryProvider, playbackUseCaseProvider, packageNameProvider, cmpProvider, diagnosticsProvider);
  }

  /**
   * This is the direct construction path for callers that already hold all six dependencies. Its
   * parameter order must match the TelemetryConfigFactory constructor.
   */
  public static TelemetryConfigFactory newInstance(Configuration configuration,
      SessionRepository sessionRepository, PlaybackUseCase playbackUseCase,
      PackageName packageName, ConsentRelatedFeatureToggle cmp,
      DiagnosticsPreferencesManager diagnostics) {
    return new TelemetryConfigFactory(configuration, sessionRepository, playbackUseCase, packageName, cmp, diagnostics);
  }
}
