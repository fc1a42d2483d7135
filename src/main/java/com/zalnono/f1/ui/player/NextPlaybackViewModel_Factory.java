/*
 * Builds NextPlaybackViewModel objects from six dependencies, each supplied through a provider.
 * get() asks every provider for one value and passes the values to newInstance, which calls the
 * constructor. Because of that, each get() returns a new view model. newInstance can also be
 * called on its own with ready-made values, skipping the providers entirely.
 */
package com.zalnono.f1.ui.player;

import com.zalnono.f1.analytics.interactors.UpNextAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.livenow.LiveNowPolling;
import com.zalnono.f1.interactors.network.NetworkInspector;
import com.zalnono.f1.interactors.playback.PlaybackUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NextPlaybackViewModel_Factory implements Factory<NextPlaybackViewModel> {
  /**
   * The providers are held unresolved; nothing is requested from them until get() runs.
   */
  private final Provider<ComposerUseCase> composerUseCaseProvider;

  private final Provider<PlaybackUseCase> playbackUseCaseProvider;

  private final Provider<UpNextAnalyticsInteractor> upNextAnalyticsProvider;

  private final Provider<LiveNowPolling> liveNowPollingProvider;

  private final Provider<NetworkInspector> networkInspectorProvider;

  private final Provider<Configuration> configurationProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private NextPlaybackViewModel_Factory(Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<UpNextAnalyticsInteractor> upNextAnalyticsProvider,
      Provider<LiveNowPolling> liveNowPollingProvider,
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<Configuration> configurationProvider) {
    this.composerUseCaseProvider = composerUseCaseProvider;
    this.playbackUseCaseProvider = playbackUseCaseProvider;
    this.upNextAnalyticsProvider = upNextAnalyticsProvider;
    this.liveNowPollingProvider = liveNowPollingProvider;
    this.networkInspectorProvider = networkInspectorProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public NextPlaybackViewModel get() {
    // Values are resolved in constructor order, from the composer use case through to
    // configuration. A provider that throws stops the call before any view model is constructed.
    return newInstance(composerUseCaseProvider.get(), playbackUseCaseProvider.get(), upNextAnalyticsProvider.get(), liveNowPollingProvider.get(), networkInspectorProvider.get(), configurationProvider.get());
  }

  public static NextPlaybackViewModel_Factory create(
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<UpNextAnalyticsInteractor> upNextAnalyticsProvider,
      Provider<LiveNowPolling> liveNowPollingProvider,
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<Configuration> configurationProvider) {
    return new NextPlaybackViewModel_Factory(composerUseCaseProvider, playbackUseCaseProvider, upNextAnalyticsProvider, liveNowPollingProvider, networkInspectorProvider, configurationProvider);
  }

  /**
   * Does no caching and no checks. Every call returns a new NextPlaybackViewModel built from
   * exactly the values passed in.
   */
  public static NextPlaybackViewModel newInstance(ComposerUseCase composerUseCase,
      PlaybackUseCase playbackUseCase, UpNextAnalyticsInteractor upNextAnalytics,
      LiveNowPolling liveNowPolling, NetworkInspector networkInspector,
      Configuration configuration) {
    return new NextPlaybackViewModel(composerUseCase, playbackUseCase, upNextAnalytics, liveNowPolling, networkInspector, configuration);
  }
}
