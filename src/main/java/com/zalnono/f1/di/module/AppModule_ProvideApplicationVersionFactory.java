/*
 * Supplies the String returned by the stored AppModule's provideApplicationVersion, asking the
 * module on each get(). A null from the module is rejected rather than passed on.
 */
package com.zalnono.f1.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AppModule.provideApplicationVersion; each get() asks the module again.
 */
public final class AppModule_ProvideApplicationVersionFactory implements Factory<String> {
  private final AppModule module;

  private AppModule_ProvideApplicationVersionFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideApplicationVersion(module);
  }

  public static AppModule_ProvideApplicationVersionFactory create(AppModule module) {
    return new AppModule_ProvideApplicationVersionFactory(module);
  }

  public static String provideApplicationVersion(AppModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationVersion());
  }
}
