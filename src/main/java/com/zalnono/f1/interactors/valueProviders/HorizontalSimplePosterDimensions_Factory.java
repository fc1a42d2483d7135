/*
 * Builds HorizontalSimplePosterDimensions objects from six values: DeviceInfo, Resources,
 * EdgeOffsetInPixels, RailItemSpacerProvider, ColumnCountProvider and MultiplierProvider. The
 * middle four match the grid poster factory's dependencies. This one adds device info before them
 * and a multiplier after them. create() stores the six providers. get() resolves them in that
 * order and passes the values through newInstance() to the constructor, so each call produces a
 * new object.
 */
package com.zalnono.f1.interactors.valueProviders;

import android.content.res.Resources;

import com.zalnono.f1.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HorizontalSimplePosterDimensions_Factory
    implements Factory<HorizontalSimplePosterDimensions> {

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<EdgeOffsetInPixels> edgeOffsetProvider;

  private final Provider<RailItemSpacerProvider> spacerProvider;

  /**
   * Supplies the ColumnCountProvider, whose own factory resolves seven further dependencies when
   * it builds a new one.
   */
  private final Provider<ColumnCountProvider> columnProvider;

  /**
   * Supplies the MultiplierProvider, the last constructor argument; this factory and the
   * horizontal thumbnail one are the only two in this package that take it.
   */
  private final Provider<MultiplierProvider> multiplierProvider;

  /**
   * Private, so create() is the entry point. The six parameters have distinct types, so any
   * reordering fails to compile.
   */
  private HorizontalSimplePosterDimensions_Factory(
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
   * Resolves all six providers on each call, in declaration order as Java evaluates arguments left
   * to right, before constructing the new object.
   */
  @Override
  public HorizontalSimplePosterDimensions get() {
    return newInstance(
        deviceInfoProvider.get(),
        resourcesProvider.get(),
        edgeOffsetProvider.get(),
        spacerProvider.get(),
        columnProvider.get(),
        multiplierProvider.get());
  }

  public static HorizontalSimplePosterDimensions_Factory create(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Resources> resourcesProvider,
      Provider<EdgeOffsetInPixels> edgeOffsetProvider,
      Provider<RailItemSpacerProvider> spacerProvider,
      Provider<ColumnCountProvider> columnProvider,
      Provider<MultiplierProvider> multiplierProvider) {
    return new HorizontalSimplePosterDimensions_Factory(
        deviceInfoProvider,
        resourcesProvider,
        edgeOffsetProvider,
        spacerProvider,
        columnProvider,
        multiplierProvider);
  }

  /**
   * Parameters named ...Provider carry resolved values here; they are forwarded in order without
   * checks.
   */
  public static HorizontalSimplePosterDimensions newInstance(
      DeviceInfo deviceInfoProvider,
      Resources resourcesProvider,
      EdgeOffsetInPixels edgeOffsetProvider,
      RailItemSpacerProvider spacerProvider,
      ColumnCountProvider columnProvider,
      MultiplierProvider multiplierProvider) {
    return new HorizontalSimplePosterDimensions(
        deviceInfoProvider,
        resourcesProvider,
        edgeOffsetProvider,
        spacerProvider,
        columnProvider,
        multiplierProvider);
  }
}
