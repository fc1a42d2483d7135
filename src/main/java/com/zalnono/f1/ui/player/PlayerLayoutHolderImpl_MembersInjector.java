/*
 * Fills the dependency fields of a PlayerLayoutHolderImpl that was constructed elsewhere and
 * passed in. create captures eight providers. injectMembers resolves each one and hands the value
 * to a static setter that writes the field directly. Every setter used here lives in this class,
 * so, unlike the player activity injector, no other injector takes part.
 */
package com.zalnono.f1.ui.player;

import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.playback.PlaybackUseCase;
import com.zalnono.f1.repository.DiagnosticsPreferencesManager;
import com.zalnono.f1.ui.SubtitleSourceIndicatorHelper;
import com.zalnono.f1.ui.fonts.FontProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PlayerLayoutHolderImpl_MembersInjector implements MembersInjector<PlayerLayoutHolderImpl> {
  /**
   * The injector's field is named fontProvider, but injectFont writes the resolved value into the
   * holder's field named font.
   */
  private final Provider<FontProvider> fontProvider;

  private final Provider<PlaybackUseCase> playbackUseCaseProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider;

  /**
   * PlayerTypeOverlayAssistant is in this same package, which is why it has no import.
   */
  private final Provider<PlayerTypeOverlayAssistant> playerTypeOverlayAssistantProvider;

  private final Provider<SubtitleSourceIndicatorHelper> subtitleSourceIndicatorHelperProvider;

  private final Provider<VideoPlayerAnalyticsInteractor> videoPlayerAnalyticsProvider;

  /**
   * The constructor is private, so create is the only way to build the injector. All eight
   * parameter types are distinct, so a misordered argument fails to compile instead of swapping
   * dependencies.
   */
  private PlayerLayoutHolderImpl_MembersInjector(Provider<FontProvider> fontProvider,
      Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<Configuration> configurationProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider,
      Provider<PlayerTypeOverlayAssistant> playerTypeOverlayAssistantProvider,
      Provider<SubtitleSourceIndicatorHelper> subtitleSourceIndicatorHelperProvider,
      Provider<VideoPlayerAnalyticsInteractor> videoPlayerAnalyticsProvider) {
    this.fontProvider = fontProvider;
    this.playbackUseCaseProvider = playbackUseCaseProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.configurationProvider = configurationProvider;
    this.diagnosticsPrefsProvider = diagnosticsPrefsProvider;
    this.playerTypeOverlayAssistantProvider = playerTypeOverlayAssistantProvider;
    this.subtitleSourceIndicatorHelperProvider = subtitleSourceIndicatorHelperProvider;
    this.videoPlayerAnalyticsProvider = videoPlayerAnalyticsProvider;
  }

  /**
   * Resolves the providers in field order, calling get() once each per call. Calling it twice on
   * the same holder asks every provider again and overwrites all eight fields. If a get() throws,
   * the fields set before it stay assigned and the later ones keep their earlier values.
   */
  @Override
  public void injectMembers(PlayerLayoutHolderImpl instance) {
    injectFont(instance, fontProvider.get());
    injectPlaybackUseCase(instance, playbackUseCaseProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectDiagnosticsPrefs(instance, diagnosticsPrefsProvider.get());
    injectPlayerTypeOverlayAssistant(instance, playerTypeOverlayAssistantProvider.get());
    injectSubtitleSourceIndicatorHelper(instance, subtitleSourceIndicatorHelperProvider.get());
    injectVideoPlayerAnalytics(instance, videoPlayerAnalyticsProvider.get());
  }

  public static MembersInjector<PlayerLayoutHolderImpl> create(Provider<FontProvider> fontProvider,
      Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<Configuration> configurationProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider,
      Provider<PlayerTypeOverlayAssistant> playerTypeOverlayAssistantProvider,
      Provider<SubtitleSourceIndicatorHelper> subtitleSourceIndicatorHelperProvider,
      Provider<VideoPlayerAnalyticsInteractor> videoPlayerAnalyticsProvider) {
    return new PlayerLayoutHolderImpl_MembersInjector(fontProvider, playbackUseCaseProvider, dictionaryProvider, configurationProvider, diagnosticsPrefsProvider, playerTypeOverlayAssistantProvider, subtitleSourceIndicatorHelperProvider, videoPlayerAnalyticsProvider);
  }

  /**
   * Writes the field directly, with no null check, so a null value is stored as given. The
   * holder's field must be reachable from this package.
   */
  public static void injectFont(PlayerLayoutHolderImpl instance, FontProvider font) {
    instance.font = font;
  }

  public static void injectPlaybackUseCase(PlayerLayoutHolderImpl instance,
      PlaybackUseCase playbackUseCase) {
    instance.playbackUseCase = playbackUseCase;
  }

  public static void injectDictionary(PlayerLayoutHolderImpl instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectConfiguration(PlayerLayoutHolderImpl instance,
      Configuration configuration) {
    instance.configuration = configuration;
  }

  /**
   * Stores the DiagnosticsPreferencesManager itself under the shorter field name diagnosticsPrefs.
   */
  public static void injectDiagnosticsPrefs(PlayerLayoutHolderImpl instance,
      DiagnosticsPreferencesManager diagnosticsPrefs) {
    instance.diagnosticsPrefs = diagnosticsPrefs;
  }

  public static void injectPlayerTypeOverlayAssistant(PlayerLayoutHolderImpl instance,
      PlayerTypeOverlayAssistant playerTypeOverlayAssistant) {
    instance.playerTypeOverlayAssistant = playerTypeOverlayAssistant;
  }

  public static void injectSubtitleSourceIndicatorHelper(PlayerLayoutHolderImpl instance,
      SubtitleSourceIndicatorHelper subtitleSourceIndicatorHelper) {
    instance.subtitleSourceIndicatorHelper = subtitleSourceIndicatorHelper;
  }

  public static void injectVideoPlayerAnalytics(PlayerLayoutHolderImpl instance,
      VideoPlayerAnalyticsInteractor videoPlayerAnalytics) {
    // The holder's field is named videoPlayerAnalytics even though its type is
    // VideoPlayerAnalyticsInteractor.
    instance.videoPlayerAnalytics = videoPlayerAnalytics;
  }
}
