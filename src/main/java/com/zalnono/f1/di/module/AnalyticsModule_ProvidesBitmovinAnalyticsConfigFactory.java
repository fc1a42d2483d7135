/*
 * Supplies a BitmovinAnalyticsConfig to the dependency graph. Each get pulls a Configuration from
 * the provider and passes it to the static AnalyticsModule.providesBitmovinAnalyticsConfig,
 * rejecting a null result.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.config.Configuration;
import com.bitmovin.analytics.BitmovinAnalyticsConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsModule_ProvidesBitmovinAnalyticsConfigFactory implements Factory<BitmovinAnalyticsConfig> {
  private final Provider<Configuration> configurationProvider;

  public AnalyticsModule_ProvidesBitmovinAnalyticsConfigFactory(
      Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public BitmovinAnalyticsConfig get() {
    // A fresh Configuration is requested on every call, and nothing is cached in this factory.
    return providesBitmovinAnalyticsConfig(configurationProvider.get());
  }

  public static AnalyticsModule_ProvidesBitmovinAnalyticsConfigFactory create(
      Provider<Configuration> configurationProvider) {
    return new AnalyticsModule_ProvidesBitmovinAnalyticsConfigFactory(configurationProvider);
  }

  // Usable without a factory instance; Preconditions.checkNotNull throws a NullPointerException
  // with the given message when the module returns null.
  public static BitmovinAnalyticsConfig providesBitmovinAnalyticsConfig(
      Configuration configuration) {
    return Preconditions.checkNotNull(AnalyticsModule.providesBitmovinAnalyticsConfig(configuration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
