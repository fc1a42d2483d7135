/*
 * Builds TiledPlayerFactoryMobile objects from seven providers: configuration, the DRM and
 * telemetry config factories, the preferred audio track, the cast delegate factory, a
 * Headers.Builder and the enhanced audio use case. get() resolves all seven in order and passes
 * them to newInstance, which calls the constructor. create wraps the providers without resolving
 * any of them.
 */
package com.zalnono.f1.ui.tiledmediaplayer;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.settings.EnhancedAudioUseCase;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.ui.tiledmediaplayer.config.DrmConfigFactory;
import com.zalnono.f1.ui.tiledmediaplayer.config.TelemetryConfigFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TiledPlayerFactoryMobile_Factory implements Factory<TiledPlayerFactoryMobile> {
  private final Provider<Configuration> configProvider;

  private final Provider<DrmConfigFactory> drmConfigFactoryProvider;

  private final Provider<TelemetryConfigFactory> telemetryConfigFactoryProvider;

  private final Provider<PreferredAudioTrack> preferredAudioTrackProvider;

  private final Provider<TiledPlayerCastDelegateMobileFactory> tiledPlayerCastDelegateFactoryProvider;

  /**
   * A Headers.Builder is taken from this provider on each get(). Whether two player factories
   * share one builder depends on the binding's scope, not on this class.
   */
  private final Provider<Headers.Builder> headersBuilderProvider;

  private final Provider<EnhancedAudioUseCase> enhancedAudioUseCaseProvider;

  public TiledPlayerFactoryMobile_Factory(Provider<Configuration> configProvider,
      Provider<DrmConfigFactory> drmConfigFactoryProvider,
      Provider<TelemetryConfigFactory> telemetryConfigFactoryProvider,
      Provider<PreferredAudioTrack> preferredAudioTrackProvider,
      Provider<TiledPlayerCastDelegateMobileFactory> tiledPlayerCastDelegateFactoryProvider,
      Provider<Headers.Builder> headersBuilderProvider,
      Provider<EnhancedAudioUseCase> enhancedAudioUseCaseProvider) {
    this.configProvider = configProvider;
    this.drmConfigFactoryProvider = drmConfigFactoryProvider;
    this.telemetryConfigFactoryProvider = telemetryConfigFactoryProvider;
    this.preferredAudioTrackProvider = preferredAudioTrackProvider;
    this.tiledPlayerCastDelegateFactoryProvider = tiledPlayerCastDelegateFactoryProvider;
    this.headersBuilderProvider = headersBuilderProvider;
    this.enhancedAudioUseCaseProvider = enhancedAudioUseCaseProvider;
  }

  @Override
  public TiledPlayerFactoryMobile get() {
    // Arguments are evaluated left to right, so configProvider is asked first and
    // enhancedAudioUseCaseProvider last. An exception from any provider stops construction and
    // leaves the later providers unasked.
    return newInstance(configProvider.get(), drmConfigFactoryProvider.get(), telemetryConfigFactoryProvider.get(), preferredAudioTrackProvider.get(), tiledPlayerCastDelegateFactoryProvider.get(), headersBuilderProvider.get(), enhancedAudioUseCaseProvider.get());
  }

  public static TiledPlayerFactoryMobile_Factory create(Provider<Configuration> configProvider,
      Provider<DrmConfigFactory> drmConfigFactoryProvider,
      Provider<TelemetryConfigFactory> telemetryConfigFactoryProvider,
      Provider<PreferredAudioTrack> preferredAudioTrackProvider,
      Provider<TiledPlayerCastDelegateMobileFactory> tiledPlayerCastDelegateFactoryProvider,
      Provider<Headers.Builder> headersBuilderProvider,
      Provider<EnhancedAudioUseCase> enhancedAudioUseCaseProvider) {
    return new TiledPlayerFactoryMobile_Factory(configProvider, drmConfigFactoryProvider, telemetryConfigFactoryProvider, preferredAudioTrackProvider, tiledPlayerCastDelegateFactoryProvider, headersBuilderProvider, enhancedAudioUseCaseProvider);
  }

  /**
   * The fourth parameter is named preferredAudioTrackFactory but has type PreferredAudioTrack. It
   * receives the value from preferredAudioTrackProvider.
   */
  public static TiledPlayerFactoryMobile newInstance(Configuration config,
      DrmConfigFactory drmConfigFactory, TelemetryConfigFactory telemetryConfigFactory,
      PreferredAudioTrack preferredAudioTrackFactory,
      TiledPlayerCastDelegateMobileFactory tiledPlayerCastDelegateFactory,
      Headers.Builder headersBuilder, EnhancedAudioUseCase enhancedAudioUseCase) {
    // Positional call, so the order must match the TiledPlayerFactoryMobile constructor's
    // parameters. A new instance is built on every call.
    return new TiledPlayerFactoryMobile(config, drmConfigFactory, telemetryConfigFactory, preferredAudioTrackFactory, tiledPlayerCastDelegateFactory, headersBuilder, enhancedAudioUseCase);
  }
}
