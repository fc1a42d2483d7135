/*
 * Lets Dagger build the VerifyEmailAnalyticsInteractorNewRelic instance through AnalyticsModule's
 * providesVerifyEmailAnalyticsInteractorNr method. It has the same shape as the Ga-suffixed
 * factory beside it: the module and providers for AnalyticsSender and Configuration are stored by
 * create. Each get resolves the sender, then the configuration, and passes them to a static helper
 * that calls the module and rejects null. The two factories produce different result types, so
 * each is bound separately.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorNewRelic;
import com.zalnono.f1.config.Configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsModule_ProvidesVerifyEmailAnalyticsInteractorNrFactory implements Factory<VerifyEmailAnalyticsInteractorNewRelic> {
  private final AnalyticsModule module;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  /**
   * The configuration is fetched lazily through this provider, only when get runs.
   */
  private final Provider<Configuration> configurationProvider;

  private AnalyticsModule_ProvidesVerifyEmailAnalyticsInteractorNrFactory(AnalyticsModule module,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<Configuration> configurationProvider) {
    this.module = module;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public VerifyEmailAnalyticsInteractorNewRelic get() {
    // Each call resolves fresh values from both providers and builds a new interactor, because no
    // result is stored.
    return providesVerifyEmailAnalyticsInteractorNr(module, analyticsSenderProvider.get(), configurationProvider.get());
  }

  public static AnalyticsModule_ProvidesVerifyEmailAnalyticsInteractorNrFactory create(
      AnalyticsModule module, Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<Configuration> configurationProvider) {
    return new AnalyticsModule_ProvidesVerifyEmailAnalyticsInteractorNrFactory(module, analyticsSenderProvider, configurationProvider);
  }

  public static VerifyEmailAnalyticsInteractorNewRelic providesVerifyEmailAnalyticsInteractorNr(
      AnalyticsModule instance, AnalyticsSender analyticsSender, Configuration configuration) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at build
    // time.
    return Preconditions.checkNotNullFromProvides(instance.providesVerifyEmailAnalyticsInteractorNr(analyticsSender, configuration));
  }
}
