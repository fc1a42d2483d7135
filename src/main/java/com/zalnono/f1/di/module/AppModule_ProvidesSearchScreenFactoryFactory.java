/*
 * Supplies a SearchPageFactory from the module method providesSearchScreenFactory, whose name says
 * screen rather than page. The stored AppModule is asked on every get(), and a null result is
 * rejected.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.ui.contract.SearchPageFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AppModule.providesSearchScreenFactory; each get() asks the module again.
 */
public final class AppModule_ProvidesSearchScreenFactoryFactory implements Factory<SearchPageFactory> {
  private final AppModule module;

  private AppModule_ProvidesSearchScreenFactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SearchPageFactory get() {
    return providesSearchScreenFactory(module);
  }

  public static AppModule_ProvidesSearchScreenFactoryFactory create(AppModule module) {
    return new AppModule_ProvidesSearchScreenFactoryFactory(module);
  }

  public static SearchPageFactory providesSearchScreenFactory(AppModule instance) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesSearchScreenFactory());
  }
}
