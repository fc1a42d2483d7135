/*
 * Builds GridSimpleThumbnailDimensions objects from a Resources value, an EdgeOffsetInPixels, a
 * RailItemSpacerProvider and a ColumnCountProvider. These are the same four dependency types, in
 * the same order, as the grid poster factory, so the two differ only in what they construct.
 * create() stores the providers, and get() resolves them and calls newInstance(), which invokes
 * the constructor, so each call gives a new object.
 */
package com.zalnono.f1.interactors.valueProviders;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GridSimpleThumbnailDimensions_Factory
    implements Factory<GridSimpleThumbnailDimensions> {

  private final Provider<Resources> resourcesProvider;

  private final Provider<EdgeOffsetInPixels> edgeOffsetProvider;

  private final Provider<RailItemSpacerProvider> spacerProvider;

  /**
   * Supplies the ColumnCountProvider, the type built by ColumnCountProvider_Factory, passed
   * fourth.
   */
  private final Provider<ColumnCountProvider> columnProvider;

  private GridSimpleThumbnailDimensions_Factory(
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
   * Resolves the four providers afresh on every call.
   */
  @Override
  public GridSimpleThumbnailDimensions get() {
    return newInstance(
        resourcesProvider.get(),
        edgeOffsetProvider.get(),
        spacerProvider.get(),
        columnProvider.get());
  }

  public static GridSimpleThumbnailDimensions_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<EdgeOffsetInPixels> edgeOffsetProvider,
      Provider<RailItemSpacerProvider> spacerProvider,
      Provider<ColumnCountProvider> columnProvider) {
    return new GridSimpleThumbnailDimensions_Factory(
        resourcesProvider, edgeOffsetProvider, spacerProvider, columnProvider);
  }

  /**
   * Takes values rather than providers and forwards them unchanged to the constructor.
   */
  public static GridSimpleThumbnailDimensions newInstance(
      Resources resourcesProvider,
      EdgeOffsetInPixels edgeOffsetProvider,
      RailItemSpacerProvider spacerProvider,
      ColumnCountProvider columnProvider) {
    return new GridSimpleThumbnailDimensions(
        resourcesProvider, edgeOffsetProvider, spacerProvider, columnProvider);
  }
}
