/*
 * Builds TiledPlayerViewModel from fourteen dependencies for dependency injection. create stores
 * one provider per dependency through the private constructor. get resolves every provider and
 * passes the results to newInstance, which calls the view model's constructor in a fixed parameter
 * order. Nothing is cached, so each get returns a new view model built from whatever the providers
 * yield at that moment. The same order runs through the fields, the constructor, create, get and
 * newInstance, so adding or removing a dependency means changing all of them at the same position.
 */
package com.zalnono.f1.ui.tiledmediaplayer.viewmodel;

import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractor;
import com.zalnono.f1.analytics.interactors.video.CommonTmNewRelicAnalytics;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.apprating.AppRatingEventConsumer;
import com.zalnono.f1.interactors.error.ErrorCollector;
import com.zalnono.f1.interactors.network.NetworkInspector;
import com.zalnono.f1.interactors.playback.ChannelsMetadataProvider;
import com.zalnono.f1.interactors.playback.PlayResumeUseCase;
import com.zalnono.f1.interactors.playback.PlaybackUseCase;
import com.zalnono.f1.interactors.playback.RequestPlaybackUseCase;
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase;
import com.zalnono.f1.repository.DiagnosticsPreferencesManager;
import com.zalnono.f1.repository.SubtitleStylingPreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Every collaborator is held only as a provider, from the playback use cases to the analytics,
 * error, network, configuration, verification, metadata and preference objects, so none of them is
 * resolved until get runs.
 */
public final class TiledPlayerViewModel_Factory implements Factory<TiledPlayerViewModel> {
  private final Provider<PlayResumeUseCase> playResumeUseCaseProvider;

  private final Provider<PlaybackUseCase> playbackUseCaseProvider;

  /**
   * Holds the RequestPlaybackUseCase; the field name drops the UseCase suffix that the type
   * carries.
   */
  private final Provider<RequestPlaybackUseCase> requestPlaybackProvider;

  private final Provider<ErrorCollector> errorCollectorProvider;

  /**
   * Yields CommonTmNewRelicAnalytics, which reaches the view model as playerNewRelicAnalytics.
   */
  private final Provider<CommonTmNewRelicAnalytics> playerNewRelicAnalyticsProvider;

  private final Provider<CrashlyticsLogsInteractor> crashlyticsLogsInteractorProvider;

  private final Provider<AppRatingEventConsumer> appRatingEventConsumerProvider;

  private final Provider<NetworkInspector> networkInspectorProvider;

  private final Provider<Configuration> configurationProvider;

  /**
   * This provider yields a VerifyTriggerUseCase, which is passed to the view model as
   * verifyEmailTrigger.
   */
  private final Provider<VerifyTriggerUseCase> verifyEmailTriggerProvider;

  private final Provider<ChannelsMetadataProvider> channelsMetadataProviderProvider;

  private final Provider<DiagnosticsPreferencesManager> diagnosticsPreferencesProvider;

  private final Provider<SubtitleStylingPreferenceManager> subtitleStylePrefManagerProvider;

  /**
   * Yields the TiledPlayerAnalyticsFactory type that TiledPlayerAnalyticsFactory_Factory in this
   * package builds; here it is named playbackStaticAnalyticsFactory.
   */
  private final Provider<TiledPlayerAnalyticsFactory> playbackStaticAnalyticsFactoryProvider;

  /**
   * Private, so create is the only way to build this factory; it only stores the providers and
   * resolves none of them.
   */
  private TiledPlayerViewModel_Factory(Provider<PlayResumeUseCase> playResumeUseCaseProvider,
      Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<RequestPlaybackUseCase> requestPlaybackProvider,
      Provider<ErrorCollector> errorCollectorProvider,
      Provider<CommonTmNewRelicAnalytics> playerNewRelicAnalyticsProvider,
      Provider<CrashlyticsLogsInteractor> crashlyticsLogsInteractorProvider,
      Provider<AppRatingEventConsumer> appRatingEventConsumerProvider,
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<Configuration> configurationProvider,
      Provider<VerifyTriggerUseCase> verifyEmailTriggerProvider,
      Provider<ChannelsMetadataProvider> channelsMetadataProviderProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPreferencesProvider,
      Provider<SubtitleStylingPreferenceManager> subtitleStylePrefManagerProvider,
      Provider<TiledPlayerAnalyticsFactory> playbackStaticAnalyticsFactoryProvider) {
    this.playResumeUseCaseProvider = playResumeUseCaseProvider;
    this.playbackUseCaseProvider = playbackUseCaseProvider;
    this.requestPlaybackProvider = requestPlaybackProvider;
    this.errorCollectorProvider = errorCollectorProvider;
    this.playerNewRelicAnalyticsProvider = playerNewRelicAnalyticsProvider;
    this.crashlyticsLogsInteractorProvider = crashlyticsLogsInteractorProvider;
    this.appRatingEventConsumerProvider = appRatingEventConsumerProvider;
    this.networkInspectorProvider = networkInspectorProvider;
    this.configurationProvider = configurationProvider;
    this.verifyEmailTriggerProvider = verifyEmailTriggerProvider;
    this.channelsMetadataProviderProvider = channelsMetadataProviderProvider;
    this.diagnosticsPreferencesProvider = diagnosticsPreferencesProvider;
    this.subtitleStylePrefManagerProvider = subtitleStylePrefManagerProvider;
    this.playbackStaticAnalyticsFactoryProvider = playbackStaticAnalyticsFactoryProvider;
  }

