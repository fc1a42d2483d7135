/*
 * Works out the pixel size of a medium VERTICAL_LIST_ENHANCED rail item as a Point, the same way
 * as the large variant but with EnhancedRailMediumItemColumns and Util.getHeightAspectRatio_5_9.
 * Nothing is cached, so every get call reads the current orientation again through the column
 * provider.
 */
package com.zalnono.f1.interactors.valueProviders

import android.content.res.Resources
import android.graphics.Point
import com.zalnono.f1.model.RailType
import com.zalnono.f1.utils.Util
import javax.inject.Inject

class EnhancedRailMediumItemDimensions @Inject constructor(private val resources: Resources,
                                                           private val edgeOffset: EdgeOffsetInPixels,
                                                           private val spacer: RailItemSpacerProvider,
                                                           private val columns: EnhancedRailMediumItemColumns) : Value<Point> {
    override fun get(): Point = RailType.VERTICAL_LIST_ENHANCED.let { railType ->
        calcWidth(resources.getUsableDisplayWidth(),
                edgeOffset.get(),
                spacer.of(railType),
                columns.get()).let { width ->
            Point(width.toInt(), Util.getHeightAspectRatio_5_9(width).toInt())
        }
    }
}
