/*
 * Fills the four dependency fields of an already created SettingsFragment.PrefFragment through
 * Dagger's MembersInjector contract. The four providers are stored once at construction. Each
 * injectMembers call asks every provider for a value and passes it to a matching static setter
 * that writes one field of the target, so the fields are filled only when injectMembers runs.
 */
package com.zalnono.f1.ui.player.settings;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.interactors.playback.PlaybackUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SettingsFragment_PrefFragment_MembersInjector
    implements MembersInjector<SettingsFragment.PrefFragment> {
  /**
   * Providers are kept rather than their values, so each injection takes whatever get() returns at
   * that moment, not a value fixed when this injector was built.
   */
  private final Provider<LanguageInfoProvider> languageInfoProvider;

  private final Provider<PlaybackUseCase> playbackUseCaseProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider;

  public SettingsFragment_PrefFragment_MembersInjector(
      Provider<LanguageInfoProvider> languageInfoProvider,
      Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider) {
    this.languageInfoProvider = languageInfoProvider;
    this.playbackUseCaseProvider = playbackUseCaseProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.navigationAnalyticsProvider = navigationAnalyticsProvider;
  }

  public static MembersInjector<SettingsFragment.PrefFragment> create(
      Provider<LanguageInfoProvider> languageInfoProvider,
      Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider) {
    return new SettingsFragment_PrefFragment_MembersInjector(
        languageInfoProvider, playbackUseCaseProvider, dictionaryProvider, navigationAnalyticsProvider);
  }

  /**
   * Fields are set in a fixed order: language info, playback, dictionary, then navigation
   * analytics. If a get() throws, the fields already written stay set and the later ones keep
   * their previous value. Nothing checks for null, so a null from a provider is stored as is.
   */
  @Override
  public void injectMembers(SettingsFragment.PrefFragment instance) {
    injectLanguageInfoProvider(instance, languageInfoProvider.get());
    injectPlaybackUseCase(instance, playbackUseCaseProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectNavigationAnalytics(instance, navigationAnalyticsProvider.get());
  }

  /**
   * Each static setter is a plain field write, so the target field must stay reachable from this
   * package. A setter can also be called alone to set just that one field.
   */
  public static void injectLanguageInfoProvider(
      SettingsFragment.PrefFragment instance, LanguageInfoProvider languageInfoProvider) {
    instance.languageInfoProvider = languageInfoProvider;
  }

  public static void injectPlaybackUseCase(
      SettingsFragment.PrefFragment instance, PlaybackUseCase playbackUseCase) {
    instance.playbackUseCase = playbackUseCase;
  }

  public static void injectDictionary(
      SettingsFragment.PrefFragment instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectNavigationAnalytics(
      SettingsFragment.PrefFragment instance, NavigationAnalyticsInteractor navigationAnalytics) {
    instance.navigationAnalytics = navigationAnalytics;
  }
}
