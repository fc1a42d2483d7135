/*
 * Supplies CmpPreferences from the stored AppModule, calling providesCmpPreferences on every
 * get(). The factory needs no other dependency and caches nothing between calls.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.interactors.userconsent.CmpPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AppModule.providesCmpPreferences; each get() asks the module again.
 */
public final class AppModule_ProvidesCmpPreferencesFactory implements Factory<CmpPreferences> {
  private final AppModule module;

  private AppModule_ProvidesCmpPreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CmpPreferences get() {
    return providesCmpPreferences(module);
  }

  public static AppModule_ProvidesCmpPreferencesFactory create(AppModule module) {
    return new AppModule_ProvidesCmpPreferencesFactory(module);
  }

  public static CmpPreferences providesCmpPreferences(AppModule instance) {
    // Throws NullPointerException via checkNotNullFromProvides when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesCmpPreferences());
  }
}
