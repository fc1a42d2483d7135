/*
 * Lets the Dagger graph build PlayerSwitcherImpl from fifteen providers, covering language,
 * configuration, error collection, network, authentication, playback state, resume, three
 * analytics interactors, headers, audio focus, player creation, consent and app rating. create()
 * stores the providers in fixed fields. get() resolves every one of them in declaration order and
 * hands the results to newInstance(), which calls the constructor in the same order. No two of the
 * fifteen types are the same, so if the order drifts from the constructor's, the code fails to
 * compile rather than passing the wrong object.
 */
package com.zalnono.f1.interactors.playback;

import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractor;
import com.zalnono.f1.analytics.interactors.video.BitmovinAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.apprating.AppRatingEventConsumer;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.error.ErrorCollector;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.interactors.network.NetworkInspector;
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.ui.player.PlayerFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for PlayerSwitcherImpl; every get() builds a new instance from the providers.
 */
public final class PlayerSwitcherImpl_Factory implements Factory<PlayerSwitcherImpl> {
  /**
   * Every field holds a provider rather than a resolved value, so no dependency is created until
   * get() runs.
   */
  private final Provider<LanguageInfoProvider> languageInfoProviderProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<ErrorCollector> errorCollectorProvider;

  private final Provider<NetworkInspector> networkInspectorProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  /**
   * PlaybackUseCase, which also holds switchers through attachPlayerSwitcher, is a constructor
   * input here; newInstance() itself makes no attach call, it only constructs.
   */
  private final Provider<PlaybackUseCase> playbackUseCaseProvider;

  private final Provider<PlayResumeUseCase> playResumeUseCaseProvider;

  /**
   * The three analytics interactors take three adjacent argument positions and, like the rest, are
   * resolved anew on every get().
   */
  private final Provider<VideoPlayerAnalyticsInteractor> videoPlayerAnalyticsInteractorProvider;

  private final Provider<BitmovinAnalyticsInteractor> bitmovinAnalyticsInteractorProvider;

  private final Provider<CrashlyticsLogsInteractor> crashlyticsLogsInteractorProvider;

  /**
   * Whether each switcher gets its own Headers.Builder or a shared one depends on the binding's
   * scope, because get() simply asks the provider.
   */
  private final Provider<Headers.Builder> headersBuilderProvider;

  private final Provider<AudioFocusProvider> audioFocusProviderProvider;

  /**
   * PlayerFactory comes from the UI layer; it is the only dependency here outside the analytics,
   * config, interactors and net packages.
   */
  private final Provider<PlayerFactory> playerFactoryProvider;

  /**
   * The consent toggle and the app rating consumer are the last two constructor arguments; a
   * dependency appended to the constructor must be appended to the fields, both constructors,
   * create(), get() and newInstance() as well.
   */
  private final Provider<ConsentRelatedFeatureToggle> consentRelatedFeatureToggleProvider;

  private final Provider<AppRatingEventConsumer> appRatingEventConsumerProvider;

  /**
   * Private: instances come only through create(), which takes the providers in the exact order
   * this constructor stores them.
   */
  private PlayerSwitcherImpl_Factory(Provider<LanguageInfoProvider> languageInfoProviderProvider, Provider<Configuration> configurationProvider, Provider<ErrorCollector> errorCollectorProvider, Provider<NetworkInspector> networkInspectorProvider, Provider<AuthenticationUseCase> authenticationUseCaseProvider, Provider<PlaybackUseCase> playbackUseCaseProvider, Provider<PlayResumeUseCase> playResumeUseCaseProvider, Provider<VideoPlayerAnalyticsInteractor> videoPlayerAnalyticsInteractorProvider, Provider<BitmovinAnalyticsInteractor> bitmovinAnalyticsInteractorProvider, Provider<CrashlyticsLogsInteractor> crashlyticsLogsInteractorProvider, Provider<Headers.Builder> headersBuilderProvider, Provider<AudioFocusProvider> audioFocusProviderProvider, Provider<PlayerFactory> playerFactoryProvider, Provider<ConsentRelatedFeatureToggle> consentRelatedFeatureToggleProvider, Provider<AppRatingEventConsumer> appRatingEventConsumerProvider) {
    this.languageInfoProviderProvider = languageInfoProviderProvider;
    this.configurationProvider = configurationProvider;
    this.errorCollectorProvider = errorCollectorProvider;
    this.networkInspectorProvider = networkInspectorProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.playbackUseCaseProvider = playbackUseCaseProvider;
    this.playResumeUseCaseProvider = playResumeUseCaseProvider;
    this.videoPlayerAnalyticsInteractorProvider = videoPlayerAnalyticsInteractorProvider;
    this.bitmovinAnalyticsInteractorProvider = bitmovinAnalyticsInteractorProvider;
    this.crashlyticsLogsInteractorProvider = crashlyticsLogsInteractorProvider;
    this.headersBuilderProvider = headersBuilderProvider;
    this.audioFocusProviderProvider = audioFocusProviderProvider;
    this.playerFactoryProvider = playerFactoryProvider;
    this.consentRelatedFeatureToggleProvider = consentRelatedFeatureToggleProvider;
    this.appRatingEventConsumerProvider = appRatingEventConsumerProvider;
  }

