/*
 * Builds HorizontalSimpleThumbnailDimensions objects from a DeviceInfo, a Resources value, an
 * EdgeOffsetInPixels, a RailItemSpacerProvider, a ColumnCountProvider and a MultiplierProvider.
 * The dependencies and their order match the horizontal poster dimensions factory exactly; only
 * the constructed type differs. create() stores six providers. get() resolves them in that order
 * and hands the values to newInstance(), which calls the constructor, so each get() yields a new
 * object.
 */
package com.zalnono.f1.interactors.valueProviders;

import android.content.res.Resources;

import com.zalnono.f1.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HorizontalSimpleThumbnailDimensions_Factory
    implements Factory<HorizontalSimpleThumbnailDimensions> {

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<EdgeOffsetInPixels> edgeOffsetProvider;

  private final Provider<RailItemSpacerProvider> spacerProvider;

  /**
   * Supplies the ColumnCountProvider, whose factory in turn resolves the horizontal and grid
   * column objects along with resources and device info.
   */
  private final Provider<ColumnCountProvider> columnProvider;

  /**
   * Supplies the MultiplierProvider, passed last, as in the poster variant.
   */
  private final Provider<MultiplierProvider> multiplierProvider;

  private HorizontalSimpleThumbnailDimensions_Factory(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Resources> resourcesProvider,
      Provider<EdgeOffsetInPixels> edgeOffsetProvider,
      Provider<RailItemSpacerProvider> spacerProvider,
      Provider<ColumnCountProvider> columnProvider,
      Provider<MultiplierProvider> multiplierProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.resourcesProvider = resourcesProvider;
    this.edgeOffsetProvider = edgeOffsetProvider;
    this.spacerProvider = spacerProvider;
    this.columnProvider = columnProvider;
    this.multiplierProvider = multiplierProvider;
  }

  /**
   * Calls all six providers on every invocation, left to right, and constructs a fresh dimensions
   * object from their results.
   */
  @Override
  public HorizontalSimpleThumbnailDimensions get() {
    return newInstance(
        deviceInfoProvider.get(),
        resourcesProvider.get(),
        edgeOffsetProvider.get(),
        spacerProvider.get(),
        columnProvider.get(),
        multiplierProvider.get());
  }

  public static HorizontalSimpleThumbnailDimensions_Factory create(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Resources> resourcesProvider,
      Provider<EdgeOffsetInPixels> edgeOffsetProvider,
      Provider<RailItemSpacerProvider> spacerProvider,
      Provider<ColumnCountProvider> columnProvider,
      Provider<MultiplierProvider> multiplierProvider) {
    return new HorizontalSimpleThumbnailDimensions_Factory(
        deviceInfoProvider,
        resourcesProvider,
        edgeOffsetProvider,
        spacerProvider,
        columnProvider,
        multiplierProvider);
  }

  /**
   * Takes resolved values despite the ...Provider names and forwards them unchanged, in the
   * constructor's order.
   */
  public static HorizontalSimpleThumbnailDimensions newInstance(
      DeviceInfo deviceInfoProvider,
      Resources resourcesProvider,
      EdgeOffsetInPixels edgeOffsetProvider,
      RailItemSpacerProvider spacerProvider,
      ColumnCountProvider columnProvider,
      MultiplierProvider multiplierProvider) {
    return new HorizontalSimpleThumbnailDimensions(
        deviceInfoProvider,
        resourcesProvider,
        edgeOffsetProvider,
        spacerProvider,
        columnProvider,
        multiplierProvider);
  }
}
