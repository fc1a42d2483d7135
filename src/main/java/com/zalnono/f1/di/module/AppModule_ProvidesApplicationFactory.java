/*
 * Supplies the BaseApplication by calling the stored AppModule's providesApplication on every
 * get(). Whether callers share one object depends only on what the module returns.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AppModule.providesApplication; each get() asks the module again.
 */
public final class AppModule_ProvidesApplicationFactory implements Factory<BaseApplication> {
  private final AppModule module;

  private AppModule_ProvidesApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BaseApplication get() {
    return providesApplication(module);
  }

  public static AppModule_ProvidesApplicationFactory create(AppModule module) {
    return new AppModule_ProvidesApplicationFactory(module);
  }

  public static BaseApplication providesApplication(AppModule instance) {
    // Throws NullPointerException through checkNotNullFromProvides when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesApplication());
  }
}
