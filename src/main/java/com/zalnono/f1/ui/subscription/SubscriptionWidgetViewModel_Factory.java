/*
 * Dependency-injection factory that builds a SubscriptionWidgetViewModel from five providers, one
 * per constructor argument. create wraps the providers in a new factory, and get pulls one value
 * from each provider and forwards them to newInstance. newInstance invokes the view model's
 * constructor with the values in the same order.
 */
package com.zalnono.f1.ui.subscription;

import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.network.NetworkInspector;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCase;
import com.zalnono.f1.interactors.subscription.wdget.SyndicationDetectionUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubscriptionWidgetViewModel_Factory implements Factory<SubscriptionWidgetViewModel> {
  /**
   * The provider fields are stored only; nothing is resolved until get runs, so building the
   * factory creates no dependency.
   */
  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider;

  private final Provider<NetworkInspector> networkInspectorProvider;

  private final Provider<SyndicationDetectionUseCase> syndicationDetectionUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  /**
   * Private, so create is the only way to obtain an instance.
   */
  private SubscriptionWidgetViewModel_Factory(
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider,
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<SyndicationDetectionUseCase> syndicationDetectionUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.subscriptionWidgetUseCaseProvider = subscriptionWidgetUseCaseProvider;
    this.networkInspectorProvider = networkInspectorProvider;
    this.syndicationDetectionUseCaseProvider = syndicationDetectionUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
  }

  /**
   * Returns a new view model on every call. The providers are queried in argument order,
   * entitlement first and authentication last, and any side effects of those providers happen in
   * that order.
   */
  @Override
  public SubscriptionWidgetViewModel get() {
    return newInstance(entitlementUseCaseProvider.get(), subscriptionWidgetUseCaseProvider.get(), networkInspectorProvider.get(), syndicationDetectionUseCaseProvider.get(), authenticationUseCaseProvider.get());
  }

  public static SubscriptionWidgetViewModel_Factory create(
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider,
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<SyndicationDetectionUseCase> syndicationDetectionUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    return new SubscriptionWidgetViewModel_Factory(entitlementUseCaseProvider, subscriptionWidgetUseCaseProvider, networkInspectorProvider, syndicationDetectionUseCaseProvider, authenticationUseCaseProvider);
  }

  /**
   * The argument order must match the view model constructor: entitlement, widget use case,
   * network inspector, syndication detection, authentication. All five types differ, so a
   * misordering is a compile error rather than a silent swap.
   */
  public static SubscriptionWidgetViewModel newInstance(
      EntitlementUseCase entitlementUseCase,
      SubscriptionWidgetUseCase subscriptionWidgetUseCase,
      NetworkInspector networkInspector,
      SyndicationDetectionUseCase syndicationDetectionUseCase,
      AuthenticationUseCase authenticationUseCase) {
    return new SubscriptionWidgetViewModel(entitlementUseCase, subscriptionWidgetUseCase, networkInspector, syndicationDetectionUseCase, authenticationUseCase);
  }
}
