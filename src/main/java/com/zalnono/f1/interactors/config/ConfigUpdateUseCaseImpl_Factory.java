/*
 * Supplies ConfigUpdateUseCaseImpl to the Dagger graph: create() keeps the ConfigurationLoader
 * provider, and get() resolves it and passes the loader to newInstance().
 */
package com.zalnono.f1.interactors.config;

import com.zalnono.f1.config.ConfigurationLoader;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for ConfigUpdateUseCaseImpl; every get() builds a new instance from the providers.
 */
public final class ConfigUpdateUseCaseImpl_Factory implements Factory<ConfigUpdateUseCaseImpl> {
  /**
   * Resolved on each get(); whether the loader is shared between instances is set by the
   * provider's binding, not by this factory.
   */
  private final Provider<ConfigurationLoader> configurationLoaderProvider;

  private ConfigUpdateUseCaseImpl_Factory(Provider<ConfigurationLoader> configurationLoaderProvider) {
    this.configurationLoaderProvider = configurationLoaderProvider;
  }

  @Override
  public ConfigUpdateUseCaseImpl get() {
    return newInstance(configurationLoaderProvider.get());
  }

  public static ConfigUpdateUseCaseImpl_Factory create(Provider<ConfigurationLoader> configurationLoaderProvider) {
    return new ConfigUpdateUseCaseImpl_Factory(configurationLoaderProvider);
  }

  /**
   * Builds the use case directly from a given loader, without touching any provider.
   */
  public static ConfigUpdateUseCaseImpl newInstance(ConfigurationLoader configurationLoader) {
    return new ConfigUpdateUseCaseImpl(configurationLoader);
  }
}
