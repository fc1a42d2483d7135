/*
 * Builds TiledPlayerViewHolderFactoryImpl objects for Dagger. The two stored providers are
 * resolved on each get() call and passed to the two-argument constructor through newInstance.
 * create only wraps the providers and resolves neither, so nothing is built until get() runs.
 */
package com.zalnono.f1.ui.player;

import com.zalnono.f1.repository.DiagnosticsPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TiledPlayerViewHolderFactoryImpl_Factory implements Factory<TiledPlayerViewHolderFactoryImpl> {
  private final Provider<PlayerTypeOverlayAssistant> playerTypeOverlayAssistantProvider;

  private final Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider;

  public TiledPlayerViewHolderFactoryImpl_Factory(
      Provider<PlayerTypeOverlayAssistant> playerTypeOverlayAssistantProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider) {
    this.playerTypeOverlayAssistantProvider = playerTypeOverlayAssistantProvider;
    this.diagnosticsPrefsProvider = diagnosticsPrefsProvider;
  }

  /**
   * Resolves both providers on every call and builds a new object each time. Whether the two
   * dependencies are shared across calls depends only on what the providers return.
   */
  @Override
  public TiledPlayerViewHolderFactoryImpl get() {
    return newInstance(playerTypeOverlayAssistantProvider.get(), diagnosticsPrefsProvider.get());
  }

  public static TiledPlayerViewHolderFactoryImpl_Factory create(
      Provider<PlayerTypeOverlayAssistant> playerTypeOverlayAssistantProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider) {
    return new TiledPlayerViewHolderFactoryImpl_Factory(playerTypeOverlayAssistantProvider, diagnosticsPrefsProvider);
  }

  /**
   * Builds the object without providers, for callers that already hold both dependencies; the
   * argument order matches the constructor.
   */
  public static TiledPlayerViewHolderFactoryImpl newInstance(
      PlayerTypeOverlayAssistant playerTypeOverlayAssistant,
      DiagnosticsPreferencesManager diagnosticsPrefs) {
    return new TiledPlayerViewHolderFactoryImpl(playerTypeOverlayAssistant, diagnosticsPrefs);
  }
}
