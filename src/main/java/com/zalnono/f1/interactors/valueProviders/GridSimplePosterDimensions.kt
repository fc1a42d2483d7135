/*
 * Sizes one poster in a simple vertical grid. It passes the usable display width, the edge offset,
 * and the spacer and column count looked up for VERTICAL_SIMPLE_POSTER through calcWidth.
 * Util.getHeightAspectRatio_171_123 gives the height, and both values are truncated into a Point.
 */
package com.zalnono.f1.interactors.valueProviders

import android.content.res.Resources
import android.graphics.Point
import com.zalnono.f1.model.RailType
import com.zalnono.f1.utils.Util
import javax.inject.Inject

class GridSimplePosterDimensions @Inject constructor(
    private val resources: Resources,
    private val edgeOffset: EdgeOffsetInPixels,
    private val spacer: RailItemSpacerProvider,
    private val column: ColumnCountProvider
) : Value<Point> {
    override fun get(): Point {
        val type = RailType.VERTICAL_SIMPLE_POSTER
        val width = calcWidth(
            resources.getUsableDisplayWidth(),
            edgeOffset.get(),
            spacer.of(type),
            column.of(type)
        )
        val height = Util.getHeightAspectRatio_171_123(width)
        return Point(width.toInt(), height.toInt())
    }
}
