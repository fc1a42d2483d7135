/*
 * Supplies a CrashlyticsLogsInteractor by fetching a FirebaseCrashlytics from its provider and
 * passing it to AnalyticsModule.providesCrashlyticsLogsInteractor; each get repeats both steps and
 * keeps nothing.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractor;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsModule_ProvidesCrashlyticsLogsInteractorFactory implements Factory<CrashlyticsLogsInteractor> {
  private final AnalyticsModule module;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  /**
   * Private, so create is the only way to get an instance.
   */
  private AnalyticsModule_ProvidesCrashlyticsLogsInteractorFactory(AnalyticsModule module,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.module = module;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public CrashlyticsLogsInteractor get() {
    // The crashlytics provider is resolved on every call, not once when the factory is built.
    return providesCrashlyticsLogsInteractor(module, crashlyticsProvider.get());
  }

  public static AnalyticsModule_ProvidesCrashlyticsLogsInteractorFactory create(
      AnalyticsModule module, Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new AnalyticsModule_ProvidesCrashlyticsLogsInteractorFactory(module, crashlyticsProvider);
  }

  public static CrashlyticsLogsInteractor providesCrashlyticsLogsInteractor(AnalyticsModule instance,
      FirebaseCrashlytics crashlytics) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providesCrashlyticsLogsInteractor(crashlytics));
  }
}
