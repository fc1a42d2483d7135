package com.zalnono.f1.ui.player.settings;

import com.zalnono.f1.dictionary.PlayerSettingsStringRepo;
import com.zalnono.f1.interactors.playback.PlaybackUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a SettingsFragment.PrefFragment after it has been created, since
 * the fragment is instantiated by the framework rather than through a constructor.
 */
public final class SettingsFragment_PrefFragment_MembersInjector
    implements MembersInjector<SettingsFragment.PrefFragment> {
  private final Provider<PlaybackUseCase> playbackUseCaseProvider;

  private final Provider<PlayerSettingsStringRepo> stringsRepoProvider;

  public SettingsFragment_PrefFragment_MembersInjector(
      Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<PlayerSettingsStringRepo> stringsRepoProvider) {
    this.playbackUseCaseProvider = playbackUseCaseProvider;
    this.stringsRepoProvider = stringsRepoProvider;
  }

  public static MembersInjector<SettingsFragment.PrefFragment> create(
      Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<PlayerSettingsStringRepo> stringsRepoProvider) {
    return new SettingsFragment_PrefFragment_MembersInjector(
        playbackUseCaseProvider, stringsRepoProvider);
  }

  @Override
  public void injectMembers(SettingsFragment.PrefFragment instance) {
    // Each get() is called once per injectMembers call, so scoping on the provider decides whether
    // instances are shared or fresh for every injected fragment.
    injectPlaybackUseCase(instance, playbackUseCaseProvider.get());
    injectStringsRepo(instance, stringsRepoProvider.get());
  }

  /**
   * Static so that callers can set one field directly without building the injector; the field
   * must stay non-private for this assignment to compile.
   */
  public static void injectPlaybackUseCase(
      SettingsFragment.PrefFragment instance, PlaybackUseCase playbackUseCase) {
    instance.playbackUseCase = playbackUseCase;
  }

  public static void injectStringsRepo(
      SettingsFragment.PrefFragment instance,
      PlayerSettingsStringRepo stringsRepo) {
    instance.stringsRepo = stringsRepo;
  }
}
