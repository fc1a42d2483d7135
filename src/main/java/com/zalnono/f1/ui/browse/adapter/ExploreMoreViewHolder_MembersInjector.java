/*
 * Puts a NavigationAnalyticsInteractor into an ExploreMoreViewHolder through Dagger's
 * MembersInjector contract. The constructor, or create, stores a Provider. Each injectMembers call
 * then asks that provider for an instance and passes it to the static setter, which writes the
 * holder's field directly.
 */
package com.zalnono.f1.ui.browse.adapter;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreMoreViewHolder_MembersInjector implements MembersInjector<ExploreMoreViewHolder> {
  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  public ExploreMoreViewHolder_MembersInjector(
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider) {
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
  }

  public static MembersInjector<ExploreMoreViewHolder> create(
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider) {
    return new ExploreMoreViewHolder_MembersInjector(navigationAnalyticsInteractorProvider);
  }

  @Override
  public void injectMembers(ExploreMoreViewHolder instance) {
    // The provider is queried on every call rather than once in the constructor, so each holder
    // gets whatever the provider returns at that moment.
    injectNavigationAnalyticsInteractor(instance, navigationAnalyticsInteractorProvider.get());
  }

  public static void injectNavigationAnalyticsInteractor(ExploreMoreViewHolder instance,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor) {
    instance.navigationAnalyticsInteractor = navigationAnalyticsInteractor;
  }
}
