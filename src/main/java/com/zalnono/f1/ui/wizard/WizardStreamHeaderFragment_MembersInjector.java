/*
 * Assigns the prefs field of a WizardStreamHeaderFragment for Dagger member injection. create
 * stores the provider, and injectMembers takes one DiagnosticsPreferencesManager from it on each
 * call. It hands that manager to the static injectPrefs, which writes the field directly and can
 * also be called on its own with any manager.
 */
package com.zalnono.f1.ui.wizard;

import com.zalnono.f1.repository.DiagnosticsPreferencesManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the wizard step's diagnostics preferences field.
 */
public final class WizardStreamHeaderFragment_MembersInjector implements MembersInjector<WizardStreamHeaderFragment> {
  private final Provider<DiagnosticsPreferencesManager> prefsProvider;

  private WizardStreamHeaderFragment_MembersInjector(Provider<DiagnosticsPreferencesManager> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(WizardStreamHeaderFragment instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static MembersInjector<WizardStreamHeaderFragment> create(Provider<DiagnosticsPreferencesManager> prefsProvider) {
    return new WizardStreamHeaderFragment_MembersInjector(prefsProvider);
  }

  public static void injectPrefs(WizardStreamHeaderFragment instance, DiagnosticsPreferencesManager prefs) {
    instance.prefs = prefs;
  }
}
