/*
 * Sets the two field-injected members of an existing ContentDetailPresenter, configuration and
 * entitlementUseCase. injectMembers resolves both providers and assigns the results. The static
 * helpers assign a value the caller already holds, and ContentDetailPresenter_Factory.get() uses
 * them right after construction.
 */
package com.zalnono.f1.ui.details;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentDetailPresenter_MembersInjector implements MembersInjector<ContentDetailPresenter> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  public ContentDetailPresenter_MembersInjector(Provider<Configuration> configurationProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider) {
    this.configurationProvider = configurationProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
  }

  public static MembersInjector<ContentDetailPresenter> create(
      Provider<Configuration> configurationProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider) {
    return new ContentDetailPresenter_MembersInjector(configurationProvider, entitlementUseCaseProvider);
  }

  @Override
  public void injectMembers(ContentDetailPresenter instance) {
    injectConfiguration(instance, configurationProvider.get());
    injectEntitlementUseCase(instance, entitlementUseCaseProvider.get());
  }

  public static void injectConfiguration(ContentDetailPresenter instance,
      Configuration configuration) {
    // The field is written directly, so it has to stay visible from this package; a null argument
    // is stored without a check, and a second call replaces the first value.
    instance.configuration = configuration;
  }

  public static void injectEntitlementUseCase(ContentDetailPresenter instance,
      EntitlementUseCase entitlementUseCase) {
    instance.entitlementUseCase = entitlementUseCase;
  }
}
