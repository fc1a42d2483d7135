/*
 * Supplies a NewRelicSessionAttributesInteractor from the stored AppModule, not from
 * AnalyticsModule like the other interactors. The module is asked on every get(), needs no
 * AnalyticsSender or other dependency, and a null result is rejected.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.analytics.interactors.NewRelicSessionAttributesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AppModule.providesNewRelicSessionAttributesInteractor; each get() asks the module again.
 */
public final class AppModule_ProvidesNewRelicSessionAttributesInteractorFactory implements Factory<NewRelicSessionAttributesInteractor> {
  private final AppModule module;

  private AppModule_ProvidesNewRelicSessionAttributesInteractorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NewRelicSessionAttributesInteractor get() {
    return providesNewRelicSessionAttributesInteractor(module);
  }

  public static AppModule_ProvidesNewRelicSessionAttributesInteractorFactory create(AppModule module) {
    // The constructor is private, so this is the only way to build the factory.
    return new AppModule_ProvidesNewRelicSessionAttributesInteractorFactory(module);
  }

  public static NewRelicSessionAttributesInteractor providesNewRelicSessionAttributesInteractor(AppModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesNewRelicSessionAttributesInteractor());
  }
}
