/*
 * Supplies a ConfigurationLoader by calling the stored AppModule's providesConfigurationLoader on
 * every get(). It takes no other dependency, and any sharing of one loader rests on the module or
 * on whatever wraps this factory.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.config.ConfigurationLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AppModule.providesConfigurationLoader; each get() asks the module again.
 */
public final class AppModule_ProvidesConfigurationLoaderFactory implements Factory<ConfigurationLoader> {
  private final AppModule module;

  private AppModule_ProvidesConfigurationLoaderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConfigurationLoader get() {
    return providesConfigurationLoader(module);
  }

  public static AppModule_ProvidesConfigurationLoaderFactory create(AppModule module) {
    return new AppModule_ProvidesConfigurationLoaderFactory(module);
  }

  public static ConfigurationLoader providesConfigurationLoader(AppModule instance) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesConfigurationLoader());
  }
}
