/*
 * Sizes a carousel item's bounds by applying the hero-image aspect ratio for phone or tablet.
 */
@file:JvmName("CarouselVideoItemViewHolderKt")

package com.zalnono.f1.ui.composer.adapter.viewHolder

import android.view.View

import com.zalnono.f1.ui.updateDimensionRatioFor

fun View.setRailCarouselHeight(isTablet: Boolean) {
  updateDimensionRatioFor(getHeroImageDimensionRatio(resources, isTablet), this)
}
