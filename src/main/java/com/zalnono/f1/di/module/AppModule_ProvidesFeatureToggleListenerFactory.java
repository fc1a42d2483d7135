/*
 * Supplies a FeatureToggleListener from AppModule.providesFeatureToggleListener, whose only input
 * is the BaseApplication. get() resolves the application from its provider at call time and runs
 * the module method each time, keeping nothing between calls. checkNotNullFromProvides makes a
 * null from the module fail with a NullPointerException.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.interactors.userconsent.FeatureToggleListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesFeatureToggleListenerFactory implements Factory<FeatureToggleListener> {
  private final AppModule module;

  private final Provider<BaseApplication> applicationProvider;

  private AppModule_ProvidesFeatureToggleListenerFactory(AppModule module,
      Provider<BaseApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FeatureToggleListener get() {
    return providesFeatureToggleListener(module, applicationProvider.get());
  }

  public static AppModule_ProvidesFeatureToggleListenerFactory create(AppModule module,
      Provider<BaseApplication> applicationProvider) {
    // The constructor is private, so instances come only from here. The module and the provider
    // are stored without being called.
    return new AppModule_ProvidesFeatureToggleListenerFactory(module, applicationProvider);
  }

  public static FeatureToggleListener providesFeatureToggleListener(AppModule instance,
      BaseApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.providesFeatureToggleListener(application));
  }
}
