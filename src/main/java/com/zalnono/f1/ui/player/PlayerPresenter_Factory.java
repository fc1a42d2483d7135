/*
 * Dagger factory for PlayerPresenter; each get() resolves the PlaybackUseCase provider and
 * constructs a new presenter, so a single instance depends on scoping applied outside this class.
 */
package com.zalnono.f1.ui.player;

import com.zalnono.f1.interactors.playback.PlaybackUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerPresenter_Factory implements Factory<PlayerPresenter> {
  private final Provider<PlaybackUseCase> playbackUseCaseProvider;

  public PlayerPresenter_Factory(Provider<PlaybackUseCase> playbackUseCaseProvider) {
    this.playbackUseCaseProvider = playbackUseCaseProvider;
  }

  @Override
  public PlayerPresenter get() {
    return newInstance(playbackUseCaseProvider.get());
  }

  public static PlayerPresenter_Factory create(
      Provider<PlaybackUseCase> playbackUseCaseProvider) {
    return new PlayerPresenter_Factory(playbackUseCaseProvider);
  }

  /**
   * Builds a presenter from an already-resolved use case, skipping the provider; get() delegates
   * here.
   */
  public static PlayerPresenter newInstance(PlaybackUseCase playbackUseCase) {
    return new PlayerPresenter(playbackUseCase);
  }
}
