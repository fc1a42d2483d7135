/*
 * Populates three fields of a WizardLoginFragment (configuration, authenticationUseCase and
 * entitlementUseCase) as a Dagger MembersInjector. The private constructor is reached only through
 * create, which captures the three providers. Each injectMembers call draws one value from every
 * provider and hands it to the matching static setter. Each setter is a single field assignment,
 * so the fields must be visible to this class and end up holding whatever the providers return.
 */
package com.zalnono.f1.ui.wizard;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WizardLoginFragment_MembersInjector implements MembersInjector<WizardLoginFragment> {
  // Providers are kept rather than values, so no dependency is resolved until injectMembers runs.
  private final Provider<Configuration> configurationProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private WizardLoginFragment_MembersInjector(Provider<Configuration> configurationProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider) {
    this.configurationProvider = configurationProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
  }

  @Override
  public void injectMembers(WizardLoginFragment instance) {
    // Values are fetched and assigned one at a time. If a later provider throws, the fields
    // assigned before it stay set.
    injectConfiguration(instance, configurationProvider.get());
    injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    injectEntitlementUseCase(instance, entitlementUseCaseProvider.get());
  }

  public static MembersInjector<WizardLoginFragment> create(
      Provider<Configuration> configurationProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider) {
    return new WizardLoginFragment_MembersInjector(configurationProvider, authenticationUseCaseProvider, entitlementUseCaseProvider);
  }

  public static void injectConfiguration(WizardLoginFragment instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectAuthenticationUseCase(WizardLoginFragment instance,
      AuthenticationUseCase authenticationUseCase) {
    instance.authenticationUseCase = authenticationUseCase;
  }

  public static void injectEntitlementUseCase(WizardLoginFragment instance,
      EntitlementUseCase entitlementUseCase) {
    instance.entitlementUseCase = entitlementUseCase;
  }
}
