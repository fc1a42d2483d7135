/*
 * Supplies a PreferencesManager from the stored AppModule, calling providesPreferencesManager on
 * every get(). It is a separate binding from NotificationPreferencesManager, and no result is kept
 * between calls.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.repository.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AppModule.providesPreferencesManager; each get() asks the module again.
 */
public final class AppModule_ProvidesPreferencesManagerFactory implements Factory<PreferencesManager> {
  private final AppModule module;

  private AppModule_ProvidesPreferencesManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PreferencesManager get() {
    return providesPreferencesManager(module);
  }

  public static AppModule_ProvidesPreferencesManagerFactory create(AppModule module) {
    return new AppModule_ProvidesPreferencesManagerFactory(module);
  }

  public static PreferencesManager providesPreferencesManager(AppModule instance) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesPreferencesManager());
  }
}
