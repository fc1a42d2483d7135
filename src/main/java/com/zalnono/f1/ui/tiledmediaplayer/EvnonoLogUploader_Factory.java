/*
 * Builds EvnonoLogUploader objects for dependency injection by holding two providers and passing
 * their current values to the constructor.
 */
package com.zalnono.f1.ui.tiledmediaplayer;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.config.Configuration;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates EvnonoLogUploader from the application object and configuration, fetching both on
 * every get().
 */
public final class EvnonoLogUploader_Factory implements Factory<EvnonoLogUploader> {
  private final Provider<BaseApplication> applicationProvider;

  private final Provider<Configuration> configProvider;

  /**
   * Private, so create is the only way to obtain a factory, and the provider pair stays fixed for
   * its lifetime.
   */
  private EvnonoLogUploader_Factory(Provider<BaseApplication> applicationProvider,
      Provider<Configuration> configProvider) {
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
  }

  @Override
  public EvnonoLogUploader get() {
    return newInstance(applicationProvider.get(), configProvider.get());
  }

  /**
   * Stores the providers only; nothing is fetched until get() runs.
   */
  public static EvnonoLogUploader_Factory create(
      Provider<BaseApplication> applicationProvider, Provider<Configuration> configProvider) {
    return new EvnonoLogUploader_Factory(applicationProvider, configProvider);
  }

  /**
   * Calls the constructor directly with ready values, without providers, for callers that already
   * hold the application and configuration.
   */
  public static EvnonoLogUploader newInstance(BaseApplication application, Configuration config) {
    return new EvnonoLogUploader(application, config);
  }
}
