/*
 * Supplies a PackageName object, not a raw String, from the stored AppModule's
 * providesPackageName. The module is asked on every get(), and a null result is rejected.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.PackageName;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AppModule.providesPackageName; each get() asks the module again.
 */
public final class AppModule_ProvidesPackageNameFactory implements Factory<PackageName> {
  private final AppModule module;

  private AppModule_ProvidesPackageNameFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PackageName get() {
    return providesPackageName(module);
  }

  public static AppModule_ProvidesPackageNameFactory create(AppModule module) {
    return new AppModule_ProvidesPackageNameFactory(module);
  }

  public static PackageName providesPackageName(AppModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesPackageName());
  }
}
