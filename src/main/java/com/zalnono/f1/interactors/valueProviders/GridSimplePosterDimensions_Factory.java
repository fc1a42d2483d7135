/*
 * Builds GridSimplePosterDimensions objects from a Resources value, an EdgeOffsetInPixels, a
 * RailItemSpacerProvider and a ColumnCountProvider. create() stores the four providers. get()
 * resolves them in that order and passes the values through newInstance() to the constructor, so
 * each call yields a new object. The last argument has the type that ColumnCountProvider_Factory
 * builds, so one get() here can also set off the resolution of that factory's seven dependencies.
 */
package com.zalnono.f1.interactors.valueProviders;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GridSimplePosterDimensions_Factory
    implements Factory<GridSimplePosterDimensions> {

  private final Provider<Resources> resourcesProvider;

  private final Provider<EdgeOffsetInPixels> edgeOffsetProvider;

  private final Provider<RailItemSpacerProvider> spacerProvider;

  /**
   * Supplies the ColumnCountProvider, which the constructor takes last.
   */
  private final Provider<ColumnCountProvider> columnProvider;

  private GridSimplePosterDimensions_Factory(
      Provider<Resources> resourcesProvider,
      Provider<EdgeOffsetInPixels> edgeOffsetProvider,
      Provider<RailItemSpacerProvider> spacerProvider,
      Provider<ColumnCountProvider> columnProvider) {
    this.resourcesProvider = resourcesProvider;
    this.edgeOffsetProvider = edgeOffsetProvider;
    this.spacerProvider = spacerProvider;
    this.columnProvider = columnProvider;
  }

  /**
   * Resolves all four providers again on each call, left to right, and builds a new dimensions
   * object.
   */
  @Override
  public GridSimplePosterDimensions get() {
    return newInstance(
        resourcesProvider.get(),
        edgeOffsetProvider.get(),
        spacerProvider.get(),
        columnProvider.get());
  }

  public static GridSimplePosterDimensions_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<EdgeOffsetInPixels> edgeOffsetProvider,
      Provider<RailItemSpacerProvider> spacerProvider,
      Provider<ColumnCountProvider> columnProvider) {
    return new GridSimplePosterDimensions_Factory(
        resourcesProvider, edgeOffsetProvider, spacerProvider, columnProvider);
  }

  /**
   * Direct construction path with resolved values, in the constructor's order: resources, edge
   * offset, spacer, columns.
   */
  public static GridSimplePosterDimensions newInstance(
      Resources resourcesProvider,
      EdgeOffsetInPixels edgeOffsetProvider,
      RailItemSpacerProvider spacerProvider,
      ColumnCountProvider columnProvider) {
    return new GridSimplePosterDimensions(
        resourcesProvider, edgeOffsetProvider, spacerProvider, columnProvider);
  }
}
