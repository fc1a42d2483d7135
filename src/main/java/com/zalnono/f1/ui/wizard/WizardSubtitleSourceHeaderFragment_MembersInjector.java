/*
 * Assigns the prefs field of a WizardSubtitleSourceHeaderFragment for Dagger member injection. The
 * injector built by create holds the provider, and injectMembers reads one
 * DiagnosticsPreferencesManager from it each time. It passes that manager to the static
 * injectPrefs, which sets the field in place, so that field must not be private.
 */
package com.zalnono.f1.ui.wizard;

import com.zalnono.f1.repository.DiagnosticsPreferencesManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the wizard step's diagnostics preferences field.
 */
public final class WizardSubtitleSourceHeaderFragment_MembersInjector implements MembersInjector<WizardSubtitleSourceHeaderFragment> {
  private final Provider<DiagnosticsPreferencesManager> prefsProvider;

  private WizardSubtitleSourceHeaderFragment_MembersInjector(Provider<DiagnosticsPreferencesManager> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(WizardSubtitleSourceHeaderFragment instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static MembersInjector<WizardSubtitleSourceHeaderFragment> create(Provider<DiagnosticsPreferencesManager> prefsProvider) {
    return new WizardSubtitleSourceHeaderFragment_MembersInjector(prefsProvider);
  }

  public static void injectPrefs(WizardSubtitleSourceHeaderFragment instance, DiagnosticsPreferencesManager prefs) {
    instance.prefs = prefs;
  }
}
