/*
 * Dagger members injector that fills the diagnosticsPrefs field of a DiagnosticColumnView. create
 * wraps a provider. Each injectMembers call asks that provider for an instance and hands it to
 * injectDiagnosticsPrefs. That method writes the field directly and can also be called on its own
 * with a ready value.
 */
package com.zalnono.f1.ui.diagnostics;

import com.zalnono.f1.repository.DiagnosticsPreferencesManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DiagnosticColumnView_MembersInjector implements MembersInjector<DiagnosticColumnView> {
  private final Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider;

  private DiagnosticColumnView_MembersInjector(
      Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider) {
    this.diagnosticsPrefsProvider = diagnosticsPrefsProvider;
  }

  @Override
  public void injectMembers(DiagnosticColumnView instance) {
    injectDiagnosticsPrefs(instance, diagnosticsPrefsProvider.get());
  }

  public static MembersInjector<DiagnosticColumnView> create(
      Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider) {
    return new DiagnosticColumnView_MembersInjector(diagnosticsPrefsProvider);
  }

  public static void injectDiagnosticsPrefs(DiagnosticColumnView instance,
      DiagnosticsPreferencesManager diagnosticsPrefs) {
    // The field is assigned directly, so it cannot be private in DiagnosticColumnView.
    instance.diagnosticsPrefs = diagnosticsPrefs;
  }
}
