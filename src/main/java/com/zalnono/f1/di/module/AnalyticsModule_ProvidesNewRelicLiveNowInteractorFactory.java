/*
 * Supplies a LiveNowAnalyticsInteractor by resolving an AnalyticsSender and passing it to
 * AnalyticsModule.providesNewRelicLiveNowInteractor, with a non-null check on the result.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.LiveNowAnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsModule_ProvidesNewRelicLiveNowInteractorFactory implements Factory<LiveNowAnalyticsInteractor> {
  private final AnalyticsModule module;

  /**
   * Read only inside get, once per call.
   */
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private AnalyticsModule_ProvidesNewRelicLiveNowInteractorFactory(AnalyticsModule module,
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.module = module;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public LiveNowAnalyticsInteractor get() {
    // Builds anew through the module on each call; this factory keeps no instance.
    return providesNewRelicLiveNowInteractor(module, analyticsSenderProvider.get());
  }

  public static AnalyticsModule_ProvidesNewRelicLiveNowInteractorFactory create(
      AnalyticsModule module, Provider<AnalyticsSender> analyticsSenderProvider) {
    // Does no validation; a null provider fails only when get runs.
    return new AnalyticsModule_ProvidesNewRelicLiveNowInteractorFactory(module, analyticsSenderProvider);
  }

  public static LiveNowAnalyticsInteractor providesNewRelicLiveNowInteractor(AnalyticsModule instance,
      AnalyticsSender analyticsSender) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesNewRelicLiveNowInteractor(analyticsSender));
  }
}
