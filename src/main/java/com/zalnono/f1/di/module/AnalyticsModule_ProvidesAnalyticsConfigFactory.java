package com.zalnono.f1.di.module;

import com.bitmovin.analytics.api.AnalyticsConfig;
import com.zalnono.f1.config.Configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for AnalyticsModule.providesAnalyticsConfig; each get() asks the module again.
 */
public final class AnalyticsModule_ProvidesAnalyticsConfigFactory implements Factory<AnalyticsConfig> {
  private final AnalyticsModule module;

  private final Provider<Configuration> configurationProvider;

  private AnalyticsModule_ProvidesAnalyticsConfigFactory(AnalyticsModule module, Provider<Configuration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public AnalyticsConfig get() {
    return providesAnalyticsConfig(module, configurationProvider.get());
  }

  public static AnalyticsModule_ProvidesAnalyticsConfigFactory create(AnalyticsModule module, Provider<Configuration> configurationProvider) {
    return new AnalyticsModule_ProvidesAnalyticsConfigFactory(module, configurationProvider);
  }

  public static AnalyticsConfig providesAnalyticsConfig(AnalyticsModule instance, Configuration configuration) {
    return Preconditions.checkNotNullFromProvides(instance.providesAnalyticsConfig(configuration));
  }
}
