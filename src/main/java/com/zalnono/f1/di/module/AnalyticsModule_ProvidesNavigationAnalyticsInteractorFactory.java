/*
 * Supplies a NavigationAnalyticsInteractor. get() resolves an AnalyticsSender from the held
 * provider, then the static providesNavigationAnalyticsInteractor passes it to the stored
 * AnalyticsModule and checks the result for null. The static method can also be called directly
 * with an explicit module and sender, skipping the factory.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for AnalyticsModule.providesNavigationAnalyticsInteractor; each get() asks the module again.
 */
public final class AnalyticsModule_ProvidesNavigationAnalyticsInteractorFactory implements Factory<NavigationAnalyticsInteractor> {
  /**
   * Fixed at creation; its providesNavigationAnalyticsInteractor does the actual building.
   */
  private final AnalyticsModule module;

  private final Provider<AnalyticsSender> analyticsProvider;

  private AnalyticsModule_ProvidesNavigationAnalyticsInteractorFactory(AnalyticsModule module, Provider<AnalyticsSender> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public NavigationAnalyticsInteractor get() {
    // The sender is fetched anew on each call, so a provider that returns new senders gives each
    // interactor its own.
    return providesNavigationAnalyticsInteractor(module, analyticsProvider.get());
  }

  public static AnalyticsModule_ProvidesNavigationAnalyticsInteractorFactory create(AnalyticsModule module, Provider<AnalyticsSender> analyticsProvider) {
    return new AnalyticsModule_ProvidesNavigationAnalyticsInteractorFactory(module, analyticsProvider);
  }

  public static NavigationAnalyticsInteractor providesNavigationAnalyticsInteractor(AnalyticsModule instance, AnalyticsSender analytics) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesNavigationAnalyticsInteractor(analytics));
  }
}
