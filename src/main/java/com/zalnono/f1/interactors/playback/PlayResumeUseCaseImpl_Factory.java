/*
 * Builds PlayResumeUseCaseImpl objects for Dagger from four dependency providers held by the
 * factory. The static create method is the only way to get a factory, since the constructor is
 * private, and it stores the providers without calling them. Each get call then pulls one value
 * from every provider, in the constructor's argument order, and hands them to newInstance.
 * newInstance calls the PlayResumeUseCaseImpl constructor, so every get returns a new
 * PlayResumeUseCaseImpl.
 */
package com.zalnono.f1.interactors.playback;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.data.repository.action.PlayResumeRepository;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayResumeUseCaseImpl_Factory implements Factory<PlayResumeUseCaseImpl> {
  private final Provider<PlayResumeRepository> playResumeRepositoryProvider;

  private final Provider<PlaybackUseCase> playbackUseCaseProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<Configuration> configProvider;

  /**
   * Private so that callers go through create; nothing is resolved here, so a provider whose
   * dependency is not yet available causes no failure until get runs.
   */
  private PlayResumeUseCaseImpl_Factory(
      Provider<PlayResumeRepository> playResumeRepositoryProvider,
      Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<Configuration> configProvider) {
    this.playResumeRepositoryProvider = playResumeRepositoryProvider;
    this.playbackUseCaseProvider = playbackUseCaseProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PlayResumeUseCaseImpl get() {
    return newInstance(playResumeRepositoryProvider.get(), playbackUseCaseProvider.get(), sessionRepositoryProvider.get(), configProvider.get());
  }

  public static PlayResumeUseCaseImpl_Factory create(
      Provider<PlayResumeRepository> playResumeRepositoryProvider,
      Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<Configuration> configProvider) {
    return new PlayResumeUseCaseImpl_Factory(playResumeRepositoryProvider, playbackUseCaseProvider, sessionRepositoryProvider, configProvider);
  }

  public static PlayResumeUseCaseImpl newInstance(PlayResumeRepository playResumeRepository,
      PlaybackUseCase playbackUseCase, SessionRepository sessionRepository,
      Configuration config) {
    return new PlayResumeUseCaseImpl(playResumeRepository, playbackUseCase, sessionRepository, config);
  }
}