  @Override
  public PlayerSwitcherImpl get() {
    // Calls get() on all fifteen providers every time, left to right in argument order; if any
    // provider throws, construction stops before the switcher's constructor runs.
    return newInstance(languageInfoProviderProvider.get(), configurationProvider.get(), errorCollectorProvider.get(), networkInspectorProvider.get(), authenticationUseCaseProvider.get(), playbackUseCaseProvider.get(), playResumeUseCaseProvider.get(), videoPlayerAnalyticsInteractorProvider.get(), bitmovinAnalyticsInteractorProvider.get(), crashlyticsLogsInteractorProvider.get(), headersBuilderProvider.get(), audioFocusProviderProvider.get(), playerFactoryProvider.get(), consentRelatedFeatureToggleProvider.get(), appRatingEventConsumerProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; no dependency is resolved here.
   */
  public static PlayerSwitcherImpl_Factory create(Provider<LanguageInfoProvider> languageInfoProviderProvider, Provider<Configuration> configurationProvider, Provider<ErrorCollector> errorCollectorProvider, Provider<NetworkInspector> networkInspectorProvider, Provider<AuthenticationUseCase> authenticationUseCaseProvider, Provider<PlaybackUseCase> playbackUseCaseProvider, Provider<PlayResumeUseCase> playResumeUseCaseProvider, Provider<VideoPlayerAnalyticsInteractor> videoPlayerAnalyticsInteractorProvider, Provider<BitmovinAnalyticsInteractor> bitmovinAnalyticsInteractorProvider, Provider<CrashlyticsLogsInteractor> crashlyticsLogsInteractorProvider, Provider<Headers.Builder> headersBuilderProvider, Provider<AudioFocusProvider> audioFocusProviderProvider, Provider<PlayerFactory> playerFactoryProvider, Provider<ConsentRelatedFeatureToggle> consentRelatedFeatureToggleProvider, Provider<AppRatingEventConsumer> appRatingEventConsumerProvider) {
    return new PlayerSwitcherImpl_Factory(languageInfoProviderProvider, configurationProvider, errorCollectorProvider, networkInspectorProvider, authenticationUseCaseProvider, playbackUseCaseProvider, playResumeUseCaseProvider, videoPlayerAnalyticsInteractorProvider, bitmovinAnalyticsInteractorProvider, crashlyticsLogsInteractorProvider, headersBuilderProvider, audioFocusProviderProvider, playerFactoryProvider, consentRelatedFeatureToggleProvider, appRatingEventConsumerProvider);
  }

  /**
   * Skips the providers entirely, so a caller that already holds all fifteen objects can build a
   * switcher directly.
   */
  public static PlayerSwitcherImpl newInstance(LanguageInfoProvider languageInfoProvider, Configuration configuration, ErrorCollector errorCollector, NetworkInspector networkInspector, AuthenticationUseCase authenticationUseCase, PlaybackUseCase playbackUseCase, PlayResumeUseCase playResumeUseCase, VideoPlayerAnalyticsInteractor videoPlayerAnalyticsInteractor, BitmovinAnalyticsInteractor bitmovinAnalyticsInteractor, CrashlyticsLogsInteractor crashlyticsLogsInteractor, Headers.Builder headersBuilder, AudioFocusProvider audioFocusProvider, PlayerFactory playerFactory, ConsentRelatedFeatureToggle consentRelatedFeatureToggle, AppRatingEventConsumer appRatingEventConsumer) {
    // The argument order here mirrors PlayerSwitcherImpl's constructor one to one.
    return new PlayerSwitcherImpl(languageInfoProvider, configuration, errorCollector, networkInspector, authenticationUseCase, playbackUseCase, playResumeUseCase, videoPlayerAnalyticsInteractor, bitmovinAnalyticsInteractor, crashlyticsLogsInteractor, headersBuilder, audioFocusProvider, playerFactory, consentRelatedFeatureToggle, appRatingEventConsumer);
  }
}
