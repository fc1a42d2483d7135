/*
 * Resolves a ChannelsMetadataProvider by taking a PlaybackUseCase from its provider and passing it
 * to the module method. create() captures the module and the provider. The static method is the
 * single place where the module is actually called.
 */
package com.zalnono.f1.di;

import com.zalnono.f1.interactors.playback.ChannelsMetadataProvider;
import com.zalnono.f1.interactors.playback.PlaybackUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for TvUseCaseModule.providesChannelMetadataProvider; each get() asks the module again.
 */
public final class TvUseCaseModule_ProvidesChannelMetadataProviderFactory implements Factory<ChannelsMetadataProvider> {
  private final TvUseCaseModule module;

  private final Provider<PlaybackUseCase> playbackUseCaseProvider;

  private TvUseCaseModule_ProvidesChannelMetadataProviderFactory(TvUseCaseModule module, Provider<PlaybackUseCase> playbackUseCaseProvider) {
    this.module = module;
    this.playbackUseCaseProvider = playbackUseCaseProvider;
  }

  @Override
  public ChannelsMetadataProvider get() {
    // The PlaybackUseCase is pulled on every call, not cached here.
    return providesChannelMetadataProvider(module, playbackUseCaseProvider.get());
  }

  public static TvUseCaseModule_ProvidesChannelMetadataProviderFactory create(TvUseCaseModule module, Provider<PlaybackUseCase> playbackUseCaseProvider) {
    return new TvUseCaseModule_ProvidesChannelMetadataProviderFactory(module, playbackUseCaseProvider);
  }

  public static ChannelsMetadataProvider providesChannelMetadataProvider(TvUseCaseModule instance, PlaybackUseCase playbackUseCase) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // binding fails at injection time.
    return Preconditions.checkNotNullFromProvides(instance.providesChannelMetadataProvider(playbackUseCase));
  }
}
