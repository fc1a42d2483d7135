/*
 * Lets a Dagger component build the up-next analytics interactor through AnalyticsModule. create
 * stores the module with a provider of AnalyticsSender. Each get pulls a sender from that provider
 * and hands both to the static helper, which calls the module method and rejects a null result.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.UpNextAnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsModule_ProvidesUpNextAnalyticsInteractorFactory implements Factory<UpNextAnalyticsInteractor> {
  private final AnalyticsModule module;

  /**
   * A provider is held rather than a sender, so the sender is resolved only when get runs.
   */
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private AnalyticsModule_ProvidesUpNextAnalyticsInteractorFactory(AnalyticsModule module,
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.module = module;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public UpNextAnalyticsInteractor get() {
    // Nothing is cached here, so each call asks the module for a new interactor.
    return providesUpNextAnalyticsInteractor(module, analyticsSenderProvider.get());
  }

  public static AnalyticsModule_ProvidesUpNextAnalyticsInteractorFactory create(
      AnalyticsModule module, Provider<AnalyticsSender> analyticsSenderProvider) {
    return new AnalyticsModule_ProvidesUpNextAnalyticsInteractorFactory(module, analyticsSenderProvider);
  }

  public static UpNextAnalyticsInteractor providesUpNextAnalyticsInteractor(AnalyticsModule instance,
      AnalyticsSender analyticsSender) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesUpNextAnalyticsInteractor(analyticsSender));
  }
}
