/*
 * Supplies MaintenanceModeUseCaseImpl objects to Dagger from a Configuration provider and a
 * DiagnosticsPreferencesManager provider. create stores them, and each get resolves both and
 * passes the values through newInstance to the constructor, returning a new object every time.
 */
package com.zalnono.f1.interactors.maintenancemode;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.repository.DiagnosticsPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MaintenanceModeUseCaseImpl_Factory implements Factory<MaintenanceModeUseCaseImpl> {
  private final Provider<Configuration> configurationProvider;

  /**
   * Named diagnosticsProvider here, but its value reaches newInstance as
   * diagnosticsPreferencesManager.
   */
  private final Provider<DiagnosticsPreferencesManager> diagnosticsProvider;

  private MaintenanceModeUseCaseImpl_Factory(Provider<Configuration> configurationProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsProvider) {
    this.configurationProvider = configurationProvider;
    this.diagnosticsProvider = diagnosticsProvider;
  }

  /**
   * Configuration is requested before the diagnostics manager; an exception from the first stops
   * the second from being asked.
   */
  @Override
  public MaintenanceModeUseCaseImpl get() {
    return newInstance(configurationProvider.get(), diagnosticsProvider.get());
  }

  public static MaintenanceModeUseCaseImpl_Factory create(
      Provider<Configuration> configurationProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsProvider) {
    return new MaintenanceModeUseCaseImpl_Factory(configurationProvider, diagnosticsProvider);
  }

  public static MaintenanceModeUseCaseImpl newInstance(Configuration configuration,
      DiagnosticsPreferencesManager diagnosticsPreferencesManager) {
    return new MaintenanceModeUseCaseImpl(configuration, diagnosticsPreferencesManager);
  }
}
