/*
 * Dagger factory for EnhancedRailLargeItemDimensions, which depends on Resources, an
 * EdgeOffsetInPixels, a RailItemSpacerProvider and the large item columns value. Each call to get
 * resolves all four providers and passes the results to newInstance, which constructs a new object
 * every time.
 */
package com.zalnono.f1.interactors.valueProviders;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnhancedRailLargeItemDimensions_Factory implements Factory<EnhancedRailLargeItemDimensions> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<EdgeOffsetInPixels> edgeOffsetProvider;

  private final Provider<RailItemSpacerProvider> spacerProvider;

  private final Provider<EnhancedRailLargeItemColumns> columnsProvider;

  public EnhancedRailLargeItemDimensions_Factory(Provider<Resources> resourcesProvider,
      Provider<EdgeOffsetInPixels> edgeOffsetProvider,
      Provider<RailItemSpacerProvider> spacerProvider,
      Provider<EnhancedRailLargeItemColumns> columnsProvider) {
    this.resourcesProvider = resourcesProvider;
    this.edgeOffsetProvider = edgeOffsetProvider;
    this.spacerProvider = spacerProvider;
    this.columnsProvider = columnsProvider;
  }

  @Override
  public EnhancedRailLargeItemDimensions get() {
    // Providers are resolved in constructor-argument order, resources first and columns last, and
    // each get call resolves them again rather than reusing earlier values.
    return newInstance(resourcesProvider.get(), edgeOffsetProvider.get(), spacerProvider.get(), columnsProvider.get());
  }

  public static EnhancedRailLargeItemDimensions_Factory create(
      Provider<Resources> resourcesProvider, Provider<EdgeOffsetInPixels> edgeOffsetProvider,
      Provider<RailItemSpacerProvider> spacerProvider,
      Provider<EnhancedRailLargeItemColumns> columnsProvider) {
    return new EnhancedRailLargeItemDimensions_Factory(resourcesProvider, edgeOffsetProvider, spacerProvider, columnsProvider);
  }

  /**
   * Bypasses the providers, so callers outside the Dagger graph can build the dimensions from
   * values they already hold.
   */
  public static EnhancedRailLargeItemDimensions newInstance(Resources resources,
      EdgeOffsetInPixels edgeOffsetInPixels, RailItemSpacerProvider spacerProvider,
      EnhancedRailLargeItemColumns columns) {
    return new EnhancedRailLargeItemDimensions(resources, edgeOffsetInPixels, spacerProvider, columns);
  }
}
