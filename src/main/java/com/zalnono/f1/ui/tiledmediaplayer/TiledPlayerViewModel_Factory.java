/*
 * Builds TiledPlayerViewModel objects from nine dependencies covering playback, errors, analytics,
 * app rating, network state, configuration and an email-verification trigger. The constructor and
 * create() only store providers. get() resolves all nine in declaration order and passes them to
 * newInstance, which calls the TiledPlayerViewModel constructor in the same order. Each get()
 * creates a separate view model, and nothing here caches one.
 */
package com.zalnono.f1.ui.tiledmediaplayer;

import com.zalnono.f1.analytics.interactors.video.BitmovinAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.apprating.AppRatingEventConsumer;
import com.zalnono.f1.interactors.error.ErrorCollector;
import com.zalnono.f1.interactors.network.NetworkInspector;
import com.zalnono.f1.interactors.playback.PlayResumeUseCase;
import com.zalnono.f1.interactors.playback.PlaybackUseCase;
import com.zalnono.f1.interactors.playback.RequestPlaybackUseCase;
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TiledPlayerViewModel_Factory implements Factory<TiledPlayerViewModel> {
  private final Provider<PlayResumeUseCase> playResumeUseCaseProvider;

  private final Provider<PlaybackUseCase> playbackUseCaseProvider;

  /**
   * The field is named requestPlaybackProvider, while newInstance calls the value
   * requestPlaybackUseCase. Both hold the RequestPlaybackUseCase, which is passed third.
   */
  private final Provider<RequestPlaybackUseCase> requestPlaybackProvider;

  private final Provider<ErrorCollector> errorCollectorProvider;

  private final Provider<BitmovinAnalyticsInteractor> bitmovinAnalyticsProvider;

  private final Provider<AppRatingEventConsumer> appRatingEventConsumerProvider;

  private final Provider<NetworkInspector> networkInspectorProvider;

  private final Provider<Configuration> configurationProvider;

  /**
   * Provides the VerifyTriggerUseCase, which is passed last, as verifyEmailTriggerUseCase.
   */
  private final Provider<VerifyTriggerUseCase> verifyEmailTriggerProvider;

  /**
   * No provider is called during construction, so building this object cannot fail because a
   * dependency is unavailable. Such failures show up on the first get().
   */
  public TiledPlayerViewModel_Factory(Provider<PlayResumeUseCase> playResumeUseCaseProvider,
      Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<RequestPlaybackUseCase> requestPlaybackProvider,
      Provider<ErrorCollector> errorCollectorProvider,
      Provider<BitmovinAnalyticsInteractor> bitmovinAnalyticsProvider,
      Provider<AppRatingEventConsumer> appRatingEventConsumerProvider,
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<Configuration> configurationProvider,
      Provider<VerifyTriggerUseCase> verifyEmailTriggerProvider) {
    this.playResumeUseCaseProvider = playResumeUseCaseProvider;
    this.playbackUseCaseProvider = playbackUseCaseProvider;
    this.requestPlaybackProvider = requestPlaybackProvider;
    this.errorCollectorProvider = errorCollectorProvider;
    this.bitmovinAnalyticsProvider = bitmovinAnalyticsProvider;
    this.appRatingEventConsumerProvider = appRatingEventConsumerProvider;
    this.networkInspectorProvider = networkInspectorProvider;
    this.configurationProvider = configurationProvider;
    this.verifyEmailTriggerProvider = verifyEmailTriggerProvider;
  }

  @Override
  public TiledPlayerViewModel get() {
    // All nine provider calls happen on every invocation. For example, if the fourth,
    // errorCollectorProvider, throws, the first three values have already been fetched, but no
    // view model is built and the exception reaches the caller.
    return newInstance(playResumeUseCaseProvider.get(), playbackUseCaseProvider.get(), requestPlaybackProvider.get(), errorCollectorProvider.get(), bitmovinAnalyticsProvider.get(), appRatingEventConsumerProvider.get(), networkInspectorProvider.get(), configurationProvider.get(), verifyEmailTriggerProvider.get());
  }

  /**
   * This gives the same result as calling the constructor, matching the create methods of the
   * other factory classes in this package. Arguments are not checked.
   */
  public static TiledPlayerViewModel_Factory create(
      Provider<PlayResumeUseCase> playResumeUseCaseProvider,
      Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<RequestPlaybackUseCase> requestPlaybackProvider,
      Provider<ErrorCollector> errorCollectorProvider,
      Provider<BitmovinAnalyticsInteractor> bitmovinAnalyticsProvider,
      Provider<AppRatingEventConsumer> appRatingEventConsumerProvider,
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<Configuration> configurationProvider,
      Provider<VerifyTriggerUseCase> verifyEmailTriggerProvider) {
    return new TiledPlayerViewModel_Factory(playResumeUseCaseProvider, playbackUseCaseProvider, requestPlaybackProvider, errorCollectorProvider, bitmovinAnalyticsProvider, appRatingEventConsumerProvider, networkInspectorProvider, configurationProvider, verifyEmailTriggerProvider);
  }

  /**
   * Lets code that already holds all nine objects build a view model without providers. The
   * parameter order mirrors the TiledPlayerViewModel constructor. Because all nine types differ, a
   * swapped argument fails to compile unless one type is assignable to another.
   */
  public static TiledPlayerViewModel newInstance(PlayResumeUseCase playResumeUseCase,
      PlaybackUseCase playbackUseCase, RequestPlaybackUseCase requestPlaybackUseCase,
      ErrorCollector errorCollector, BitmovinAnalyticsInteractor bitmovinAnalyticsInteractor,
      AppRatingEventConsumer appRatingEventConsumer, NetworkInspector networkInspector,
      Configuration configuration, VerifyTriggerUseCase verifyEmailTriggerUseCase) {
    return new TiledPlayerViewModel(playResumeUseCase, playbackUseCase, requestPlaybackUseCase, errorCollector, bitmovinAnalyticsInteractor, appRatingEventConsumer, networkInspector, configuration, verifyEmailTriggerUseCase);
  }
}
