package com.zalnono.f1.ui.wizard;

import com.zalnono.f1.repository.DiagnosticsPreferencesManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the wizard step's diagnostics preferences field.
 */
public final class WizardEntitlementControlHeadersFragment_MembersInjector implements MembersInjector<WizardEntitlementControlHeadersFragment> {
  private final Provider<DiagnosticsPreferencesManager> diagnosticsPreferencesProvider;

  private WizardEntitlementControlHeadersFragment_MembersInjector(Provider<DiagnosticsPreferencesManager> diagnosticsPreferencesProvider) {
    this.diagnosticsPreferencesProvider = diagnosticsPreferencesProvider;
  }

  @Override
  public void injectMembers(WizardEntitlementControlHeadersFragment instance) {
    injectDiagnosticsPreferences(instance, diagnosticsPreferencesProvider.get());
  }

  public static MembersInjector<WizardEntitlementControlHeadersFragment> create(Provider<DiagnosticsPreferencesManager> diagnosticsPreferencesProvider) {
    return new WizardEntitlementControlHeadersFragment_MembersInjector(diagnosticsPreferencesProvider);
  }

  public static void injectDiagnosticsPreferences(WizardEntitlementControlHeadersFragment instance, DiagnosticsPreferencesManager diagnosticsPreferences) {
    instance.diagnosticsPreferences = diagnosticsPreferences;
  }
}
