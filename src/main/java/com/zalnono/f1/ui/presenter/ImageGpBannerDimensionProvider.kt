/*
 * Computes banner sizes on demand from the current display width and two dimension resources.
 * Every property is recomputed on each read, and containerHeight builds on imageHeight.
 */
package com.zalnono.f1.ui.presenter

import android.content.res.Resources
import com.zalnono.f1.interactors.images.DisplayBoundsProvider
import com.zalnono.f1.tv.R
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Sizes of the grand prix banner with an image: as wide as the display, the image 3/7 of that
 * width (never below the minimum height), and the row shorter than the image by the negative
 * padding so the image overhangs the next row.
 */
class ImageGpBannerDimensionProvider @Inject constructor(
    private val displayBounds: DisplayBoundsProvider,
    private val resources: Resources
) {
    val width: Int
        get() = displayBounds.width

    val imageHeight: Int
        get() = (width * 0.42857143f).roundToInt()
            .coerceAtLeast(resources.getDimensionPixelOffset(R.dimen.gp_banner_min_image_height))

    val containerHeight: Int
        get() = imageHeight - resources.getDimensionPixelOffset(R.dimen.gp_banner_negative_padding)
}
