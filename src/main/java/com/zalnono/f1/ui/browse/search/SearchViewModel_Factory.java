/*
 * Builds SearchViewModel instances for Dagger from four providers. get() resolves every provider
 * and hands the values to newInstance, which calls the SearchViewModel constructor with the
 * composer, entitlement, network and navigation-analytics dependencies in that order. Nothing is
 * cached here, so each get() produces a new view model. create is a static factory that matches
 * the constructor.
 */
package com.zalnono.f1.ui.browse.search;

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
   * Lets a caller that already holds the four dependencies build the view model without providers;
   * the argument order must stay in step with SearchViewModel's constructor.
   */
  public static SearchViewModel newInstance(ComposerUseCase composerUseCase,
      EntitlementUseCase entitlementUseCase, NetworkInspector networkInspector,
      NavigationAnalyticsInteractor navigationAnalytics) {
    return new SearchViewModel(composerUseCase, entitlementUseCase, networkInspector, navigationAnalytics);
  }
}
