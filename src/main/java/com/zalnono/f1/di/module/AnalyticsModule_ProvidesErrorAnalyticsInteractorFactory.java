/*
 * Supplies an ErrorAnalyticsInteractor built from an AnalyticsSender and a
 * NavigationAnalyticsInteractor. On get the two providers are resolved, sender first, and then
 * passed to AnalyticsModule.providesErrorAnalyticsInteractor. The static helper throws if that
 * method returns null.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.ErrorAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsModule_ProvidesErrorAnalyticsInteractorFactory implements Factory<ErrorAnalyticsInteractor> {
  private final AnalyticsModule module;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  /**
   * Supplies the second argument to the module method; get calls it with no null check, so a null
   * provider set through create fails only at that point.
   */
  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  /**
   * Private; only create builds instances, and it stores the providers without resolving them.
   */
  private AnalyticsModule_ProvidesErrorAnalyticsInteractorFactory(AnalyticsModule module,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider) {
    this.module = module;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
  }

  @Override
  public ErrorAnalyticsInteractor get() {
    // The sender is resolved before the navigation interactor; an exception from either stops
    // construction.
    return providesErrorAnalyticsInteractor(module, analyticsSenderProvider.get(), navigationAnalyticsInteractorProvider.get());
  }

  public static AnalyticsModule_ProvidesErrorAnalyticsInteractorFactory create(
      AnalyticsModule module, Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider) {
    return new AnalyticsModule_ProvidesErrorAnalyticsInteractorFactory(module, analyticsSenderProvider, navigationAnalyticsInteractorProvider);
  }

  public static ErrorAnalyticsInteractor providesErrorAnalyticsInteractor(AnalyticsModule instance,
      AnalyticsSender analyticsSender,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor) {
    // Non-null check on the module's result; a null becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesErrorAnalyticsInteractor(analyticsSender, navigationAnalyticsInteractor));
  }
}
