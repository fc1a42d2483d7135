/*
 * Sets the configuration and diagnosticsPrefs fields of a WizardCdnHeaderOverride under Dagger's
 * MembersInjector contract. The constructor is private, so create is the only way to build the
 * injector, and it keeps one provider per field. Each injectMembers call asks both providers for a
 * value and passes it to a public static setter. That setter writes the field directly, so those
 * fields must be reachable from this class.
 */
package com.zalnono.f1.ui.wizard;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.repository.DiagnosticsPreferencesManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WizardCdnHeaderOverride_MembersInjector implements MembersInjector<WizardCdnHeaderOverride> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider;

  private WizardCdnHeaderOverride_MembersInjector(
      Provider<Configuration> configurationProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider) {
    this.configurationProvider = configurationProvider;
    this.diagnosticsPrefsProvider = diagnosticsPrefsProvider;
  }

  @Override
  public void injectMembers(WizardCdnHeaderOverride instance) {
    // get is called on each provider once per injection. Whether two instances share one
    // Configuration therefore depends on the provider's binding, not on this class.
    injectConfiguration(instance, configurationProvider.get());
    injectDiagnosticsPrefs(instance, diagnosticsPrefsProvider.get());
  }

  public static MembersInjector<WizardCdnHeaderOverride> create(
      Provider<Configuration> configurationProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider) {
    return new WizardCdnHeaderOverride_MembersInjector(configurationProvider, diagnosticsPrefsProvider);
  }

  public static void injectConfiguration(WizardCdnHeaderOverride instance,
      Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectDiagnosticsPrefs(WizardCdnHeaderOverride instance,
      DiagnosticsPreferencesManager diagnosticsPrefs) {
    instance.diagnosticsPrefs = diagnosticsPrefs;
  }
}
