/*
 * Injects a LocationUseCase and a DiagnosticsPreferencesManager into a WizardCountryFragment that
 * already exists, as a Dagger MembersInjector. The two providers are fixed at create time and read
 * on every injectMembers call. Each value goes through a static setter that assigns the fragment's
 * field. Because assignment happens after construction, the fragment can rely on these fields only
 * once injection has run.
 */
package com.zalnono.f1.ui.wizard;

import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.repository.DiagnosticsPreferencesManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WizardCountryFragment_MembersInjector implements MembersInjector<WizardCountryFragment> {
  private final Provider<LocationUseCase> locationUseCaseProvider;

  private final Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider;

  private WizardCountryFragment_MembersInjector(
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider) {
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.diagnosticsPrefsProvider = diagnosticsPrefsProvider;
  }

  @Override
  public void injectMembers(WizardCountryFragment instance) {
    injectLocationUseCase(instance, locationUseCaseProvider.get());
    injectDiagnosticsPrefs(instance, diagnosticsPrefsProvider.get());
  }

  public static MembersInjector<WizardCountryFragment> create(
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider) {
    return new WizardCountryFragment_MembersInjector(locationUseCaseProvider, diagnosticsPrefsProvider);
  }

  public static void injectLocationUseCase(WizardCountryFragment instance,
      LocationUseCase locationUseCase) {
    // Plain assignment with no check: a null argument leaves the field null, and a second call
    // replaces the earlier value.
    instance.locationUseCase = locationUseCase;
  }

  public static void injectDiagnosticsPrefs(WizardCountryFragment instance,
      DiagnosticsPreferencesManager diagnosticsPrefs) {
    instance.diagnosticsPrefs = diagnosticsPrefs;
  }
}
