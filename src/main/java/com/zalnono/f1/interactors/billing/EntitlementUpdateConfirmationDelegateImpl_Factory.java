/*
 * Builds EntitlementUpdateConfirmationDelegateImpl instances for Dagger from two providers, one
 * for the entitlement use case and one for the authentication use case. Callers obtain the factory
 * through create, which stores both providers. Each get then asks both providers for a value and
 * hands them to newInstance, which runs the delegate's constructor.
 */
package com.zalnono.f1.interactors.billing;

import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EntitlementUpdateConfirmationDelegateImpl_Factory implements Factory<EntitlementUpdateConfirmationDelegateImpl> {
  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private EntitlementUpdateConfirmationDelegateImpl_Factory(
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
  }

  /**
   * Java evaluates arguments left to right, so the entitlement provider is queried before the
   * authentication provider on every call. Nothing is cached in the factory, so each call builds a
   * new delegate.
   */
  @Override
  public EntitlementUpdateConfirmationDelegateImpl get() {
    return newInstance(entitlementUseCaseProvider.get(), authenticationUseCaseProvider.get());
  }

  public static EntitlementUpdateConfirmationDelegateImpl_Factory create(
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    return new EntitlementUpdateConfirmationDelegateImpl_Factory(entitlementUseCaseProvider, authenticationUseCaseProvider);
  }

  public static EntitlementUpdateConfirmationDelegateImpl newInstance(EntitlementUseCase euc,
      AuthenticationUseCase auc) {
    return new EntitlementUpdateConfirmationDelegateImpl(euc, auc);
  }
}
