/*
 * Supplies the PropositionEnhancedAnalyticsInteractor type, built by the module method
 * providesPropositionAnalyticsInteractor. Each get() resolves an AnalyticsSender from the held
 * provider and passes it, with the stored AnalyticsModule, to the static helper, which rejects a
 * null result. No interactor is kept between calls.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.PropositionEnhancedAnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for AnalyticsModule.providesPropositionAnalyticsInteractor; each get() asks the module again.
 */
public final class AnalyticsModule_ProvidesPropositionAnalyticsInteractorFactory implements Factory<PropositionEnhancedAnalyticsInteractor> {
  /**
   * Fixed at creation; its method builds each interactor.
   */
  private final AnalyticsModule module;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private AnalyticsModule_ProvidesPropositionAnalyticsInteractorFactory(AnalyticsModule module, Provider<AnalyticsSender> analyticsSenderProvider) {
    this.module = module;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public PropositionEnhancedAnalyticsInteractor get() {
    // The sender comes first, so an exception from its provider means the module is never asked.
    return providesPropositionAnalyticsInteractor(module, analyticsSenderProvider.get());
  }

  public static AnalyticsModule_ProvidesPropositionAnalyticsInteractorFactory create(AnalyticsModule module, Provider<AnalyticsSender> analyticsSenderProvider) {
    return new AnalyticsModule_ProvidesPropositionAnalyticsInteractorFactory(module, analyticsSenderProvider);
  }

  public static PropositionEnhancedAnalyticsInteractor providesPropositionAnalyticsInteractor(AnalyticsModule instance, AnalyticsSender analyticsSender) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPropositionAnalyticsInteractor(analyticsSender));
  }
}
