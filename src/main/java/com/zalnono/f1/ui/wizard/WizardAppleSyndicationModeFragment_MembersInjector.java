package com.zalnono.f1.ui.wizard;

import com.zalnono.f1.repository.DiagnosticsPreferencesManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the wizard step's diagnostics preferences field.
 */
public final class WizardAppleSyndicationModeFragment_MembersInjector implements MembersInjector<WizardAppleSyndicationModeFragment> {
  private final Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider;

  private WizardAppleSyndicationModeFragment_MembersInjector(Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider) {
    this.diagnosticsPrefsProvider = diagnosticsPrefsProvider;
  }

  @Override
  public void injectMembers(WizardAppleSyndicationModeFragment instance) {
    injectDiagnosticsPrefs(instance, diagnosticsPrefsProvider.get());
  }

  public static MembersInjector<WizardAppleSyndicationModeFragment> create(Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider) {
    return new WizardAppleSyndicationModeFragment_MembersInjector(diagnosticsPrefsProvider);
  }

  public static void injectDiagnosticsPrefs(WizardAppleSyndicationModeFragment instance, DiagnosticsPreferencesManager diagnosticsPrefs) {
    instance.diagnosticsPrefs = diagnosticsPrefs;
  }
}
