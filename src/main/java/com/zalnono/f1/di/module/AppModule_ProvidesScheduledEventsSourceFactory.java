/*
 * Supplies a ScheduledEventsSource by calling the stored AppModule's providesScheduledEventsSource
 * on every get(). It needs no other dependency, and the factory keeps no result, so sharing rests
 * on the module.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.ui.menu.ScheduledEventsSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AppModule.providesScheduledEventsSource; each get() asks the module again.
 */
public final class AppModule_ProvidesScheduledEventsSourceFactory implements Factory<ScheduledEventsSource> {
  private final AppModule module;

  private AppModule_ProvidesScheduledEventsSourceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ScheduledEventsSource get() {
    return providesScheduledEventsSource(module);
  }

  public static AppModule_ProvidesScheduledEventsSourceFactory create(AppModule module) {
    return new AppModule_ProvidesScheduledEventsSourceFactory(module);
  }

  public static ScheduledEventsSource providesScheduledEventsSource(AppModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesScheduledEventsSource());
  }
}
