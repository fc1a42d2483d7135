/*
 * Supplies the Configuration from the stored AppModule on every get(). A Configuration provider of
 * this kind is what the AnalyticsConfig and StorageUtils factories query on each of their calls.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.config.Configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AppModule.providesConfiguration; each get() asks the module again.
 */
public final class AppModule_ProvidesConfigurationFactory implements Factory<Configuration> {
  private final AppModule module;

  private AppModule_ProvidesConfigurationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Configuration get() {
    return providesConfiguration(module);
  }

  public static AppModule_ProvidesConfigurationFactory create(AppModule module) {
    return new AppModule_ProvidesConfigurationFactory(module);
  }

  public static Configuration providesConfiguration(AppModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesConfiguration());
  }
}
