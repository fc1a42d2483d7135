/*
 * Supplies TiledPlayerFactoryTv instances to dependency injection from six dependencies:
 * configuration, the DRM and telemetry config factories, the preferred audio track, a headers
 * builder and the enhanced-audio use case. create stores one provider for each. get() reads every
 * provider once, in constructor parameter order, and passes the values to newInstance, which calls
 * the constructor. newInstance also accepts the six values directly.
 */
package com.zalnono.f1.ui.tiledmediaplayer;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.settings.EnhancedAudioUseCase;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.ui.tiledmediaplayer.config.DrmConfigFactory;
import com.zalnono.f1.ui.tiledmediaplayer.config.TelemetryConfigFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TiledPlayerFactoryTv_Factory implements Factory<TiledPlayerFactoryTv> {
  private final Provider<Configuration> configProvider;

  private final Provider<DrmConfigFactory> drmConfigFactoryProvider;

  private final Provider<TelemetryConfigFactory> telemetryConfigFactoryProvider;

  private final Provider<PreferredAudioTrack> preferredAudioTrackProvider;

  /**
   * Provides the nested Headers.Builder type rather than Headers itself, so the player factory
   * receives a builder object.
   */
  private final Provider<Headers.Builder> headersBuilderProvider;

  private final Provider<EnhancedAudioUseCase> enhancedAudioUseCaseProvider;

  /**
   * Private and all fields are final, so the provider set cannot change after create builds the
   * factory.
   */
  private TiledPlayerFactoryTv_Factory(Provider<Configuration> configProvider,
      Provider<DrmConfigFactory> drmConfigFactoryProvider,
      Provider<TelemetryConfigFactory> telemetryConfigFactoryProvider,
      Provider<PreferredAudioTrack> preferredAudioTrackProvider,
      Provider<Headers.Builder> headersBuilderProvider,
      Provider<EnhancedAudioUseCase> enhancedAudioUseCaseProvider) {
    this.configProvider = configProvider;
    this.drmConfigFactoryProvider = drmConfigFactoryProvider;
    this.telemetryConfigFactoryProvider = telemetryConfigFactoryProvider;
    this.preferredAudioTrackProvider = preferredAudioTrackProvider;
    this.headersBuilderProvider = headersBuilderProvider;
    this.enhancedAudioUseCaseProvider = enhancedAudioUseCaseProvider;
  }

  @Override
  public TiledPlayerFactoryTv get() {
    // Java evaluates the arguments left to right, so the providers are queried in this fixed
    // order. A provider that throws stops construction before any later provider is touched.
    // Because nothing is cached, every call builds a new TiledPlayerFactoryTv.
    return newInstance(configProvider.get(), drmConfigFactoryProvider.get(), telemetryConfigFactoryProvider.get(), preferredAudioTrackProvider.get(), headersBuilderProvider.get(), enhancedAudioUseCaseProvider.get());
  }

  public static TiledPlayerFactoryTv_Factory create(Provider<Configuration> configProvider,
      Provider<DrmConfigFactory> drmConfigFactoryProvider,
      Provider<TelemetryConfigFactory> telemetryConfigFactoryProvider,
      Provider<PreferredAudioTrack> preferredAudioTrackProvider,
      Provider<Headers.Builder> headersBuilderProvider,
      Provider<EnhancedAudioUseCase> enhancedAudioUseCaseProvider) {
    return new TiledPlayerFactoryTv_Factory(configProvider, drmConfigFactoryProvider, telemetryConfigFactoryProvider, preferredAudioTrackProvider, headersBuilderProvider, enhancedAudioUseCaseProvider);
  }

  /**
   * The parameter order mirrors the constructor's. All six types are distinct, so a swapped
   * argument fails to compile instead of silently wiring the wrong value.
   */
  public static TiledPlayerFactoryTv newInstance(Configuration config,
      DrmConfigFactory drmConfigFactory, TelemetryConfigFactory telemetryConfigFactory,
      PreferredAudioTrack preferredAudioTrack, Headers.Builder headersBuilder,
      EnhancedAudioUseCase enhancedAudioUseCase) {
    return new TiledPlayerFactoryTv(config, drmConfigFactory, telemetryConfigFactory, preferredAudioTrack, headersBuilder, enhancedAudioUseCase);
  }
}
