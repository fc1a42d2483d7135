/*
 * Supplies a NewRelicPurchaseAnalyticsInteractor. Each get() takes an AnalyticsSender from the
 * held provider, and the static providesNewRelicPurchaseAnalyticsInteractor hands it to the stored
 * AnalyticsModule and rejects a null return. The module and provider are fixed when create is
 * called. The factory itself stores no interactor.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for AnalyticsModule.providesNewRelicPurchaseAnalyticsInteractor; each get() asks the module again.
 */
public final class AnalyticsModule_ProvidesNewRelicPurchaseAnalyticsInteractorFactory implements Factory<NewRelicPurchaseAnalyticsInteractor> {
  /**
   * Receives every build request; it is never replaced after construction.
   */
  private final AnalyticsModule module;

  /**
   * Asked once per get(), before the module is called.
   */
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private AnalyticsModule_ProvidesNewRelicPurchaseAnalyticsInteractorFactory(AnalyticsModule module, Provider<AnalyticsSender> analyticsSenderProvider) {
    this.module = module;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public NewRelicPurchaseAnalyticsInteractor get() {
    return providesNewRelicPurchaseAnalyticsInteractor(module, analyticsSenderProvider.get());
  }

  public static AnalyticsModule_ProvidesNewRelicPurchaseAnalyticsInteractorFactory create(AnalyticsModule module, Provider<AnalyticsSender> analyticsSenderProvider) {
    // The constructor is private, so this is the only way to build the factory.
    return new AnalyticsModule_ProvidesNewRelicPurchaseAnalyticsInteractorFactory(module, analyticsSenderProvider);
  }

  public static NewRelicPurchaseAnalyticsInteractor providesNewRelicPurchaseAnalyticsInteractor(AnalyticsModule instance, AnalyticsSender analyticsSender) {
    // Throws NullPointerException through checkNotNullFromProvides when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesNewRelicPurchaseAnalyticsInteractor(analyticsSender));
  }
}
