/*
 * Builds DimensionFactory objects for Dagger from eight dimension value objects, each drawn from
 * its own typed provider. create is the single entry point and only stores the providers. get
 * resolves all eight and forwards them to newInstance, which calls the DimensionFactory
 * constructor. newInstance needs no providers, so a caller holding ready values can use it
 * directly.
 */
package com.zalnono.f1.interactors.images;

import com.zalnono.f1.interactors.valueProviders.EnhancedRailSmallItemDimensions;
import com.zalnono.f1.interactors.valueProviders.GpBannerPosterImageDimensions;
import com.zalnono.f1.interactors.valueProviders.GridSimplePosterDimensions;
import com.zalnono.f1.interactors.valueProviders.GridSimpleThumbnailDimensions;
import com.zalnono.f1.interactors.valueProviders.HorizontalSimplePosterDimensions;
import com.zalnono.f1.interactors.valueProviders.HorizontalSimpleThumbnailDimensions;
import com.zalnono.f1.interactors.valueProviders.InPlayerRailItemDimensions;
import com.zalnono.f1.interactors.valueProviders.LegacyRailsDimensions;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DimensionFactory_Factory implements Factory<DimensionFactory> {
  /**
   * The eight provider fields are final and are assigned once in the constructor, so a factory
   * instance resolves from the same providers throughout its life.
   */
  private final Provider<HorizontalSimplePosterDimensions> horizontalSimplePosterDimensionsProvider;

  private final Provider<HorizontalSimpleThumbnailDimensions> horizontalSimpleThumbnailDimensionsProvider;

  private final Provider<GridSimplePosterDimensions> gridSimplePosterDimensionsProvider;

  private final Provider<GridSimpleThumbnailDimensions> gridSimpleThumbnailDimensionsProvider;

  private final Provider<EnhancedRailSmallItemDimensions> enhancedRailSmallItemDimensionsProvider;

  private final Provider<InPlayerRailItemDimensions> inPlayerRailItemDimensionsProvider;

  private final Provider<GpBannerPosterImageDimensions> gpBannerPosterImageDimensionsProvider;

  private final Provider<LegacyRailsDimensions> legacyRailsDimensionsProvider;

  /**
   * Private, so instances come only from create; assignments go by name, so the order of the
   * statements below does not matter.
   */
  private DimensionFactory_Factory(
      Provider<HorizontalSimplePosterDimensions> horizontalSimplePosterDimensionsProvider,
      Provider<HorizontalSimpleThumbnailDimensions> horizontalSimpleThumbnailDimensionsProvider,
      Provider<GridSimplePosterDimensions> gridSimplePosterDimensionsProvider,
      Provider<GridSimpleThumbnailDimensions> gridSimpleThumbnailDimensionsProvider,
      Provider<EnhancedRailSmallItemDimensions> enhancedRailSmallItemDimensionsProvider,
      Provider<InPlayerRailItemDimensions> inPlayerRailItemDimensionsProvider,
      Provider<GpBannerPosterImageDimensions> gpBannerPosterImageDimensionsProvider,
      Provider<LegacyRailsDimensions> legacyRailsDimensionsProvider) {
    this.horizontalSimplePosterDimensionsProvider = horizontalSimplePosterDimensionsProvider;
    this.horizontalSimpleThumbnailDimensionsProvider = horizontalSimpleThumbnailDimensionsProvider;
    this.gridSimplePosterDimensionsProvider = gridSimplePosterDimensionsProvider;
    this.gridSimpleThumbnailDimensionsProvider = gridSimpleThumbnailDimensionsProvider;
    this.enhancedRailSmallItemDimensionsProvider = enhancedRailSmallItemDimensionsProvider;
    this.inPlayerRailItemDimensionsProvider = inPlayerRailItemDimensionsProvider;
    this.gpBannerPosterImageDimensionsProvider = gpBannerPosterImageDimensionsProvider;
    this.legacyRailsDimensionsProvider = legacyRailsDimensionsProvider;
  }

  @Override
  public DimensionFactory get() {
    // Arguments are evaluated left to right, so the horizontal poster provider is queried first
    // and the legacy rails provider last. An exception from any provider ends the call before
    // DimensionFactory is constructed, and the providers after it are not queried. A new
    // DimensionFactory is built each time, because nothing is cached here.
    return newInstance(horizontalSimplePosterDimensionsProvider.get(), horizontalSimpleThumbnailDimensionsProvider.get(), gridSimplePosterDimensionsProvider.get(), gridSimpleThumbnailDimensionsProvider.get(), enhancedRailSmallItemDimensionsProvider.get(), inPlayerRailItemDimensionsProvider.get(), gpBannerPosterImageDimensionsProvider.get(), legacyRailsDimensionsProvider.get());
  }

  /**
   * The call below passes the providers by position. Each Provider has its own type argument, and
   * Java generics are invariant, so reordering these parameters without reordering that call fails
   * to compile instead of wiring a provider into the wrong field.
   */
  public static DimensionFactory_Factory create(
      Provider<HorizontalSimplePosterDimensions> horizontalSimplePosterDimensionsProvider,
      Provider<HorizontalSimpleThumbnailDimensions> horizontalSimpleThumbnailDimensionsProvider,
      Provider<GridSimplePosterDimensions> gridSimplePosterDimensionsProvider,
      Provider<GridSimpleThumbnailDimensions> gridSimpleThumbnailDimensionsProvider,
      Provider<EnhancedRailSmallItemDimensions> enhancedRailSmallItemDimensionsProvider,
      Provider<InPlayerRailItemDimensions> inPlayerRailItemDimensionsProvider,
      Provider<GpBannerPosterImageDimensions> gpBannerPosterImageDimensionsProvider,
      Provider<LegacyRailsDimensions> legacyRailsDimensionsProvider) {
    return new DimensionFactory_Factory(horizontalSimplePosterDimensionsProvider, horizontalSimpleThumbnailDimensionsProvider, gridSimplePosterDimensionsProvider, gridSimpleThumbnailDimensionsProvider, enhancedRailSmallItemDimensionsProvider, inPlayerRailItemDimensionsProvider, gpBannerPosterImageDimensionsProvider, legacyRailsDimensionsProvider);
  }

  /**
   * Plain values go straight to the constructor in the same order, so this list must match both
   * the constructor's parameters and the argument order used in get.
   */
  public static DimensionFactory newInstance(
      HorizontalSimplePosterDimensions horizontalSimplePosterDimensions,
      HorizontalSimpleThumbnailDimensions horizontalSimpleThumbnailDimensions,
      GridSimplePosterDimensions gridSimplePosterDimensions,
      GridSimpleThumbnailDimensions gridSimpleThumbnailDimensions,
      EnhancedRailSmallItemDimensions enhancedRailSmallItemDimensions,
      InPlayerRailItemDimensions inPlayerRailItemDimensions,
      GpBannerPosterImageDimensions gpBannerPosterImageDimensions,
      LegacyRailsDimensions legacyRailsDimensions) {
    return new DimensionFactory(horizontalSimplePosterDimensions, horizontalSimpleThumbnailDimensions, gridSimplePosterDimensions, gridSimpleThumbnailDimensions, enhancedRailSmallItemDimensions, inPlayerRailItemDimensions, gpBannerPosterImageDimensions, legacyRailsDimensions);
  }
}
