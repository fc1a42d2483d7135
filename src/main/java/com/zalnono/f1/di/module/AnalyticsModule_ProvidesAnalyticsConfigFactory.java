/*
 * Supplies an AnalyticsConfig built from the app Configuration. get() pulls a Configuration from
 * the held provider and passes it to the static AnalyticsModule method through
 * providesAnalyticsConfig. No module instance is stored, because that module method is static.
 */
package com.zalnono.f1.di.module;

import com.bitmovin.analytics.api.AnalyticsConfig;
import com.zalnono.f1.config.Configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for the static AnalyticsModule.providesAnalyticsConfig; each get() asks the module again.
 */
public final class AnalyticsModule_ProvidesAnalyticsConfigFactory implements Factory<AnalyticsConfig> {
  /**
   * Queried once per get(), so each call sees whatever Configuration this provider returns at that
   * moment.
   */
  private final Provider<Configuration> configurationProvider;

  private AnalyticsModule_ProvidesAnalyticsConfigFactory(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public AnalyticsConfig get() {
    return providesAnalyticsConfig(configurationProvider.get());
  }

  public static AnalyticsModule_ProvidesAnalyticsConfigFactory create(Provider<Configuration> configurationProvider) {
    return new AnalyticsModule_ProvidesAnalyticsConfigFactory(configurationProvider);
  }

  public static AnalyticsConfig providesAnalyticsConfig(Configuration configuration) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // caller never receives a null config.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.providesAnalyticsConfig(configuration));
  }
}
