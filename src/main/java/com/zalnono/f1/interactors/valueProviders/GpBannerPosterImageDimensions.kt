/*
 * Sizes a banner image from the usable display width. It calls calcWidth with no edge offset, no
 * spacer and a single column, then derives the height with Util.getHeightAspectRatio_21_9 and
 * truncates both into a Point.
 */
package com.zalnono.f1.interactors.valueProviders

import android.content.res.Resources
import android.graphics.Point
import com.zalnono.f1.utils.Util
import javax.inject.Inject

class GpBannerPosterImageDimensions @Inject constructor(
    private val resources: Resources
) : Value<Point> {

    override fun get(): Point {
        val width = calcWidth(
            resources.getUsableDisplayWidth(),
            0,
            0,
            1.0
        )
        val gpBannerHeight = Util.getHeightAspectRatio_21_9(width)
        return Point(width.toInt(), gpBannerHeight.toInt())
    }
}
