/*
 * Dagger factory for PlayerTypeOverlayAssistant. create wraps a provider of the diagnostics
 * preferences manager. Each get asks that provider for a manager and builds a new assistant
 * through newInstance.
 */
package com.zalnono.f1.ui.player;

import com.zalnono.f1.repository.DiagnosticsPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayerTypeOverlayAssistant_Factory implements Factory<PlayerTypeOverlayAssistant> {
  private final Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider;

  private PlayerTypeOverlayAssistant_Factory(Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider) {
    this.diagnosticsPrefsProvider = diagnosticsPrefsProvider;
  }

  @Override
  public PlayerTypeOverlayAssistant get() {
    // Nothing is cached here, so two get calls give two separate assistants.
    return newInstance(diagnosticsPrefsProvider.get());
  }

  public static PlayerTypeOverlayAssistant_Factory create(Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider) {
    return new PlayerTypeOverlayAssistant_Factory(diagnosticsPrefsProvider);
  }

  public static PlayerTypeOverlayAssistant newInstance(DiagnosticsPreferencesManager diagnosticsPrefs) {
    return new PlayerTypeOverlayAssistant(diagnosticsPrefs);
  }
}
