/*
 * Maps each supported ImageShape to a pixel Point built from the display width, the rail edge
 * offset and divider dimensions. Each shape derives its width with its own scale, then derives its
 * height from that width through a Util ratio helper. The device and resource values are read
 * lazily and cached per instance, and an unsupported shape throws IllegalArgumentException.
 */
package com.zalnono.f1.interactors.valueProviders

import android.content.res.Resources
import android.graphics.Point
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.R
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.interactors.images.DisplayBoundsProvider
import com.zalnono.f1.interactors.images.ImageShape
import com.zalnono.f1.utils.Util
import javax.inject.Inject

// Legacy dimensions; the units here are px.
class LegacyRailsDimensions @Inject constructor(
    private val displayBounds: DisplayBoundsProvider,
    private val deviceInfo: DeviceInfo,
    private val resources: Resources
) : ValueProvider<Point, ImageShape> {

    /**
     * Each lazy value is read on first use and then kept for the life of this instance, so a later
     * change in display or resources is not seen.
     */
    private val isTablet: Boolean by lazy {
        deviceInfo.isTablet()
    }

    private val edgeOffset: Int by lazy {
        resources.getDimensionPixelOffset(R.dimen.rail_edge_offset)
    }

    private val horizontalDivider: Int by lazy {
        resources.getDimensionPixelOffset(R.dimen.rail_horizontal_divider_size)
    }

    private val gridDivider: Int by lazy {
        resources.getDimensionPixelOffset(R.dimen.rail_vertical_divider_size)
    }

    private val displayWidth: Int by lazy {
        displayBounds.width
    }

    /**
     * HERO spans the full display width, and its height comes from the 9_16 helper.
     */
    override fun of(args: ImageShape): Point {
        return when (args) {
            ImageShape.HERO -> {
                Point().apply {
                    x = displayWidth
                    y = Util.getHeightAspectRatio_9_16(displayWidth.toDouble()).toInt()
                }
            }
            ImageShape.HORIZONTAL_POSTER -> {
                Point().apply {
                    val scale = if (isTablet) {
                        2.95
                    } else {
                        2.1
                    }
                    // Only one edge offset is subtracted here. Example: 1080, edge 48, divider 8,
                    // phone scale 2.1 gives 1032 / 2.1 ≈ 491.4, which becomes 491 - 8 = 483.
                    x = ((displayWidth - edgeOffset) / scale).toInt() - horizontalDivider
                    y = Util.getHeightAspectRatio_16_9(x.toDouble()).toInt()
                }
            }
            ImageShape.HORIZONTAL_THUMBNAIL -> {
                Point().apply {
                    val scale = if (isTablet) {
                        0.24
                    } else {
                        0.46
                    }
                    // Here the scale is a fraction of the width between both edges: (1080 - 96) *
                    // 0.46 = 452.64, which becomes 452.
                    x = ((displayWidth - (edgeOffset * 2)) * scale).toInt()
                    y = Util.getHeightAspectRatio_9_16(x.toDouble()).toInt()
                }
            }
            ImageShape.VERTICAL_POSTER -> {
                Point().apply {
                    val scale = if (isTablet) {
                        2.0
                    } else {
                        1.0
                    }
                    // Adding one divider before dividing and subtracting it after makes two tablet
                    // columns plus one divider fill the inner width exactly. Example: (1600 - 96 +
                    // 16) / 2 - 16 = 744, and 744 * 2 + 16 = 1504. With scale 1.0 the result is
                    // the full inner width.
                    x = ((displayWidth - (edgeOffset * 2) + gridDivider) / scale).toInt() - gridDivider
                    y = Util.getHeightAspectRatio_16_9(x.toDouble()).toInt()
                }
            }
            ImageShape.VERTICAL_THUMBNAIL -> {
                Point().apply {
                    val scale = if (isTablet) {
                        2.0
                    } else {
                        1.0
                    }
                    x = ((displayWidth - (edgeOffset * 2) + gridDivider) / scale).toInt() - gridDivider
                    // The width matches VERTICAL_POSTER, and only the height helper differs.
                    y = Util.getHeightAspectRatio_9_16(x.toDouble()).toInt()
                }
            }
            ImageShape.VERTICAL_THUMBNAIL_TABLET_LANDSCAPE_LARGE -> {
                Point().apply {
                    // All operands are Int, so the division truncates before the divider is
                    // subtracted, and the tablet flag is ignored.
                    x = ((displayWidth - (edgeOffset * 2) + gridDivider) / 2) - gridDivider
                    y = Util.getHeightAspectRatio_9_16(x.toDouble()).toInt()
                }
            }
            else -> {
                throw IllegalArgumentException("Cant handle shape: $args")
            }
        }
    }
}
