/*
 * Supplies Android Resources by asking the stored AppModule's providesResources on every get().
 * The factory caches nothing.
 */
package com.zalnono.f1.di.module;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AppModule.providesResources; each get() asks the module again.
 */
public final class AppModule_ProvidesResourcesFactory implements Factory<Resources> {
  private final AppModule module;

  private AppModule_ProvidesResourcesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return providesResources(module);
  }

  public static AppModule_ProvidesResourcesFactory create(AppModule module) {
    return new AppModule_ProvidesResourcesFactory(module);
  }

  public static Resources providesResources(AppModule instance) {
    // Throws NullPointerException through checkNotNullFromProvides when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesResources());
  }
}
