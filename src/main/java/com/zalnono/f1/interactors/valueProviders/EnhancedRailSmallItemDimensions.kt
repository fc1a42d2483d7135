package com.zalnono.f1.interactors.valueProviders

import android.content.res.Resources
import android.graphics.Point
import com.zalnono.f1.utils.Util
import javax.inject.Inject

class EnhancedRailSmallItemDimensions @Inject constructor(
    private val resources: Resources,
    private val edgeOffset: EdgeOffsetInPixels,
    private val columns: EnhancedRailSmallItemImageColumns
) : Value<Point> {
    /**
     * Uses 12.0 as the fourth calcWidth argument and the image column count in the spacer
     * position, unlike the grid dimension classes.
     */
    override fun get(): Point {
        val width = calcWidth(
            resources.getUsableDisplayWidth(),
            edgeOffset.get(),
            columns.get(),
            12.0
        )
        // Height follows the width through the 108:191 helper; both are truncated to Int.
        val height = Util.getHeightAspectRatio_108_191(width)
        return Point(width.toInt(), height.toInt())
    }
}
