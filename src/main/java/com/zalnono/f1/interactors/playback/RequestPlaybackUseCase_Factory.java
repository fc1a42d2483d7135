/*
 * Produces RequestPlaybackUseCase objects for Dagger, feeding its constructor a playback use case,
 * an authentication use case and an error collector taken from providers. create builds the
 * factory around the providers. get resolves them and calls newInstance, which always constructs a
 * new RequestPlaybackUseCase.
 */
package com.zalnono.f1.interactors.playback;

import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.error.ErrorCollector;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RequestPlaybackUseCase_Factory implements Factory<RequestPlaybackUseCase> {
  private final Provider<PlaybackUseCase> playbackUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<ErrorCollector> errorCollectorProvider;

  private RequestPlaybackUseCase_Factory(Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<ErrorCollector> errorCollectorProvider) {
    this.playbackUseCaseProvider = playbackUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.errorCollectorProvider = errorCollectorProvider;
  }

  @Override
  public RequestPlaybackUseCase get() {
    // Provider order matches the RequestPlaybackUseCase constructor. An exception from any
    // provider propagates out of get before the constructor runs, and null values reach the
    // constructor unchecked.
    return newInstance(playbackUseCaseProvider.get(), authenticationUseCaseProvider.get(), errorCollectorProvider.get());
  }

  public static RequestPlaybackUseCase_Factory create(
      Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<ErrorCollector> errorCollectorProvider) {
    return new RequestPlaybackUseCase_Factory(playbackUseCaseProvider, authenticationUseCaseProvider, errorCollectorProvider);
  }

  public static RequestPlaybackUseCase newInstance(PlaybackUseCase puc,
      AuthenticationUseCase auc, ErrorCollector collector) {
    return new RequestPlaybackUseCase(puc, auc, collector);
  }
}
