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
     * The image takes its column count out of the 12-column enhanced rail grid (columns 0-4 on a
     * phone, as the small card is aligned), so calcWidth gets columns and their total, not a spacer.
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
