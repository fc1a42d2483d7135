/*
 * Gives a WizardEnvironmentFragment its Configuration and AuthenticationUseCase after
 * construction, following Dagger's MembersInjector contract. create stores one provider per
 * dependency through the private constructor. injectMembers then fetches from both and routes each
 * value through its static setter. The setters are public and static, so a caller that already
 * holds the values can fill the fragment without building an injector.
 */
package com.zalnono.f1.ui.wizard;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WizardEnvironmentFragment_MembersInjector implements MembersInjector<WizardEnvironmentFragment> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private WizardEnvironmentFragment_MembersInjector(
      Provider<Configuration> configurationProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    this.configurationProvider = configurationProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
  }

  @Override
  public void injectMembers(WizardEnvironmentFragment instance) {
    // Configuration is set before the use case. The setters touch separate fields, so swapping
    // them would not change the outcome.
    injectConfiguration(instance, configurationProvider.get());
    injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
  }

  public static MembersInjector<WizardEnvironmentFragment> create(
      Provider<Configuration> configurationProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    return new WizardEnvironmentFragment_MembersInjector(configurationProvider, authenticationUseCaseProvider);
  }

  public static void injectConfiguration(WizardEnvironmentFragment instance,
      Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectAuthenticationUseCase(WizardEnvironmentFragment instance,
      AuthenticationUseCase authenticationUseCase) {
    instance.authenticationUseCase = authenticationUseCase;
  }
}
