/*
 * Builds AppRatingBehaviourFactory instances for Dagger from a configuration provider and a
 * playback use case provider. get() resolves both and passes them to newInstance, which calls the
 * constructor.
 */
package com.zalnono.f1.interactors.apprating;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.playback.PlaybackUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppRatingBehaviourFactory_Factory implements Factory<AppRatingBehaviourFactory> {
  private final Provider<Configuration> configProvider;

  private final Provider<PlaybackUseCase> playbackUseCaseProvider;

  private AppRatingBehaviourFactory_Factory(Provider<Configuration> configProvider,
      Provider<PlaybackUseCase> playbackUseCaseProvider) {
    this.configProvider = configProvider;
    this.playbackUseCaseProvider = playbackUseCaseProvider;
  }

  @Override
  public AppRatingBehaviourFactory get() {
    // Every call constructs a new AppRatingBehaviourFactory, and the configuration is fetched
    // before the playback use case.
    return newInstance(configProvider.get(), playbackUseCaseProvider.get());
  }

  public static AppRatingBehaviourFactory_Factory create(Provider<Configuration> configProvider,
      Provider<PlaybackUseCase> playbackUseCaseProvider) {
    return new AppRatingBehaviourFactory_Factory(configProvider, playbackUseCaseProvider);
  }

  /**
   * Usable without a factory when both values are already at hand.
   */
  public static AppRatingBehaviourFactory newInstance(Configuration config,
      PlaybackUseCase playbackUseCase) {
    return new AppRatingBehaviourFactory(config, playbackUseCase);
  }
}
