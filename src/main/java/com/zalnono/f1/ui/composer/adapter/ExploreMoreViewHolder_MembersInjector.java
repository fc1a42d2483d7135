/*
 * Supplies an ExploreMoreViewHolder with its navigation analytics interactor: create wraps a
 * Provider, and each injectMembers call takes one interactor from it and assigns it to the
 * holder's field.
 */
package com.zalnono.f1.ui.composer.adapter;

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
    injectNavigationAnalyticsInteractor(instance, navigationAnalyticsInteractorProvider.get());
  }

  /**
   * Writes straight to the holder's package-visible field, so it can also be used with an
   * interactor obtained some other way; the holder must stay in this package for that assignment
   * to compile.
   */
  public static void injectNavigationAnalyticsInteractor(ExploreMoreViewHolder instance,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor) {
    instance.navigationAnalyticsInteractor = navigationAnalyticsInteractor;
  }
}
