/*
 * Supplies a VideoPageFactory through the module method providesVideoScreenFactory, asking the
 * stored AppModule again on every get(). No other dependency is held.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.ui.contract.VideoPageFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AppModule.providesVideoScreenFactory; each get() asks the module again.
 */
public final class AppModule_ProvidesVideoScreenFactoryFactory implements Factory<VideoPageFactory> {
  private final AppModule module;

  private AppModule_ProvidesVideoScreenFactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public VideoPageFactory get() {
    return providesVideoScreenFactory(module);
  }

  public static AppModule_ProvidesVideoScreenFactoryFactory create(AppModule module) {
    return new AppModule_ProvidesVideoScreenFactoryFactory(module);
  }

  public static VideoPageFactory providesVideoScreenFactory(AppModule instance) {
    // Throws NullPointerException via checkNotNullFromProvides when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoScreenFactory());
  }
}
