/*
 * Supplies the Facebook AppEventsLogger by asking the stored AppModule on every get(). It needs no
 * other dependency, so only the module is held.
 */
package com.zalnono.f1.di.module;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AppModule.providesAppEventsLogger; each get() asks the module again.
 */
public final class AppModule_ProvidesAppEventsLoggerFactory implements Factory<AppEventsLogger> {
  private final AppModule module;

  private AppModule_ProvidesAppEventsLoggerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppEventsLogger get() {
    return providesAppEventsLogger(module);
  }

  public static AppModule_ProvidesAppEventsLoggerFactory create(AppModule module) {
    // The constructor is private, so this is the only way to build the factory.
    return new AppModule_ProvidesAppEventsLoggerFactory(module);
  }

  public static AppEventsLogger providesAppEventsLogger(AppModule instance) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesAppEventsLogger());
  }
}
