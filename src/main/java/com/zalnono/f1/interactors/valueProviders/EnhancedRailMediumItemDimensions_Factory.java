/*
 * Dagger factory for EnhancedRailMediumItemDimensions, built from Resources, an
 * EdgeOffsetInPixels, a RailItemSpacerProvider and the medium item columns value. It matches the
 * large dimensions factory except that its columns provider yields EnhancedRailMediumItemColumns.
 * Each call to get resolves every provider, and newInstance constructs a fresh object.
 */
package com.zalnono.f1.interactors.valueProviders;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnhancedRailMediumItemDimensions_Factory implements Factory<EnhancedRailMediumItemDimensions> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<EdgeOffsetInPixels> edgeOffsetProvider;

  private final Provider<RailItemSpacerProvider> spacerProvider;

  private final Provider<EnhancedRailMediumItemColumns> columnsProvider;

  public EnhancedRailMediumItemDimensions_Factory(Provider<Resources> resourcesProvider,
      Provider<EdgeOffsetInPixels> edgeOffsetProvider,
      Provider<RailItemSpacerProvider> spacerProvider,
      Provider<EnhancedRailMediumItemColumns> columnsProvider) {
    this.resourcesProvider = resourcesProvider;
    this.edgeOffsetProvider = edgeOffsetProvider;
    this.spacerProvider = spacerProvider;
    this.columnsProvider = columnsProvider;
  }

  @Override
  public EnhancedRailMediumItemDimensions get() {
    // Resolution follows the order of the constructor arguments, and nothing is cached here
    // between calls, so repeated get calls query every provider again.
    return newInstance(resourcesProvider.get(), edgeOffsetProvider.get(), spacerProvider.get(), columnsProvider.get());
  }

  public static EnhancedRailMediumItemDimensions_Factory create(
      Provider<Resources> resourcesProvider, Provider<EdgeOffsetInPixels> edgeOffsetProvider,
      Provider<RailItemSpacerProvider> spacerProvider,
      Provider<EnhancedRailMediumItemColumns> columnsProvider) {
    return new EnhancedRailMediumItemDimensions_Factory(resourcesProvider, edgeOffsetProvider, spacerProvider, columnsProvider);
  }

  /**
   * Builds the dimensions directly from supplied values, skipping the providers entirely.
   */
  public static EnhancedRailMediumItemDimensions newInstance(Resources resources,
      EdgeOffsetInPixels edgeOffsetInPixels, RailItemSpacerProvider spacerProvider,
      EnhancedRailMediumItemColumns columns) {
    return new EnhancedRailMediumItemDimensions(resources, edgeOffsetInPixels, spacerProvider, columns);
  }
}
