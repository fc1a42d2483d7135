/*
 * Dagger factory for ChannelsMetadataProviderImpl: create() keeps a PlaybackUseCase provider, and
 * every get() resolves it and builds a new instance through newInstance().
 */
package com.zalnono.f1.interactors.playback;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChannelsMetadataProviderImpl_Factory implements Factory<ChannelsMetadataProviderImpl> {
  /**
   * Resolved on each get(); instances share a playback use case only if the provider returns the
   * same object each time.
   */
  private final Provider<PlaybackUseCase> playbackUseCaseProvider;

  private ChannelsMetadataProviderImpl_Factory(Provider<PlaybackUseCase> playbackUseCaseProvider) {
    this.playbackUseCaseProvider = playbackUseCaseProvider;
  }

  @Override
  public ChannelsMetadataProviderImpl get() {
    return newInstance(playbackUseCaseProvider.get());
  }

  public static ChannelsMetadataProviderImpl_Factory create(
      Provider<PlaybackUseCase> playbackUseCaseProvider) {
    return new ChannelsMetadataProviderImpl_Factory(playbackUseCaseProvider);
  }

  public static ChannelsMetadataProviderImpl newInstance(PlaybackUseCase playbackUseCase) {
    return new ChannelsMetadataProviderImpl(playbackUseCase);
  }
}
