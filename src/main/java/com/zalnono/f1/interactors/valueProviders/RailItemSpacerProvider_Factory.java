/*
 * Supplies RailItemSpacerProvider, which receives five spacer values: a poster spacer and a
 * thumbnail spacer for simple grids, a default horizontal spacer, the in-player rail spacer and a
 * default grid spacer. The in-player spacer comes from InPlayerRailSpacerInPixels_Factory. The
 * finished RailItemSpacerProvider is in turn consumed by InPlayerRailItemDimensions_Factory, which
 * places this factory in the middle of that chain. No Resources or DeviceInfo is injected here
 * directly, and the factory keeps only its five providers.
 */
package com.zalnono.f1.interactors.valueProviders;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RailItemSpacerProvider_Factory implements Factory<RailItemSpacerProvider> {
  private final Provider<GridSimplePosterSpacerInPixels> gridSimplePosterSpacerInPixelsProvider;

  private final Provider<GridSimpleThumbnailSpacerInPixels> gridSimpleThumbnailSpacerInPixelsProvider;

  /**
   * Holds the DefaultHorizontalSpacerInPixels provider despite the word Divider in its name.
   * newInstance calls the matching parameter defaultHorizontalSpacerInPixels.
   */
  private final Provider<DefaultHorizontalSpacerInPixels> defaultHorizontalDividerInPixelsProvider;

  private final Provider<InPlayerRailSpacerInPixels> inPlayerRailItemSpacerInPixelsProvider;

  private final Provider<DefaultGridSpacerInPixels> defaultGridSpacerInPixelsProvider;

  private RailItemSpacerProvider_Factory(
      Provider<GridSimplePosterSpacerInPixels> gridSimplePosterSpacerInPixelsProvider,
      Provider<GridSimpleThumbnailSpacerInPixels> gridSimpleThumbnailSpacerInPixelsProvider,
      Provider<DefaultHorizontalSpacerInPixels> defaultHorizontalDividerInPixelsProvider,
      Provider<InPlayerRailSpacerInPixels> inPlayerRailItemSpacerInPixelsProvider,
      Provider<DefaultGridSpacerInPixels> defaultGridSpacerInPixelsProvider) {
    this.gridSimplePosterSpacerInPixelsProvider = gridSimplePosterSpacerInPixelsProvider;
    this.gridSimpleThumbnailSpacerInPixelsProvider = gridSimpleThumbnailSpacerInPixelsProvider;
    this.defaultHorizontalDividerInPixelsProvider = defaultHorizontalDividerInPixelsProvider;
    this.inPlayerRailItemSpacerInPixelsProvider = inPlayerRailItemSpacerInPixelsProvider;
    this.defaultGridSpacerInPixelsProvider = defaultGridSpacerInPixelsProvider;
  }

  @Override
  public RailItemSpacerProvider get() {
    // All five providers are resolved left to right on every call, so each get() may also trigger
    // a full InPlayerRailSpacerInPixels build. The argument order must follow the constructor, and
    // since the five types differ, the compiler rejects any swap.
    return newInstance(gridSimplePosterSpacerInPixelsProvider.get(), gridSimpleThumbnailSpacerInPixelsProvider.get(), defaultHorizontalDividerInPixelsProvider.get(), inPlayerRailItemSpacerInPixelsProvider.get(), defaultGridSpacerInPixelsProvider.get());
  }

  public static RailItemSpacerProvider_Factory create(
      Provider<GridSimplePosterSpacerInPixels> gridSimplePosterSpacerInPixelsProvider,
      Provider<GridSimpleThumbnailSpacerInPixels> gridSimpleThumbnailSpacerInPixelsProvider,
      Provider<DefaultHorizontalSpacerInPixels> defaultHorizontalDividerInPixelsProvider,
      Provider<InPlayerRailSpacerInPixels> inPlayerRailItemSpacerInPixelsProvider,
      Provider<DefaultGridSpacerInPixels> defaultGridSpacerInPixelsProvider) {
    return new RailItemSpacerProvider_Factory(gridSimplePosterSpacerInPixelsProvider, gridSimpleThumbnailSpacerInPixelsProvider, defaultHorizontalDividerInPixelsProvider, inPlayerRailItemSpacerInPixelsProvider, defaultGridSpacerInPixelsProvider);
  }

  /**
   * Builds a RailItemSpacerProvider directly from spacer values that are already resolved,
   * bypassing the providers. The arguments are forwarded unchanged and unchecked.
   */
  public static RailItemSpacerProvider newInstance(
      GridSimplePosterSpacerInPixels gridSimplePosterSpacerInPixels,
      GridSimpleThumbnailSpacerInPixels gridSimpleThumbnailSpacerInPixels,
      DefaultHorizontalSpacerInPixels defaultHorizontalSpacerInPixels,
      InPlayerRailSpacerInPixels inPlayerRailSpacerInPixels,
      DefaultGridSpacerInPixels defaultGridSpacerInPixels) {
    return new RailItemSpacerProvider(gridSimplePosterSpacerInPixels, gridSimpleThumbnailSpacerInPixels, defaultHorizontalSpacerInPixels, inPlayerRailSpacerInPixels, defaultGridSpacerInPixels);
  }
}
