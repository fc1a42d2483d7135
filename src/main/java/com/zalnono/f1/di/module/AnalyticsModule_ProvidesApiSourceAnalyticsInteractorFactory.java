/*
 * Supplies an ApiSourceAnalyticsInteractor. get() first fetches an AnalyticsSender from its
 * provider, then hands it, with the stored AnalyticsModule, to the static
 * providesApiSourceAnalyticsInteractor. That method calls the module and rejects a null result.
 * The factory keeps no result, so sharing one interactor depends on whatever wraps this factory.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.ApiSourceAnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for AnalyticsModule.providesApiSourceAnalyticsInteractor; each get() asks the module again.
 */
public final class AnalyticsModule_ProvidesApiSourceAnalyticsInteractorFactory implements Factory<ApiSourceAnalyticsInteractor> {
  /**
   * Fixed at creation; its non-static method builds the interactor on every call.
   */
  private final AnalyticsModule module;

  private final Provider<AnalyticsSender> analyticsProvider;

  private AnalyticsModule_ProvidesApiSourceAnalyticsInteractorFactory(AnalyticsModule module, Provider<AnalyticsSender> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ApiSourceAnalyticsInteractor get() {
    // The sender is resolved before the module runs, so a failure in the sender provider stops the
    // call before any interactor is built.
    return providesApiSourceAnalyticsInteractor(module, analyticsProvider.get());
  }

  public static AnalyticsModule_ProvidesApiSourceAnalyticsInteractorFactory create(AnalyticsModule module, Provider<AnalyticsSender> analyticsProvider) {
    return new AnalyticsModule_ProvidesApiSourceAnalyticsInteractorFactory(module, analyticsProvider);
  }

  public static ApiSourceAnalyticsInteractor providesApiSourceAnalyticsInteractor(AnalyticsModule instance, AnalyticsSender analytics) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException instead of
    // returning.
    return Preconditions.checkNotNullFromProvides(instance.providesApiSourceAnalyticsInteractor(analytics));
  }
}
