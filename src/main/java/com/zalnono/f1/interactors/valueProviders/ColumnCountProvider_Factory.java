/*
 * Builds ColumnCountProvider objects for a dagger graph by holding one provider per constructor
 * argument and resolving them only when asked. A caller gets the factory through create(), because
 * the constructor is private, and then calls get(). get() asks each of the seven stored providers
 * for a value and hands the results to newInstance(), which calls the ColumnCountProvider
 * constructor. newInstance() can also be called directly when the seven values are already at
 * hand. The fields never change after construction, so one factory can serve any number of get()
 * calls, and each call produces a new ColumnCountProvider.
 */
package com.zalnono.f1.interactors.valueProviders;

import android.content.res.Resources;

import com.zalnono.f1.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements dagger's Factory, which extends its Provider, so the graph can use this object
 * wherever a Provider of ColumnCountProvider is expected.
 */
public final class ColumnCountProvider_Factory implements Factory<ColumnCountProvider> {
  /**
   * Supplies the HorizontalSimplePosterColumns argument, which the constructor takes first; the
   * field name does not match the type, so go by the type.
   */
  private final Provider<HorizontalSimplePosterColumns> horizontalSimpleItemColumnsProvider;

  private final Provider<HorizontalSimpleThumbnailColumns>
      horizontalSimpleThumbnailColumnsProvider;

  private final Provider<GridSimplePosterColumns> gridSimplePosterColumnsProvider;

  private final Provider<GridSimpleThumbnailsColumns> gridSimpleThumbnailsColumnsProvider;

  private final Provider<EnhancedRailColumns> enhancedRailColumnsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  private ColumnCountProvider_Factory(
      Provider<HorizontalSimplePosterColumns> horizontalSimpleItemColumnsProvider,
      Provider<HorizontalSimpleThumbnailColumns> horizontalSimpleThumbnailColumnsProvider,
      Provider<GridSimplePosterColumns> gridSimplePosterColumnsProvider,
      Provider<GridSimpleThumbnailsColumns> gridSimpleThumbnailsColumnsProvider,
      Provider<EnhancedRailColumns> enhancedRailColumnsProvider,
      Provider<Resources> resourcesProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.horizontalSimpleItemColumnsProvider = horizontalSimpleItemColumnsProvider;
    this.horizontalSimpleThumbnailColumnsProvider = horizontalSimpleThumbnailColumnsProvider;
    this.gridSimplePosterColumnsProvider = gridSimplePosterColumnsProvider;
    this.gridSimpleThumbnailsColumnsProvider = gridSimpleThumbnailsColumnsProvider;
    this.enhancedRailColumnsProvider = enhancedRailColumnsProvider;
    this.resourcesProvider = resourcesProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the seven providers are resolved in declaration
   * order on every call. Whether those values are shared or fresh depends on the providers, but
   * the ColumnCountProvider returned is always a new object.
   */
  @Override
  public ColumnCountProvider get() {
    return newInstance(
        horizontalSimpleItemColumnsProvider.get(),
        horizontalSimpleThumbnailColumnsProvider.get(),
        gridSimplePosterColumnsProvider.get(),
        gridSimpleThumbnailsColumnsProvider.get(),
        enhancedRailColumnsProvider.get(),
        resourcesProvider.get(),
        deviceInfoProvider.get());
  }

  /**
   * The only way to build this factory; the arguments must follow the constructor's order.
   */
  public static ColumnCountProvider_Factory create(
      Provider<HorizontalSimplePosterColumns> horizontalSimpleItemColumnsProvider,
      Provider<HorizontalSimpleThumbnailColumns> horizontalSimpleThumbnailColumnsProvider,
      Provider<GridSimplePosterColumns> gridSimplePosterColumnsProvider,
      Provider<GridSimpleThumbnailsColumns> gridSimpleThumbnailsColumnsProvider,
      Provider<EnhancedRailColumns> enhancedRailColumnsProvider,
      Provider<Resources> resourcesProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new ColumnCountProvider_Factory(
        horizontalSimpleItemColumnsProvider,
        horizontalSimpleThumbnailColumnsProvider,
        gridSimplePosterColumnsProvider,
        gridSimpleThumbnailsColumnsProvider,
        enhancedRailColumnsProvider,
        resourcesProvider,
        deviceInfoProvider);
  }

  /**
   * The parameters keep the ...Provider names but hold resolved values, not providers. They are
   * passed in the same order to the constructor, and this method does no null checks.
   */
  public static ColumnCountProvider newInstance(
      HorizontalSimplePosterColumns horizontalSimpleItemColumnsProvider,
      HorizontalSimpleThumbnailColumns horizontalSimpleThumbnailColumnsProvider,
      GridSimplePosterColumns gridSimplePosterColumnsProvider,
      GridSimpleThumbnailsColumns gridSimpleThumbnailsColumnsProvider,
      EnhancedRailColumns enhancedRailColumnsProvider,
      Resources resourcesProvider,
      DeviceInfo deviceInfoProvider) {
    return new ColumnCountProvider(
        horizontalSimpleItemColumnsProvider,
        horizontalSimpleThumbnailColumnsProvider,
        gridSimplePosterColumnsProvider,
        gridSimpleThumbnailsColumnsProvider,
        enhancedRailColumnsProvider,
        resourcesProvider,
        deviceInfoProvider);
  }
}
