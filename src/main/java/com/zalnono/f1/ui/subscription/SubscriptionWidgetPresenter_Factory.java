/*
 * Dependency-injection factory that builds a SubscriptionWidgetPresenter from three providers.
 * create is the only way to obtain the factory because its constructor is private. get asks each
 * provider for a value and passes the values to newInstance, which calls the presenter's
 * constructor directly.
 */
package com.zalnono.f1.ui.subscription;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubscriptionWidgetPresenter_Factory implements Factory<SubscriptionWidgetPresenter> {
  /**
   * Providers are only stored here; none is resolved until get is called.
   */
  private final Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  private SubscriptionWidgetPresenter_Factory(
      Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider) {
    this.subscriptionWidgetUseCaseProvider = subscriptionWidgetUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
  }

  /**
   * Each call resolves every provider again and returns a new presenter, so any reuse of
   * dependencies depends on the providers themselves.
   */
  @Override
  public SubscriptionWidgetPresenter get() {
    return newInstance(subscriptionWidgetUseCaseProvider.get(), authenticationUseCaseProvider.get(), navigationAnalyticsInteractorProvider.get());
  }

  public static SubscriptionWidgetPresenter_Factory create(
      Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider) {
    return new SubscriptionWidgetPresenter_Factory(subscriptionWidgetUseCaseProvider, authenticationUseCaseProvider, navigationAnalyticsInteractorProvider);
  }

  /**
   * Static entry that bypasses the providers. The three parameter types differ, so passing them in
   * the wrong order fails to compile instead of swapping dependencies.
   */
  public static SubscriptionWidgetPresenter newInstance(
      SubscriptionWidgetUseCase subscriptionWidgetUseCase,
      AuthenticationUseCase authenticationUseCase,
      NavigationAnalyticsInteractor interactor) {
    return new SubscriptionWidgetPresenter(subscriptionWidgetUseCase, authenticationUseCase, interactor);
  }
}
