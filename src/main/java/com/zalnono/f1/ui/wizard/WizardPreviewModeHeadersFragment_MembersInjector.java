/*
 * Assigns the diagnosticsPreferences field of a WizardPreviewModeHeadersFragment for Dagger member
 * injection. create wraps the provider in an injector. Each injectMembers call asks that provider
 * for a DiagnosticsPreferencesManager and passes it to the static injectDiagnosticsPreferences,
 * which writes the field directly, so the field must stay visible to this package.
 */
package com.zalnono.f1.ui.wizard;

import com.zalnono.f1.repository.DiagnosticsPreferencesManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the wizard step's diagnostics preferences field.
 */
public final class WizardPreviewModeHeadersFragment_MembersInjector implements MembersInjector<WizardPreviewModeHeadersFragment> {
  private final Provider<DiagnosticsPreferencesManager> diagnosticsPreferencesProvider;

  private WizardPreviewModeHeadersFragment_MembersInjector(Provider<DiagnosticsPreferencesManager> diagnosticsPreferencesProvider) {
    this.diagnosticsPreferencesProvider = diagnosticsPreferencesProvider;
  }

  @Override
  public void injectMembers(WizardPreviewModeHeadersFragment instance) {
    // The provider is asked again for every fragment injected, so whether fragments share one
    // manager depends on how the binding is scoped.
    injectDiagnosticsPreferences(instance, diagnosticsPreferencesProvider.get());
  }

  public static MembersInjector<WizardPreviewModeHeadersFragment> create(Provider<DiagnosticsPreferencesManager> diagnosticsPreferencesProvider) {
    return new WizardPreviewModeHeadersFragment_MembersInjector(diagnosticsPreferencesProvider);
  }

  public static void injectDiagnosticsPreferences(WizardPreviewModeHeadersFragment instance, DiagnosticsPreferencesManager diagnosticsPreferences) {
    instance.diagnosticsPreferences = diagnosticsPreferences;
  }
}
