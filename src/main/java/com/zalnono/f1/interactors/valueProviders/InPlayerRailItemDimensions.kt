/*
 * Computes the in-player rail item size from the largest display dimension, so the width does not
 * change with orientation. The edge offset, spacer and column count all come from the
 * IN_PLAYER_RAIL providers.
 */
package com.zalnono.f1.interactors.valueProviders

import android.content.res.Resources
import android.graphics.Point
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.extension.isTvDevice
import com.zalnono.f1.model.RailType
import com.zalnono.f1.utils.Util
import javax.inject.Inject

class InPlayerRailItemDimensions @Inject constructor(
    private val resources: Resources,
    private val edgeOffset: RailEdgeOffsetProvider,
    private val spacer: RailItemSpacerProvider,
    private val columns: InPlayerRailItemColumns,
    private val deviceInfo: DeviceInfo,
) : Value<Point> {
    override fun get(): Point {
        val maxWidth =
            resources.getLargestDisplayDimensionInPix()

        val edgeOffset = edgeOffset.of(RailType.IN_PLAYER_RAIL)

        val spacer = spacer.of(RailType.IN_PLAYER_RAIL)

        // Spacer overload example: 1900, edge 40, spacer 20 and 3.5 columns give (1900 - 80 - 50)
        // / 3.5 ≈ 505.7, which is truncated to 505.
        val desiredWidth = calcWidth(maxWidth, edgeOffset, spacer, columns.get())

        val heightAspect = when {
            deviceInfo.isTvDevice() -> {
                Util.getHeightAspectRatio_393_323(desiredWidth)
            }

            else -> {
                Util.getHeightAspectRatio_156_87(desiredWidth)
            }
        }

        return Point(desiredWidth.toInt(), heightAspect.toInt())
    }
}
