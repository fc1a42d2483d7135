/*
 * Works out the pixel size of a large VERTICAL_LIST_ENHANCED rail item as a Point. calcWidth takes
 * four inputs: the usable display width, the edge offset, the spacer for that rail type and the
 * column count from EnhancedRailLargeItemColumns. Util.getHeightAspectRatio_108_191 then turns
 * that width into the height.
 */
package com.zalnono.f1.interactors.valueProviders

import android.content.res.Resources
import android.graphics.Point
import com.zalnono.f1.model.RailType
import com.zalnono.f1.utils.Util
import javax.inject.Inject

class EnhancedRailLargeItemDimensions @Inject constructor(private val resources: Resources,
                                                          private val edgeOffset: EdgeOffsetInPixels,
                                                          private val spacer: RailItemSpacerProvider,
                                                          private val columns: EnhancedRailLargeItemColumns) : Value<Point> {
    override fun get(): Point = RailType.VERTICAL_LIST_ENHANCED.let { railType ->
        calcWidth(resources.getUsableDisplayWidth(),
                edgeOffset.get(),
                spacer.of(railType),
                columns.get()).let { width ->
            Point(width.toInt(), Util.getHeightAspectRatio_108_191(width).toInt())
        }
    }
}
