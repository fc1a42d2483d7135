/*
 * Supplies a PurchaseAnalyticsInteractor. get() takes an AnalyticsSender from the held provider,
 * then the static providesPurchaseAnalyticsInteractor calls the stored AnalyticsModule with it and
 * refuses a null result. The static form lets a caller build the interactor directly from a module
 * and sender, without a factory.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for AnalyticsModule.providesPurchaseAnalyticsInteractor; each get() asks the module again.
 */
public final class AnalyticsModule_ProvidesPurchaseAnalyticsInteractorFactory implements Factory<PurchaseAnalyticsInteractor> {
  /**
   * Set once by create and used by every get().
   */
  private final AnalyticsModule module;

  private final Provider<AnalyticsSender> analyticsProvider;

  private AnalyticsModule_ProvidesPurchaseAnalyticsInteractorFactory(AnalyticsModule module, Provider<AnalyticsSender> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PurchaseAnalyticsInteractor get() {
    return providesPurchaseAnalyticsInteractor(module, analyticsProvider.get());
  }

  public static AnalyticsModule_ProvidesPurchaseAnalyticsInteractorFactory create(AnalyticsModule module, Provider<AnalyticsSender> analyticsProvider) {
    // The constructor is private, so this is the only way to build the factory.
    return new AnalyticsModule_ProvidesPurchaseAnalyticsInteractorFactory(module, analyticsProvider);
  }

  public static PurchaseAnalyticsInteractor providesPurchaseAnalyticsInteractor(AnalyticsModule instance, AnalyticsSender analytics) {
    // Throws NullPointerException via checkNotNullFromProvides when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesPurchaseAnalyticsInteractor(analytics));
  }
}
