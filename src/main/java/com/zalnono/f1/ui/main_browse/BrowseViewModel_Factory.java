/*
 * Builds BrowseViewModel instances from an authentication use case and an entitlement use case.
 * get asks both stored providers for a value on every call and passes them to newInstance, which
 * calls the constructor, so each get yields a new view model. The constructor is private, so the
 * factory is obtained only through create.
 */
package com.zalnono.f1.ui.main_browse;

import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BrowseViewModel_Factory implements Factory<BrowseViewModel> {
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private BrowseViewModel_Factory(Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider) {
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
  }

  @Override
  public BrowseViewModel get() {
    return newInstance(authenticationUseCaseProvider.get(), entitlementUseCaseProvider.get());
  }

  public static BrowseViewModel_Factory create(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider) {
    return new BrowseViewModel_Factory(authenticationUseCaseProvider, entitlementUseCaseProvider);
  }

  /**
   * Takes ready values instead of providers, so a caller holding both use cases can build the view
   * model directly; the argument order matches BrowseViewModel's constructor.
   */
  public static BrowseViewModel newInstance(AuthenticationUseCase authenticationUseCase,
      EntitlementUseCase entitlementUseCase) {
    return new BrowseViewModel(authenticationUseCase, entitlementUseCase);
  }
}
