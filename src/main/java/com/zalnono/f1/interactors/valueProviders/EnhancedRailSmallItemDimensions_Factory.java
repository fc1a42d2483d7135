/*
 * Builds EnhancedRailSmallItemDimensions objects from a Resources value, an EdgeOffsetInPixels and
 * an EnhancedRailSmallItemImageColumns. create() stores the three providers. get() resolves them
 * in that order and hands the values to newInstance(), which calls the constructor. The third
 * argument has the type that EnhancedRailSmallItemImageColumns_Factory in this package builds, so
 * a provider backed by that factory fits columnsProvider.
 */
package com.zalnono.f1.interactors.valueProviders;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnhancedRailSmallItemDimensions_Factory
    implements Factory<EnhancedRailSmallItemDimensions> {

  private final Provider<Resources> resourcesProvider;

  private final Provider<EdgeOffsetInPixels> edgeOffsetProvider;

  /**
   * Supplies the image-column object. It shares the name columnsProvider with the span-size
   * factories but has a different type.
   */
  private final Provider<EnhancedRailSmallItemImageColumns> columnsProvider;

  private EnhancedRailSmallItemDimensions_Factory(
      Provider<Resources> resourcesProvider,
      Provider<EdgeOffsetInPixels> edgeOffsetProvider,
      Provider<EnhancedRailSmallItemImageColumns> columnsProvider) {
    this.resourcesProvider = resourcesProvider;
    this.edgeOffsetProvider = edgeOffsetProvider;
    this.columnsProvider = columnsProvider;
  }

  /**
   * Resolves the providers again on every call, so each get() builds a new dimensions object.
   */
  @Override
  public EnhancedRailSmallItemDimensions get() {
    return newInstance(
        resourcesProvider.get(),
        edgeOffsetProvider.get(),
        columnsProvider.get());
  }

  public static EnhancedRailSmallItemDimensions_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<EdgeOffsetInPixels> edgeOffsetProvider,
      Provider<EnhancedRailSmallItemImageColumns> columnsProvider) {
    return new EnhancedRailSmallItemDimensions_Factory(
        resourcesProvider, edgeOffsetProvider, columnsProvider);
  }

  /**
   * Lets a caller that already holds the three values construct directly, in the constructor's
   * order.
   */
  public static EnhancedRailSmallItemDimensions newInstance(
      Resources resourcesProvider,
      EdgeOffsetInPixels edgeOffsetProvider,
      EnhancedRailSmallItemImageColumns columnsProvider) {
    return new EnhancedRailSmallItemDimensions(
        resourcesProvider, edgeOffsetProvider, columnsProvider);
  }
}
