/*
 * Produces ConfigUpdateUseCaseImpl objects under Dagger's Factory contract, pairing a
 * ConfigurationLoader with a Configuration. Both providers are kept from construction and queried
 * only inside get(), which passes the results to newInstance.
 */
package com.zalnono.f1.interactors.config_update;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.config.ConfigurationLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigUpdateUseCaseImpl_Factory implements Factory<ConfigUpdateUseCaseImpl> {
  private final Provider<ConfigurationLoader> configurationLoaderProvider;

  private final Provider<Configuration> configurationProvider;

  public ConfigUpdateUseCaseImpl_Factory(
      Provider<ConfigurationLoader> configurationLoaderProvider,
      Provider<Configuration> configurationProvider) {
    this.configurationLoaderProvider = configurationLoaderProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ConfigUpdateUseCaseImpl get() {
    // Each call queries both providers again, so whether repeated get() calls share one loader or
    // configuration depends on what those providers return.
    return newInstance(configurationLoaderProvider.get(), configurationProvider.get());
  }

  public static ConfigUpdateUseCaseImpl_Factory create(
      Provider<ConfigurationLoader> configurationLoaderProvider,
      Provider<Configuration> configurationProvider) {
    return new ConfigUpdateUseCaseImpl_Factory(configurationLoaderProvider, configurationProvider);
  }

  /**
   * Lets callers with both dependencies in hand skip the providers.
   */
  public static ConfigUpdateUseCaseImpl newInstance(ConfigurationLoader configurationLoader,
      Configuration configuration) {
    return new ConfigUpdateUseCaseImpl(configurationLoader, configuration);
  }
}
