/*
 * Supplies a LanguageInfoProvider by calling the stored AppModule's providesLanguageInfoProvider
 * on every get(). The factory takes no other dependency and keeps no earlier result, so the module
 * alone decides whether one object is shared.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.interactors.language.LanguageInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AppModule.providesLanguageInfoProvider; each get() asks the module again.
 */
public final class AppModule_ProvidesLanguageInfoProviderFactory implements Factory<LanguageInfoProvider> {
  private final AppModule module;

  private AppModule_ProvidesLanguageInfoProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LanguageInfoProvider get() {
    return providesLanguageInfoProvider(module);
  }

  public static AppModule_ProvidesLanguageInfoProviderFactory create(AppModule module) {
    return new AppModule_ProvidesLanguageInfoProviderFactory(module);
  }

  public static LanguageInfoProvider providesLanguageInfoProvider(AppModule instance) {
    // A null from the module becomes a NullPointerException here rather than a null result.
    return Preconditions.checkNotNullFromProvides(instance.providesLanguageInfoProvider());
  }
}
