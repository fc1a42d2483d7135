/*
 * Supplies ImagesProviderImpl objects for Dagger. It resolves providers for display bounds,
 * Android Resources, Configuration and DimensionFactory, then passes them to newInstance, which
 * calls the constructor.
 */
package com.zalnono.f1.interactors.images;

import android.content.res.Resources;

import com.zalnono.f1.config.Configuration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ImagesProviderImpl_Factory implements Factory<ImagesProviderImpl> {
  /**
   * Holds a Provider of DisplayBoundsProvider; get unwraps it once per call, so newInstance
   * receives the inner DisplayBoundsProvider itself.
   */
  private final Provider<DisplayBoundsProvider> displayBoundsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Configuration> configProvider;

  private final Provider<DimensionFactory> dimensionFactoryProvider;

  private ImagesProviderImpl_Factory(Provider<DisplayBoundsProvider> displayBoundsProvider,
      Provider<Resources> resourcesProvider, Provider<Configuration> configProvider,
      Provider<DimensionFactory> dimensionFactoryProvider) {
    this.displayBoundsProvider = displayBoundsProvider;
    this.resourcesProvider = resourcesProvider;
    this.configProvider = configProvider;
    this.dimensionFactoryProvider = dimensionFactoryProvider;
  }

  @Override
  public ImagesProviderImpl get() {
    // Providers are queried in field order, with display bounds first and the dimension factory
    // last, and a new ImagesProviderImpl is built on every call.
    return newInstance(displayBoundsProvider.get(), resourcesProvider.get(), configProvider.get(), dimensionFactoryProvider.get());
  }

  public static ImagesProviderImpl_Factory create(
      Provider<DisplayBoundsProvider> displayBoundsProvider, Provider<Resources> resourcesProvider,
      Provider<Configuration> configProvider,
      Provider<DimensionFactory> dimensionFactoryProvider) {
    return new ImagesProviderImpl_Factory(displayBoundsProvider, resourcesProvider, configProvider, dimensionFactoryProvider);
  }

  /**
   * Arguments go to the constructor in the order given, so this order must match the constructor's
   * parameter list.
   */
  public static ImagesProviderImpl newInstance(DisplayBoundsProvider displayBoundsProvider,
      Resources resources, Configuration configuration, DimensionFactory dimensionFactory) {
    return new ImagesProviderImpl(displayBoundsProvider, resources, configuration, dimensionFactory);
  }
}
