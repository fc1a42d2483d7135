/*
 * Supplies a DisplayBoundsProvider by taking the BaseApplication from its provider and passing it
 * to AppModule.providesDisplayBounds. The constructor is private, so create is the only way to
 * build the factory. The static providesDisplayBounds lets a caller that already holds the
 * application skip the provider.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.interactors.images.DisplayBoundsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesDisplayBoundsFactory implements Factory<DisplayBoundsProvider> {
  private final AppModule module;

  private final Provider<BaseApplication> applicationProvider;

  private AppModule_ProvidesDisplayBoundsFactory(AppModule module,
      Provider<BaseApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DisplayBoundsProvider get() {
    return providesDisplayBounds(module, applicationProvider.get());
  }

  public static AppModule_ProvidesDisplayBoundsFactory create(AppModule module,
      Provider<BaseApplication> applicationProvider) {
    return new AppModule_ProvidesDisplayBoundsFactory(module, applicationProvider);
  }

  public static DisplayBoundsProvider providesDisplayBounds(AppModule instance,
      BaseApplication application) {
    // Throws a NullPointerException when the module returns null, so null never reaches the
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.providesDisplayBounds(application));
  }
}
