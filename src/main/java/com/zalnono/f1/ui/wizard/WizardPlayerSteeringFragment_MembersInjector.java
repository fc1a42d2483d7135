/*
 * Injects configuration, authentication and diagnostics-preference dependencies into an existing
 * WizardPlayerSteeringFragment through Dagger's MembersInjector. create wraps the three providers
 * in a new injector whose constructor is private. injectMembers asks each provider for a value in
 * turn and passes it to a public static setter that writes the fragment's field. The same setters
 * let other code set a single field without going through the providers.
 */
package com.zalnono.f1.ui.wizard;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.repository.DiagnosticsPreferencesManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WizardPlayerSteeringFragment_MembersInjector implements MembersInjector<WizardPlayerSteeringFragment> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider;

  // The providers are stored as given, with no null check. A null provider fails only when
  // injectMembers calls get on it.
  private WizardPlayerSteeringFragment_MembersInjector(
      Provider<Configuration> configurationProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider) {
    this.configurationProvider = configurationProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.diagnosticsPrefsProvider = diagnosticsPrefsProvider;
  }

  @Override
  public void injectMembers(WizardPlayerSteeringFragment instance) {
    // The order is configuration, then the authentication use case, then diagnostics prefs. A
    // failure in one get leaves the fields after it unset.
    injectConfiguration(instance, configurationProvider.get());
    injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    injectDiagnosticsPrefs(instance, diagnosticsPrefsProvider.get());
  }

  public static MembersInjector<WizardPlayerSteeringFragment> create(
      Provider<Configuration> configurationProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider) {
    return new WizardPlayerSteeringFragment_MembersInjector(configurationProvider, authenticationUseCaseProvider, diagnosticsPrefsProvider);
  }

  public static void injectConfiguration(WizardPlayerSteeringFragment instance,
      Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectAuthenticationUseCase(WizardPlayerSteeringFragment instance,
      AuthenticationUseCase authenticationUseCase) {
    instance.authenticationUseCase = authenticationUseCase;
  }

  public static void injectDiagnosticsPrefs(WizardPlayerSteeringFragment instance,
      DiagnosticsPreferencesManager diagnosticsPrefs) {
    instance.diagnosticsPrefs = diagnosticsPrefs;
  }
}
