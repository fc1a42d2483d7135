/*
 * Builds UpNextVideoAnalytics for Dagger from three providers: the video player analytics
 * interactor, the configuration and the playback use case. Each get call resolves all three and
 * passes them to newInstance. Every call builds a new object, because nothing is cached here.
 */
package com.zalnono.f1.analytics.interactors.video;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.playback.PlaybackUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpNextVideoAnalytics_Factory implements Factory<UpNextVideoAnalytics> {
  private final Provider<VideoPlayerAnalyticsInteractor> videoAnalyticsProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<PlaybackUseCase> playbackUseCaseProvider;

  private UpNextVideoAnalytics_Factory(Provider<VideoPlayerAnalyticsInteractor> videoAnalyticsProvider, Provider<Configuration> configurationProvider, Provider<PlaybackUseCase> playbackUseCaseProvider) {
    this.videoAnalyticsProvider = videoAnalyticsProvider;
    this.configurationProvider = configurationProvider;
    this.playbackUseCaseProvider = playbackUseCaseProvider;
  }

  @Override
  public UpNextVideoAnalytics get() {
    // Each call resolves every provider again before constructing, so the result reflects whatever
    // each provider returns at that moment.
    return newInstance(videoAnalyticsProvider.get(), configurationProvider.get(), playbackUseCaseProvider.get());
  }

  public static UpNextVideoAnalytics_Factory create(Provider<VideoPlayerAnalyticsInteractor> videoAnalyticsProvider, Provider<Configuration> configurationProvider, Provider<PlaybackUseCase> playbackUseCaseProvider) {
    return new UpNextVideoAnalytics_Factory(videoAnalyticsProvider, configurationProvider, playbackUseCaseProvider);
  }

  /**
   * Argument order matches the UpNextVideoAnalytics constructor. Callers that already hold the
   * three values can build an instance without creating any providers.
   */
  public static UpNextVideoAnalytics newInstance(VideoPlayerAnalyticsInteractor videoAnalytics, Configuration configuration, PlaybackUseCase playbackUseCase) {
    return new UpNextVideoAnalytics(videoAnalytics, configuration, playbackUseCase);
  }
}
