/*
 * Supplies a BrowsePageFactory from the module method providesBrowseScreenFactory, whose name says
 * screen rather than page. The stored AppModule is asked on every get(), and a null result is
 * rejected.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.ui.contract.BrowsePageFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AppModule.providesBrowseScreenFactory; each get() asks the module again.
 */
public final class AppModule_ProvidesBrowseScreenFactoryFactory implements Factory<BrowsePageFactory> {
  private final AppModule module;

  private AppModule_ProvidesBrowseScreenFactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BrowsePageFactory get() {
    return providesBrowseScreenFactory(module);
  }

  public static AppModule_ProvidesBrowseScreenFactoryFactory create(AppModule module) {
    return new AppModule_ProvidesBrowseScreenFactoryFactory(module);
  }

  public static BrowsePageFactory providesBrowseScreenFactory(AppModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesBrowseScreenFactory());
  }
}