  @Override
  public TiledPlayerViewModel get() {
    // Providers are called left to right in parameter order, so any provider with side effects on
    // resolution runs in that order. All fourteen parameter types of newInstance differ, so
    // passing two results in swapped positions fails to compile rather than wiring a wrong
    // dependency.
    return newInstance(playResumeUseCaseProvider.get(), playbackUseCaseProvider.get(), requestPlaybackProvider.get(), errorCollectorProvider.get(), playerNewRelicAnalyticsProvider.get(), crashlyticsLogsInteractorProvider.get(), appRatingEventConsumerProvider.get(), networkInspectorProvider.get(), configurationProvider.get(), verifyEmailTriggerProvider.get(), channelsMetadataProviderProvider.get(), diagnosticsPreferencesProvider.get(), subtitleStylePrefManagerProvider.get(), playbackStaticAnalyticsFactoryProvider.get());
  }

  /**
   * Static entry point for the injection graph. It takes the same providers in the same order as
   * the private constructor and returns a factory that has not built anything yet.
   */
  public static TiledPlayerViewModel_Factory create(Provider<PlayResumeUseCase> playResumeUseCaseProvider,
      Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<RequestPlaybackUseCase> requestPlaybackProvider,
      Provider<ErrorCollector> errorCollectorProvider,
      Provider<CommonTmNewRelicAnalytics> playerNewRelicAnalyticsProvider,
      Provider<CrashlyticsLogsInteractor> crashlyticsLogsInteractorProvider,
      Provider<AppRatingEventConsumer> appRatingEventConsumerProvider,
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<Configuration> configurationProvider,
      Provider<VerifyTriggerUseCase> verifyEmailTriggerProvider,
      Provider<ChannelsMetadataProvider> channelsMetadataProviderProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPreferencesProvider,
      Provider<SubtitleStylingPreferenceManager> subtitleStylePrefManagerProvider,
      Provider<TiledPlayerAnalyticsFactory> playbackStaticAnalyticsFactoryProvider) {
    return new TiledPlayerViewModel_Factory(playResumeUseCaseProvider, playbackUseCaseProvider, requestPlaybackProvider, errorCollectorProvider, playerNewRelicAnalyticsProvider, crashlyticsLogsInteractorProvider, appRatingEventConsumerProvider, networkInspectorProvider, configurationProvider, verifyEmailTriggerProvider, channelsMetadataProviderProvider, diagnosticsPreferencesProvider, subtitleStylePrefManagerProvider, playbackStaticAnalyticsFactoryProvider);
  }

  /**
   * Builds the view model straight from ready instances, so a caller that already holds the
   * dependencies can skip the providers. get also goes through it, which keeps a single call site
   * for the constructor.
   */
  public static TiledPlayerViewModel newInstance(PlayResumeUseCase playResumeUseCase,
      PlaybackUseCase playbackUseCase,
      RequestPlaybackUseCase requestPlayback,
      ErrorCollector errorCollector,
      CommonTmNewRelicAnalytics playerNewRelicAnalytics,
      CrashlyticsLogsInteractor crashlyticsLogsInteractor,
      AppRatingEventConsumer appRatingEventConsumer,
      NetworkInspector networkInspector,
      Configuration configuration,
      VerifyTriggerUseCase verifyEmailTrigger,
      ChannelsMetadataProvider channelsMetadataProvider,
      DiagnosticsPreferencesManager diagnosticsPreferences,
      SubtitleStylingPreferenceManager subtitleStylePrefManager,
      TiledPlayerAnalyticsFactory playbackStaticAnalyticsFactory) {
    return new TiledPlayerViewModel(playResumeUseCase, playbackUseCase, requestPlayback, errorCollector, playerNewRelicAnalytics, crashlyticsLogsInteractor, appRatingEventConsumer, networkInspector, configuration, verifyEmailTrigger, channelsMetadataProvider, diagnosticsPreferences, subtitleStylePrefManager, playbackStaticAnalyticsFactory);
  }
}
