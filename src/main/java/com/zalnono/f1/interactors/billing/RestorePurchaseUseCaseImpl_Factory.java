/*
 * Assembles RestorePurchaseUseCaseImpl for Dagger from four providers: the proposition data
 * loader, the subscriptions use case, the entitlement use case and the authentication use case.
 * The constructor is private, so create is the only way to obtain the factory. The factory keeps
 * the providers in final fields. Each get draws one value from every provider and passes them to
 * newInstance in constructor order.
 */
package com.zalnono.f1.interactors.billing;

import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.proposition.PropositionDataLoader;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RestorePurchaseUseCaseImpl_Factory implements Factory<RestorePurchaseUseCaseImpl> {
  private final Provider<PropositionDataLoader> propositionDataLoaderProvider;

  private final Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private RestorePurchaseUseCaseImpl_Factory(
      Provider<PropositionDataLoader> propositionDataLoaderProvider,
      Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    this.propositionDataLoaderProvider = propositionDataLoaderProvider;
    this.subscriptionsUseCaseProvider = subscriptionsUseCaseProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
  }

  /**
   * Providers are read in argument order, loader first and authentication last. The factory caches
   * nothing, so whether repeated calls share dependencies depends only on what each provider
   * returns.
   */
  @Override
  public RestorePurchaseUseCaseImpl get() {
    return newInstance(propositionDataLoaderProvider.get(), subscriptionsUseCaseProvider.get(), entitlementUseCaseProvider.get(), authenticationUseCaseProvider.get());
  }

  public static RestorePurchaseUseCaseImpl_Factory create(
      Provider<PropositionDataLoader> propositionDataLoaderProvider,
      Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    return new RestorePurchaseUseCaseImpl_Factory(propositionDataLoaderProvider, subscriptionsUseCaseProvider, entitlementUseCaseProvider, authenticationUseCaseProvider);
  }

  /**
   * Builds the use case directly from ready values without going through providers. The parameter
   * order must match the constructor of RestorePurchaseUseCaseImpl.
   */
  public static RestorePurchaseUseCaseImpl newInstance(PropositionDataLoader loader,
      SubscriptionsUseCase suc, EntitlementUseCase euc, AuthenticationUseCase auc) {
    return new RestorePurchaseUseCaseImpl(loader, suc, euc, auc);
  }
}
