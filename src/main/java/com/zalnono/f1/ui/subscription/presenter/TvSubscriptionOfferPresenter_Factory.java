/*
 * Builds TvSubscriptionOfferPresenter objects for Dagger. The constructor or create stores three
 * providers, and each get() pulls one value from each provider and passes them through newInstance
 * to the presenter's constructor.
 */
package com.zalnono.f1.ui.subscription.presenter;

import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TvSubscriptionOfferPresenter_Factory implements Factory<TvSubscriptionOfferPresenter> {
  private final Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  public TvSubscriptionOfferPresenter_Factory(
      Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider) {
    this.subscriptionWidgetUseCaseProvider = subscriptionWidgetUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
  }

  @Override
  public TvSubscriptionOfferPresenter get() {
    return newInstance(subscriptionWidgetUseCaseProvider.get(), authenticationUseCaseProvider.get(), locationUseCaseProvider.get());
  }

  /**
   * A static equivalent of the constructor that stores the three providers as given.
   */
  public static TvSubscriptionOfferPresenter_Factory create(
      Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider) {
    return new TvSubscriptionOfferPresenter_Factory(subscriptionWidgetUseCaseProvider, authenticationUseCaseProvider, locationUseCaseProvider);
  }

  /**
   * Lets code that already holds the three use cases build a presenter without providers; the
   * argument order matches the presenter's constructor.
   */
  public static TvSubscriptionOfferPresenter newInstance(SubscriptionWidgetUseCase swuc,
      AuthenticationUseCase auc, LocationUseCase luc) {
    return new TvSubscriptionOfferPresenter(swuc, auc, luc);
  }
}
