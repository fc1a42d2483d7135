/*
 * Supplies the FirebaseCrashlytics instance by asking the stored AnalyticsModule on every get().
 * It needs no other dependency, so it holds only the module.
 */
package com.zalnono.f1.di.module;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AnalyticsModule.providesFirebaseCrashlytics; each get() asks the module again.
 */
public final class AnalyticsModule_ProvidesFirebaseCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  private final AnalyticsModule module;

  private AnalyticsModule_ProvidesFirebaseCrashlyticsFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public FirebaseCrashlytics get() {
    return providesFirebaseCrashlytics(module);
  }

  /**
   * The constructor is private, so this is the only way to build the factory. The given module
   * serves every later get().
   */
  public static AnalyticsModule_ProvidesFirebaseCrashlyticsFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvidesFirebaseCrashlyticsFactory(module);
  }

  public static FirebaseCrashlytics providesFirebaseCrashlytics(AnalyticsModule instance) {
    // A null from the module turns into a NullPointerException here rather than a null result.
    return Preconditions.checkNotNullFromProvides(instance.providesFirebaseCrashlytics());
  }
}
