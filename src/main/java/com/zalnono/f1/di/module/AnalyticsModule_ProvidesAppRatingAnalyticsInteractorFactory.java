/*
 * Supplies an AppRatingAnalyticsInteractor. On each get(), an AnalyticsSender is taken from the
 * held provider and given to the stored AnalyticsModule's providesAppRatingAnalyticsInteractor
 * through the static helper, which refuses a null result. Nothing is cached here, so repeated
 * get() calls may yield distinct interactors unless the module itself returns the same one.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.AppRatingAnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for AnalyticsModule.providesAppRatingAnalyticsInteractor; each get() asks the module again.
 */
public final class AnalyticsModule_ProvidesAppRatingAnalyticsInteractorFactory implements Factory<AppRatingAnalyticsInteractor> {
  /**
   * Set once by create and used for every get().
   */
  private final AnalyticsModule module;

  private final Provider<AnalyticsSender> analyticsProvider;

  private AnalyticsModule_ProvidesAppRatingAnalyticsInteractorFactory(AnalyticsModule module, Provider<AnalyticsSender> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AppRatingAnalyticsInteractor get() {
    return providesAppRatingAnalyticsInteractor(module, analyticsProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build the factory.
   */
  public static AnalyticsModule_ProvidesAppRatingAnalyticsInteractorFactory create(AnalyticsModule module, Provider<AnalyticsSender> analyticsProvider) {
    return new AnalyticsModule_ProvidesAppRatingAnalyticsInteractorFactory(module, analyticsProvider);
  }

  public static AppRatingAnalyticsInteractor providesAppRatingAnalyticsInteractor(AnalyticsModule instance, AnalyticsSender analytics) {
    // Throws NullPointerException through checkNotNullFromProvides if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesAppRatingAnalyticsInteractor(analytics));
  }
}
