/*
 * Fills PlayerGridViewTv's diagnosticsPrefs field for Dagger. create wraps a Provider, and each
 * injectMembers call takes one value from it and writes the field directly. The field must
 * therefore stay non-private, and is empty until injection runs.
 */
package com.zalnono.f1.ui.tiledmediaplayer.gridview;

import com.zalnono.f1.repository.DiagnosticsPreferencesManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PlayerGridViewTv_MembersInjector implements MembersInjector<PlayerGridViewTv> {
  private final Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider;

  private PlayerGridViewTv_MembersInjector(
      Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider) {
    this.diagnosticsPrefsProvider = diagnosticsPrefsProvider;
  }

  @Override
  public void injectMembers(PlayerGridViewTv instance) {
    // The provider is asked once per injected instance.
    injectDiagnosticsPrefs(instance, diagnosticsPrefsProvider.get());
  }

  public static MembersInjector<PlayerGridViewTv> create(
      Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider) {
    return new PlayerGridViewTv_MembersInjector(diagnosticsPrefsProvider);
  }

  /**
   * Static, so the field can also be set without an injector instance.
   */
  public static void injectDiagnosticsPrefs(PlayerGridViewTv instance,
      DiagnosticsPreferencesManager diagnosticsPrefs) {
    instance.diagnosticsPrefs = diagnosticsPrefs;
  }
}
