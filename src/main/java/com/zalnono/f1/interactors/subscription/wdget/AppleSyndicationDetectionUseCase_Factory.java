/*
 * Supplies AppleSyndicationDetectionUseCase to Dagger from four held providers. Each get()
 * resolves them in order (session repository, configuration, diagnostics preferences, entitlement
 * use case) and hands the results to newInstance, which calls the constructor. The static create
 * and newInstance methods let callers build either the factory from providers or the use case from
 * ready dependencies.
 */
package com.zalnono.f1.interactors.subscription.wdget;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.repository.DiagnosticsPreferencesManager;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppleSyndicationDetectionUseCase_Factory implements Factory<AppleSyndicationDetectionUseCase> {
  private final Provider<SessionRepository> userSessionProvider;

  private final Provider<Configuration> configProvider;

  private final Provider<DiagnosticsPreferencesManager> diagnosticsPreferencesProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  public AppleSyndicationDetectionUseCase_Factory(Provider<SessionRepository> userSessionProvider,
      Provider<Configuration> configProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPreferencesProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider) {
    this.userSessionProvider = userSessionProvider;
    this.configProvider = configProvider;
    this.diagnosticsPreferencesProvider = diagnosticsPreferencesProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
  }

  @Override
  public AppleSyndicationDetectionUseCase get() {
    // Nothing is cached, so each call builds a new use case. Java evaluates the arguments left to
    // right, so any side effect of one provider's get() happens before the next provider is asked.
    return newInstance(userSessionProvider.get(), configProvider.get(), diagnosticsPreferencesProvider.get(), entitlementUseCaseProvider.get());
  }

  public static AppleSyndicationDetectionUseCase_Factory create(
      Provider<SessionRepository> userSessionProvider, Provider<Configuration> configProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPreferencesProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider) {
    return new AppleSyndicationDetectionUseCase_Factory(userSessionProvider, configProvider, diagnosticsPreferencesProvider, entitlementUseCaseProvider);
  }

  /**
   * Builds the use case directly from already resolved dependencies, in the constructor's
   * parameter order. Nothing here checks the arguments for null.
   */
  public static AppleSyndicationDetectionUseCase newInstance(SessionRepository userSession,
      Configuration config, DiagnosticsPreferencesManager diagnosticsPreferencesManager,
      EntitlementUseCase entitlementUseCase) {
    return new AppleSyndicationDetectionUseCase(userSession, config, diagnosticsPreferencesManager, entitlementUseCase);
  }
}
