/*
 * Computes the pixel size of a horizontal simple poster rail item. On TV the usable display width
 * is split by the spacer and column count; on other devices the screen width minus both edge
 * offsets is scaled by a multiplier. Height comes from that width through a TV or non-TV Util
 * helper, and both values are truncated to Int.
 */
package com.zalnono.f1.interactors.valueProviders

import android.content.res.Resources
import android.graphics.Point
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.extension.isTvDevice
import com.zalnono.f1.model.RailType
import com.zalnono.f1.utils.Util
import javax.inject.Inject

class HorizontalSimplePosterDimensions @Inject constructor(
    private val deviceInfo: DeviceInfo,
    private val resources: Resources,
    private val edgeOffset: EdgeOffsetInPixels,
    private val spacer: RailItemSpacerProvider,
    private val column: ColumnCountProvider,
    private val multiplier: MultiplierProvider,
) : Value<Point> {

    override fun get(): Point {
        val type = RailType.HORIZONTAL_SIMPLE_POSTER
        val edgeOffset= edgeOffset.get()
        val maxWidth = if (deviceInfo.isTvDevice()) {
            calcWidth(resources.getUsableDisplayWidth(), edgeOffset, spacer.of(type), column.of(type))
        } else {
            // When the tablet-landscape resource flag is set, heightPixels is used as the base
            // instead of widthPixels.
            val maxWidth = if (resources.isTabletLandscape()) {
                resources.displayMetrics.heightPixels
            } else {
                resources.displayMetrics.widthPixels
            }
            // Example: base 1080, edge 48, multiplier 0.46 gives (1080 - 96) * 0.46 = 452.64,
            // which is later truncated to 452.
            calcWidth(maxWidth, edgeOffset, multiplier.of(type))
        }

        val imageHeight = if (deviceInfo.isTvDevice()) {
            Util.getHeightAspectRatio_171_123(maxWidth)
        } else {
            Util.getHeightAspectRatio_4_3(maxWidth)
        }

        return Point(maxWidth.toInt(), imageHeight.toInt())
    }
}
