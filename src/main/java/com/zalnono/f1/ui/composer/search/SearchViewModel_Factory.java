/*
 * Builds SearchViewModel instances from four stored providers. Each get() call pulls one value
 * from every provider and passes them to newInstance, which calls the constructor in the order
 * composer use case, entitlement use case, network inspector, navigation analytics. create is a
 * static shortcut for the constructor. newInstance lets a caller that already holds the four
 * dependencies build the model without any providers.
 */
package com.zalnono.f1.ui.composer.search;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.network.NetworkInspector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<ComposerUseCase> composerUseCaseProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<NetworkInspector> networkInspectorProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider;

  public SearchViewModel_Factory(Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider) {
    this.composerUseCaseProvider = composerUseCaseProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.networkInspectorProvider = networkInspectorProvider;
    this.navigationAnalyticsProvider = navigationAnalyticsProvider;
  }

  /**
   * Keeps no cached result: two get() calls build two separate view models, each from fresh
   * provider values.
   */
  @Override
  public SearchViewModel get() {
    return newInstance(composerUseCaseProvider.get(), entitlementUseCaseProvider.get(), networkInspectorProvider.get(), navigationAnalyticsProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider) {
    return new SearchViewModel_Factory(composerUseCaseProvider, entitlementUseCaseProvider, networkInspectorProvider, navigationAnalyticsProvider);
  }

  /**
   * The argument order must match the SearchViewModel constructor exactly, since get() and any
   * direct caller both depend on it.
   */
  public static SearchViewModel newInstance(ComposerUseCase composerUseCase,
      EntitlementUseCase entitlementUseCase, NetworkInspector networkInspector,
      NavigationAnalyticsInteractor navigationAnalytics) {
    return new SearchViewModel(composerUseCase, entitlementUseCase, networkInspector, navigationAnalytics);
  }
}
