/*
 * Builds the syndication analytics interactor from three providers. create stores the providers;
 * get takes one AnalyticsSender, one EntitlementUseCase and one LocationUseCase from them and
 * passes them to newInstance, which calls the constructor in that same order.
 */
package com.zalnono.f1.analytics.interactors;

import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.location.LocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for AppleSyndicationAnalyticsInteractor; every get() builds a new instance from the providers.
 */
public final class AppleSyndicationAnalyticsInteractor_Factory implements Factory<AppleSyndicationAnalyticsInteractor> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  /**
   * Private, so factories come only from create.
   */
  private AppleSyndicationAnalyticsInteractor_Factory(Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
  }

  @Override
  public AppleSyndicationAnalyticsInteractor get() {
    // Java evaluates arguments left to right, so on every get the providers are asked in sender,
    // entitlement, location order.
    return newInstance(analyticsSenderProvider.get(), entitlementUseCaseProvider.get(), locationUseCaseProvider.get());
  }

  /**
   * Makes a new factory on each call; no factory is reused.
   */
  public static AppleSyndicationAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider) {
    return new AppleSyndicationAnalyticsInteractor_Factory(analyticsSenderProvider, entitlementUseCaseProvider, locationUseCaseProvider);
  }

  /**
   * Needs no providers; a caller that already holds the three dependencies can build the
   * interactor directly.
   */
  public static AppleSyndicationAnalyticsInteractor newInstance(AnalyticsSender analyticsSender,
      EntitlementUseCase entitlementUseCase, LocationUseCase locationUseCase) {
    return new AppleSyndicationAnalyticsInteractor(analyticsSender, entitlementUseCase, locationUseCase);
  }
}
