/*
 * Turns an ImageShape into the pixel size to load it at. The work is passed to injected dimension
 * providers. Seven shapes each have their own provider, and six legacy shapes share
 * LegacyRailsDimensions.of(shape). Every other shape throws IllegalArgumentException.
 * ImagesProviderImpl catches that exception and leaves such shapes out of its size map, so a
 * request for one of them takes its size from the target instead.
 */
package com.zalnono.f1.interactors.images

import android.graphics.Point
import com.zalnono.f1.interactors.valueProviders.EnhancedRailSmallItemDimensions
import com.zalnono.f1.interactors.valueProviders.GpBannerPosterImageDimensions
import com.zalnono.f1.interactors.valueProviders.GridSimplePosterDimensions
import com.zalnono.f1.interactors.valueProviders.GridSimpleThumbnailDimensions
import com.zalnono.f1.interactors.valueProviders.HorizontalSimplePosterDimensions
import com.zalnono.f1.interactors.valueProviders.HorizontalSimpleThumbnailDimensions
import com.zalnono.f1.interactors.valueProviders.InPlayerRailItemDimensions
import com.zalnono.f1.interactors.valueProviders.LegacyRailsDimensions
import javax.inject.Inject

class DimensionFactory @Inject constructor(
        private val horizontalSimplePosterDimensions: HorizontalSimplePosterDimensions,
        private val horizontalSimpleThumbnailDimensions: HorizontalSimpleThumbnailDimensions,
        private val gridSimplePosterDimensions: GridSimplePosterDimensions,
        private val gridSimpleThumbnailDimensions: GridSimpleThumbnailDimensions,
        private val enhancedRailSmallItemDimensions: EnhancedRailSmallItemDimensions,
        private val inPlayerRailItemDimensions: InPlayerRailItemDimensions,
        private val gpBannerPosterImageDimensions: GpBannerPosterImageDimensions,
        private val legacyRailsDimensions: LegacyRailsDimensions
) {
    /**
     * Each call asks the provider again through get() or of(). Nothing is cached here, so a
     * provider that depends on display size can return new values on a later call.
     */
    fun createFrom(shape: ImageShape): Point = when (shape) {
        ImageShape.HORIZONTAL_SIMPLE_POSTER -> horizontalSimplePosterDimensions.get()
        ImageShape.HORIZONTAL_SIMPLE_THUMBNAIL -> horizontalSimpleThumbnailDimensions.get()
        ImageShape.VERTICAL_SIMPLE_POSTER -> gridSimplePosterDimensions.get()
        ImageShape.VERTICAL_SIMPLE_THUMBNAIL -> gridSimpleThumbnailDimensions.get()
        ImageShape.ENHANCED_SMALL -> enhancedRailSmallItemDimensions.get()
        ImageShape.IN_PLAYER_RAIL -> inPlayerRailItemDimensions.get()
        ImageShape.GP_POSTER -> gpBannerPosterImageDimensions.get()
        // These legacy shapes are passed through unchanged, so LegacyRailsDimensions tells them
        // apart itself.
        ImageShape.HERO,
        ImageShape.HORIZONTAL_POSTER,
        ImageShape.HORIZONTAL_THUMBNAIL,
        ImageShape.VERTICAL_POSTER,
        ImageShape.VERTICAL_THUMBNAIL,
        ImageShape.VERTICAL_THUMBNAIL_TABLET_LANDSCAPE_LARGE -> legacyRailsDimensions.of(shape)
        else -> throw IllegalArgumentException("Cant handle shape: $shape")
    }
}
