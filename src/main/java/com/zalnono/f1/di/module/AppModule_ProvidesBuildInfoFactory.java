/*
 * Supplies BuildInfo by asking the stored AppModule's providesBuildInfo on every get(). The
 * factory caches nothing and takes no other dependency.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AppModule.providesBuildInfo; each get() asks the module again.
 */
public final class AppModule_ProvidesBuildInfoFactory implements Factory<BuildInfo> {
  private final AppModule module;

  private AppModule_ProvidesBuildInfoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BuildInfo get() {
    return providesBuildInfo(module);
  }

  public static AppModule_ProvidesBuildInfoFactory create(AppModule module) {
    return new AppModule_ProvidesBuildInfoFactory(module);
  }

  public static BuildInfo providesBuildInfo(AppModule instance) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesBuildInfo());
  }
}
