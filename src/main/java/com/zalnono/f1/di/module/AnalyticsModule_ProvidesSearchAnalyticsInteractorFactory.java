/*
 * Supplies a SearchAnalyticsInteractor from an AnalyticsSender and an IdExtractor. Each get
 * resolves both, sender first, and passes them to
 * AnalyticsModule.providesSearchAnalyticsInteractor; a null result is rejected.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.SearchAnalyticsInteractor;
import com.zalnono.f1.utils.IdExtractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsModule_ProvidesSearchAnalyticsInteractorFactory implements Factory<SearchAnalyticsInteractor> {
  private final AnalyticsModule module;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  /**
   * The IdExtractor is requested on every get, like the sender.
   */
  private final Provider<IdExtractor> idExtractorProvider;

  /**
   * Private; stores the providers without resolving them, so create has no side effects on the
   * dependencies.
   */
  private AnalyticsModule_ProvidesSearchAnalyticsInteractorFactory(AnalyticsModule module,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<IdExtractor> idExtractorProvider) {
    this.module = module;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.idExtractorProvider = idExtractorProvider;
  }

  @Override
  public SearchAnalyticsInteractor get() {
    // No caching: every call goes through both providers and the module again.
    return providesSearchAnalyticsInteractor(module, analyticsSenderProvider.get(), idExtractorProvider.get());
  }

  public static AnalyticsModule_ProvidesSearchAnalyticsInteractorFactory create(
      AnalyticsModule module, Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<IdExtractor> idExtractorProvider) {
    return new AnalyticsModule_ProvidesSearchAnalyticsInteractorFactory(module, analyticsSenderProvider, idExtractorProvider);
  }

  public static SearchAnalyticsInteractor providesSearchAnalyticsInteractor(AnalyticsModule instance,
      AnalyticsSender analyticsSender, IdExtractor idExtractor) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesSearchAnalyticsInteractor(analyticsSender, idExtractor));
  }
}
