/*
 * Computes the pixel size of a horizontal simple thumbnail rail item for HORIZONTAL_SIMPLE_THUMB,
 * using the same width rules as the poster item. Height comes from Util.getHeightAspectRatio_5_9
 * on TV and Util.getHeightAspectRatio_9_16 elsewhere. Both values are truncated to Int, not
 * rounded.
 */
package com.zalnono.f1.interactors.valueProviders

import android.content.res.Resources
import android.graphics.Point
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.extension.isTvDevice
import com.zalnono.f1.model.RailType
import com.zalnono.f1.utils.Util
import javax.inject.Inject

class HorizontalSimpleThumbnailDimensions @Inject constructor(
    private val deviceInfo: DeviceInfo,
    private val resources: Resources,
    private val edgeOffset: EdgeOffsetInPixels,
    private val spacer: RailItemSpacerProvider,
    private val column: ColumnCountProvider,
    private val multiplier: MultiplierProvider,
) : Value<Point> {

    override fun get(): Point {
        val type = RailType.HORIZONTAL_SIMPLE_THUMB
        val edgeOffset = edgeOffset.get()
        val maxWidth = if (deviceInfo.isTvDevice()) {
            // Because spacer.of returns Int, this resolves to the spacer overload, (width - 2 *
            // edge - spacer * (columns - 1)) / columns. Example: 1800, 48, 16 and 4.2 give 1652.8
            // / 4.2 ≈ 393.5.
            calcWidth(resources.getUsableDisplayWidth(), edgeOffset, spacer.of(type), column.of(type))
        } else {
            val maxWidth = if (resources.isTabletLandscape()) {
                resources.displayMetrics.heightPixels
            } else {
                resources.displayMetrics.widthPixels
            }
            calcWidth(maxWidth, edgeOffset, multiplier.of(type))
        }
        return when {
            // TV uses 9/5 aspect ratio (horizontal)
            deviceInfo.isTvDevice() -> {
                Point(maxWidth.toInt(), Util.getHeightAspectRatio_5_9(maxWidth).toInt())
            }

            else -> {
                val imageWidth = maxWidth
                val imageHeight = Util.getHeightAspectRatio_9_16(imageWidth)
                Point(imageWidth.toInt(), imageHeight.toInt())
            }
        }
    }
}
