/*
 * Supplies UpNextPresenter objects to Dagger. The factory holds providers for the composer and
 * playback use cases, the up-next analytics interactor and the configuration. Each get() call
 * resolves all four providers and passes the values to the presenter's constructor through
 * newInstance, so each call returns a new presenter. The static create method builds the factory
 * from the same four providers. newInstance can also be called with dependencies that are already
 * resolved, which skips the providers.
 */
package com.zalnono.f1.ui.player;

import com.zalnono.f1.analytics.interactors.UpNextAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.playback.PlaybackUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpNextPresenter_Factory implements Factory<UpNextPresenter> {
  private final Provider<ComposerUseCase> composerUseCaseProvider;

  private final Provider<PlaybackUseCase> playbackUseCaseProvider;

  private final Provider<UpNextAnalyticsInteractor> upNextAnalyticsProvider;

  private final Provider<Configuration> configurationProvider;

  public UpNextPresenter_Factory(Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<UpNextAnalyticsInteractor> upNextAnalyticsProvider,
      Provider<Configuration> configurationProvider) {
    this.composerUseCaseProvider = composerUseCaseProvider;
    this.playbackUseCaseProvider = playbackUseCaseProvider;
    this.upNextAnalyticsProvider = upNextAnalyticsProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public UpNextPresenter get() {
    // The providers are read in the same order as the constructor's parameters. Swapping two
    // arguments of the same type would still compile but give each parameter the wrong dependency.
    return newInstance(composerUseCaseProvider.get(), playbackUseCaseProvider.get(), upNextAnalyticsProvider.get(), configurationProvider.get());
  }

  public static UpNextPresenter_Factory create(
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<UpNextAnalyticsInteractor> upNextAnalyticsProvider,
      Provider<Configuration> configurationProvider) {
    return new UpNextPresenter_Factory(composerUseCaseProvider, playbackUseCaseProvider, upNextAnalyticsProvider, configurationProvider);
  }

  /**
   * Builds the presenter from instances the caller already has. No provider is consulted, so the
   * caller decides whether any dependency is shared.
   */
  public static UpNextPresenter newInstance(ComposerUseCase composerUseCase,
      PlaybackUseCase playbackUseCase, UpNextAnalyticsInteractor upNextAnalytics,
      Configuration configuration) {
    return new UpNextPresenter(composerUseCase, playbackUseCase, upNextAnalytics, configuration);
  }
}
