/*
 * Dagger factory for SyndicationDetectionUseCase: create() keeps providers for the session
 * repository, the configuration, the diagnostics preferences and the entitlement use case, and
 * each get() resolves all four, in that order, into a new instance through newInstance(). Nothing
 * is cached in the factory.
 */
package com.zalnono.f1.interactors.subscription.wdget;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.repository.DiagnosticsPreferencesManager;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SyndicationDetectionUseCase_Factory implements Factory<SyndicationDetectionUseCase> {
  /**
   * The field is named userSession while its type is SessionRepository; newInstance() passes it as
   * the first constructor argument.
   */
  private final Provider<SessionRepository> userSessionProvider;

  private final Provider<Configuration> configProvider;

  /**
   * The preferences manager itself is handed over, so the use case reads values through it and not
   * through a snapshot made by this factory.
   */
  private final Provider<DiagnosticsPreferencesManager> diagnosticsPreferencesProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private SyndicationDetectionUseCase_Factory(Provider<SessionRepository> userSessionProvider,
      Provider<Configuration> configProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPreferencesProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider) {
    this.userSessionProvider = userSessionProvider;
    this.configProvider = configProvider;
    this.diagnosticsPreferencesProvider = diagnosticsPreferencesProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
  }

  @Override
  public SyndicationDetectionUseCase get() {
    return newInstance(userSessionProvider.get(), configProvider.get(), diagnosticsPreferencesProvider.get(), entitlementUseCaseProvider.get());
  }

  public static SyndicationDetectionUseCase_Factory create(
      Provider<SessionRepository> userSessionProvider, Provider<Configuration> configProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPreferencesProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider) {
    return new SyndicationDetectionUseCase_Factory(userSessionProvider, configProvider, diagnosticsPreferencesProvider, entitlementUseCaseProvider);
  }

  /**
   * Static path that takes resolved objects directly; the argument order follows the constructor.
   */
  public static SyndicationDetectionUseCase newInstance(SessionRepository userSession,
      Configuration config, DiagnosticsPreferencesManager diagnosticsPreferences,
      EntitlementUseCase entitlementUseCase) {
    return new SyndicationDetectionUseCase(userSession, config, diagnosticsPreferences, entitlementUseCase);
  }
}
