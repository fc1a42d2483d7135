/*
 * Injects the single NavigationAnalyticsInteractor dependency of SubscriptionWidgetHolder.
 * injectMembers reads the provider once per call and hands the result to the static setter, which
 * other code can also call directly when it already has a value.
 */
package com.zalnono.f1.ui.subscription;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets the navigation analytics field of a SubscriptionWidgetHolder; an instance is built only through create.
 */
public final class SubscriptionWidgetHolder_MembersInjector implements MembersInjector<SubscriptionWidgetHolder> {
  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  private SubscriptionWidgetHolder_MembersInjector(Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider) {
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
  }

  @Override
  public void injectMembers(SubscriptionWidgetHolder instance) {
    injectNavigationAnalyticsInteractor(instance, navigationAnalyticsInteractorProvider.get());
  }

  public static MembersInjector<SubscriptionWidgetHolder> create(Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider) {
    return new SubscriptionWidgetHolder_MembersInjector(navigationAnalyticsInteractorProvider);
  }

  public static void injectNavigationAnalyticsInteractor(SubscriptionWidgetHolder instance, NavigationAnalyticsInteractor navigationAnalyticsInteractor) {
    // Direct assignment needs the holder's field to stay non-private and in this package.
    instance.navigationAnalyticsInteractor = navigationAnalyticsInteractor;
  }
}
