/*
 * Supplies the DictionaryRepo from the stored AppModule on every get(). No other dependency is
 * needed, and whether callers share one repo depends on the module's own return value.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.dictionary.DictionaryRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AppModule.providesDictionaryRepo; each get() asks the module again.
 */
public final class AppModule_ProvidesDictionaryRepoFactory implements Factory<DictionaryRepo> {
  private final AppModule module;

  private AppModule_ProvidesDictionaryRepoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DictionaryRepo get() {
    return providesDictionaryRepo(module);
  }

  public static AppModule_ProvidesDictionaryRepoFactory create(AppModule module) {
    return new AppModule_ProvidesDictionaryRepoFactory(module);
  }

  public static DictionaryRepo providesDictionaryRepo(AppModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesDictionaryRepo());
  }
}
