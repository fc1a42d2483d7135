/*
 * Sizes a rail carousel card view by applying the hero image ratio chosen for tablet or phone.
 */
@file:JvmName("CarouselVideoItemViewHolderKt")

package com.zalnono.f1.ui.browse.adapter.viewHolder

import android.view.View
import com.zalnono.f1.ui.updateDimensionRatioFor

fun View.setRailCarouselHeight(
    isTablet: Boolean
) = updateDimensionRatioFor(resources.getHeroImageDimensionRatio(isTablet), this)
