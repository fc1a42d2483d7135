/*
 * Creates TiledPlayerFactory objects from six dependencies. Three of these are factory types from
 * this same package: DrmConfigFactory, TelemetryConfigFactory and
 * PlayerLoadingTimeoutDetectorFactory. Their providers can be the matching _Factory classes,
 * because Dagger's Factory extends Provider. get() resolves every provider in field order and
 * passes the results to newInstance.
 */
package com.zalnono.f1.ui.tiledmediaplayer;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TiledPlayerFactory_Factory implements Factory<TiledPlayerFactory> {
  private final Provider<Configuration> configProvider;

  /**
   * Depending on how this provider is bound, each get() here may build a new DrmConfigFactory.
   */
  private final Provider<DrmConfigFactory> drmConfigFactoryProvider;

  private final Provider<TelemetryConfigFactory> telemetryConfigFactoryProvider;

  /**
   * Supplies the ConsentRelatedFeatureToggle, passed fourth as cmp to the TiledPlayerFactory
   * constructor.
   */
  private final Provider<ConsentRelatedFeatureToggle> cmpProvider;

  private final Provider<PlayerLoadingTimeoutDetectorFactory> loadingTimeoutDetectorFactoryProvider;

  /**
   * PreferredAudioTrack has no import, so it is a type in this same package.
   */
  private final Provider<PreferredAudioTrack> preferredAudioTrackProvider;

  public TiledPlayerFactory_Factory(Provider<Configuration> configProvider,
      Provider<DrmConfigFactory> drmConfigFactoryProvider,
      Provider<TelemetryConfigFactory> telemetryConfigFactoryProvider,
      Provider<ConsentRelatedFeatureToggle> cmpProvider,
      Provider<PlayerLoadingTimeoutDetectorFactory> loadingTimeoutDetectorFactoryProvider,
      Provider<PreferredAudioTrack> preferredAudioTrackProvider) {
    this.configProvider = configProvider;
    this.drmConfigFactoryProvider = drmConfigFactoryProvider;
    this.telemetryConfigFactoryProvider = telemetryConfigFactoryProvider;
    this.cmpProvider = cmpProvider;
    this.loadingTimeoutDetectorFactoryProvider = loadingTimeoutDetectorFactoryProvider;
    this.preferredAudioTrackProvider = preferredAudioTrackProvider;
  }

  @Override
  public TiledPlayerFactory get() {
    // When the three factory providers are backed by the _Factory classes, resolving them here
    // runs their own get() methods. One call can therefore construct the DRM, telemetry and
    // timeout-detector objects together with the TiledPlayerFactory.
    return newInstance(configProvider.get(), drmConfigFactoryProvider.get(), telemetryConfigFactoryProvider.get(), cmpProvider.get(), loadingTimeoutDetectorFactoryProvider.get(), preferredAudioTrackProvider.get());
  }

  public static TiledPlayerFactory_Factory create(Provider<Configuration> configProvider,
      Provider<DrmConfigFactory> drmConfigFactoryProvider,
      Provider<TelemetryConfigFactory> telemetryConfigFactoryProvider,
      Provider<ConsentRelatedFeatureToggle> cmpProvider,
      Provider<PlayerLoadingTimeoutDetectorFactory> loadingTimeoutDetectorFactoryProvider,
      Provider<PreferredAudioTrack> preferredAudioTrackProvider) {
    return new TiledPlayerFactory_Factory(configProvider, drmConfigFactoryProvider, telemetryConfigFactoryProvider, cmpProvider, loadingTimeoutDetectorFactoryProvider, preferredAudioTrackProvider);
  }

  public static TiledPlayerFactory newInstance(Configuration config,
      DrmConfigFactory drmConfigFactory, TelemetryConfigFactory telemetryConfigFactory,
      ConsentRelatedFeatureToggle cmp,
      PlayerLoadingTimeoutDetectorFactory loadingTimeoutDetectorFactory,
      PreferredAudioTrack preferredAudioTrack) {
    return new TiledPlayerFactory(config, drmConfigFactory, telemetryConfigFactory, cmp, loadingTimeoutDetectorFactory, preferredAudioTrack);
  }
}
