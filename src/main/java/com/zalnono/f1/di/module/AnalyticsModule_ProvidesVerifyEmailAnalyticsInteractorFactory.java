/*
 * Lets Dagger build the Ga-suffixed verify-email analytics interactor from AnalyticsModule. Two
 * providers are stored at creation: one for AnalyticsSender and one for Configuration. On each
 * get, both are resolved, the sender first because Java evaluates arguments left to right. The
 * static helper then forwards them to the module method and fails on null.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorGa;
import com.zalnono.f1.config.Configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsModule_ProvidesVerifyEmailAnalyticsInteractorFactory implements Factory<VerifyEmailAnalyticsInteractorGa> {
  private final AnalyticsModule module;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  /**
   * The configuration is passed to the module beside the sender, so building this interactor also
   * builds or fetches the Configuration binding.
   */
  private final Provider<Configuration> configurationProvider;

  private AnalyticsModule_ProvidesVerifyEmailAnalyticsInteractorFactory(AnalyticsModule module,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<Configuration> configurationProvider) {
    this.module = module;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public VerifyEmailAnalyticsInteractorGa get() {
    // Both providers are queried on every call, and nothing is kept between calls.
    return providesVerifyEmailAnalyticsInteractor(module, analyticsSenderProvider.get(), configurationProvider.get());
  }

  public static AnalyticsModule_ProvidesVerifyEmailAnalyticsInteractorFactory create(
      AnalyticsModule module, Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<Configuration> configurationProvider) {
    return new AnalyticsModule_ProvidesVerifyEmailAnalyticsInteractorFactory(module, analyticsSenderProvider, configurationProvider);
  }

  /**
   * This is static and takes the module explicitly, so it can be called without a factory instance
   * when the dependencies are already in hand.
   */
  public static VerifyEmailAnalyticsInteractorGa providesVerifyEmailAnalyticsInteractor(
      AnalyticsModule instance, AnalyticsSender analyticsSender, Configuration configuration) {
    // A null from the module method raises a NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesVerifyEmailAnalyticsInteractor(analyticsSender, configuration));
  }
}
