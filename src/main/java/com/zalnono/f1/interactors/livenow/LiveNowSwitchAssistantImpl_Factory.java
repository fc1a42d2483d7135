/*
 * Supplies LiveNowSwitchAssistantImpl objects to Dagger. The factory keeps a Provider for each
 * constructor dependency. Each get() call asks both providers for a value and passes them to the
 * constructor, so every call builds a new assistant. Whether the two dependencies are shared
 * between calls depends on the providers.
 */
package com.zalnono.f1.interactors.livenow;

import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.network.NetworkInspector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveNowSwitchAssistantImpl_Factory implements Factory<LiveNowSwitchAssistantImpl> {
  private final Provider<NetworkInspector> networkInspectorProvider;

  private final Provider<ComposerUseCase> composerUseCaseProvider;

  public LiveNowSwitchAssistantImpl_Factory(Provider<NetworkInspector> networkInspectorProvider,
      Provider<ComposerUseCase> composerUseCaseProvider) {
    this.networkInspectorProvider = networkInspectorProvider;
    this.composerUseCaseProvider = composerUseCaseProvider;
  }

  @Override
  public LiveNowSwitchAssistantImpl get() {
    return newInstance(networkInspectorProvider.get(), composerUseCaseProvider.get());
  }

  public static LiveNowSwitchAssistantImpl_Factory create(
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<ComposerUseCase> composerUseCaseProvider) {
    return new LiveNowSwitchAssistantImpl_Factory(networkInspectorProvider, composerUseCaseProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers can build an assistant without going
   * through the providers.
   */
  public static LiveNowSwitchAssistantImpl newInstance(NetworkInspector networkInspector,
      ComposerUseCase composerUseCase) {
    return new LiveNowSwitchAssistantImpl(networkInspector, composerUseCase);
  }
}
