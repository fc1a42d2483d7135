/*
 * Builds InPlayerRailItemDimensions for Dagger by pulling five dependencies from providers and
 * handing them to its constructor. Two of those dependencies, RailEdgeOffsetProvider and
 * RailItemSpacerProvider, come from factories in this package. So one get() here can fan out
 * through RailItemSpacerProvider_Factory down to InPlayerRailSpacerInPixels_Factory. The factory
 * holds nothing but its providers and keeps no built instance between calls.
 */
package com.zalnono.f1.interactors.valueProviders;

import android.content.res.Resources;

import com.zalnono.f1.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InPlayerRailItemDimensions_Factory implements Factory<InPlayerRailItemDimensions> {
  private final Provider<Resources> resourcesProvider;

  /**
   * Supplies a RailEdgeOffsetProvider object rather than an offset value, so the field name
   * describes a provider of a provider.
   */
  private final Provider<RailEdgeOffsetProvider> edgeOffsetProvider;

  private final Provider<RailItemSpacerProvider> spacerProvider;

  private final Provider<InPlayerRailItemColumns> columnsProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Private so that create is the only way to obtain a factory.
   */
  private InPlayerRailItemDimensions_Factory(Provider<Resources> resourcesProvider,
      Provider<RailEdgeOffsetProvider> edgeOffsetProvider,
      Provider<RailItemSpacerProvider> spacerProvider,
      Provider<InPlayerRailItemColumns> columnsProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.resourcesProvider = resourcesProvider;
    this.edgeOffsetProvider = edgeOffsetProvider;
    this.spacerProvider = spacerProvider;
    this.columnsProvider = columnsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public InPlayerRailItemDimensions get() {
    // Each call resolves all five providers, left to right as Java evaluates arguments, and
    // returns a new object. Whether the dependencies themselves are shared between calls depends
    // on the bindings behind the providers.
    return newInstance(resourcesProvider.get(), edgeOffsetProvider.get(), spacerProvider.get(), columnsProvider.get(), deviceInfoProvider.get());
  }

  public static InPlayerRailItemDimensions_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<RailEdgeOffsetProvider> edgeOffsetProvider,
      Provider<RailItemSpacerProvider> spacerProvider,
      Provider<InPlayerRailItemColumns> columnsProvider, Provider<DeviceInfo> deviceInfoProvider) {
    return new InPlayerRailItemDimensions_Factory(resourcesProvider, edgeOffsetProvider, spacerProvider, columnsProvider, deviceInfoProvider);
  }

  /**
   * Lets callers that already hold the dependencies build an instance without any providers. The
   * arguments are passed on unchecked.
   */
  public static InPlayerRailItemDimensions newInstance(Resources resources,
      RailEdgeOffsetProvider edgeOffsetProvider, RailItemSpacerProvider spacerProvider,
      InPlayerRailItemColumns columns, DeviceInfo deviceInfo) {
    return new InPlayerRailItemDimensions(resources, edgeOffsetProvider, spacerProvider, columns, deviceInfo);
  }
}
