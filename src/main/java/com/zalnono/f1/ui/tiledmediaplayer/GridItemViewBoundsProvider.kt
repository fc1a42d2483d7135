/*
 * Computes the pixel rectangles for every player view of a grid layout mode within an available
 * area. getBoundsFor first sizes and centres a 16:9 primary rectangle from the mode's
 * LayoutConfig, then branches on the mode. Single view uses that rectangle alone, and
 * video-in-video adds a one-third inset. The one-by-N modes resize the primary in place while
 * stacking secondaries in a column beside it, and the uniform modes ignore the primary and tile
 * equal cells. Spacing is a fraction of the available width, and the per-mode fractions come from
 * the companion's LAYOUT_CONFIG map.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.content.res.Resources
import com.zalnono.f1.R
import com.zalnono.f1.ui.tiledmediaplayer.GridLayoutMode.ONE_BY_ONE
import com.zalnono.f1.ui.tiledmediaplayer.GridLayoutMode.ONE_BY_THREE
import com.zalnono.f1.ui.tiledmediaplayer.GridLayoutMode.ONE_BY_TWO
import com.zalnono.f1.ui.tiledmediaplayer.GridLayoutMode.SINGLE_VIEW
import com.zalnono.f1.ui.tiledmediaplayer.GridLayoutMode.UNIFORM_FOUR
import com.zalnono.f1.ui.tiledmediaplayer.GridLayoutMode.UNIFORM_TWENTY
import com.zalnono.f1.ui.tiledmediaplayer.GridLayoutMode.VIDEO_IN_VIDEO
import com.zalnono.f1.utils.addAllIfNotNull
import java.util.Collections
import kotlin.math.min

/** Class responsible for determining width, height, x, y of the player layouts.
 * */
class GridItemViewBoundsProvider(val resources: Resources) {
    /**
     * Pixel inset of the video-in-video secondary from the primary's right and bottom edges, read
     * once at construction.
     */
    private val secondaryPlayerMargin = resources.getDimensionPixelSize(R.dimen.video_in_video_secondary_player_margin)

    /** Returns a [List] with one entry per player view of [layoutMode], each representing the
     * position and area of the respective player layout.
     * */
    fun getBoundsFor(layoutMode: GridLayoutMode, availableArea: Pair<Int, Int>): List<GridItemViewBounds> {
        // Computed for every mode, but the uniform branch never uses it.
        val primaryBounds = determinePrimaryBounds(availableArea, layoutConfig = LAYOUT_CONFIG[layoutMode])
        return when (layoutMode) {
            SINGLE_VIEW -> arrayListOf(primaryBounds)
            VIDEO_IN_VIDEO -> {
                val secondaryBounds = determineVideoInVideoSecondaryBounds(primaryBounds)
                arrayListOf(primaryBounds, secondaryBounds)
            }
            ONE_BY_ONE,
            ONE_BY_TWO,
            ONE_BY_THREE -> {
                // Must run before the list is built: determineSecondaryBounds mutates
                // primaryBounds, so the list holds the resized primary first, then the secondaries
                // top to bottom.
                val secondaryBounds = determineSecondaryBounds(layoutMode, availableArea, primaryBounds)
                return arrayListOf(primaryBounds).addAllIfNotNull(ArrayList(secondaryBounds))
            }
            UNIFORM_FOUR, UNIFORM_TWENTY -> determineUniformBounds(layoutMode, availableArea)
        }
    }

    private fun determineUniformBounds(layoutMode: GridLayoutMode, availableArea: Pair<Int, Int>): List<GridItemViewBounds> {
        val bounds = mutableListOf<GridItemViewBounds>()
        // With no config for the mode the list is returned empty. Padding is a share of the width,
        // e.g. 1920 wide gives 19.2 px, and is used both horizontally and vertically.
        LAYOUT_CONFIG[layoutMode]?.let { (_, betweenPadding, _, itemsPerRow) ->
            val (availableWidth, availableHeight) = availableArea

            // determine proper dimension for a single item
            val betweenPaddingPx = availableWidth * betweenPadding
            val widthForRow = availableWidth - (itemsPerRow - 1) * betweenPaddingPx
            val numberOfRows = layoutMode.viewsRequired / itemsPerRow
            val heightForColumn = availableHeight - (numberOfRows - 1) * betweenPaddingPx

            // Each cell takes the smaller of the width-derived and height-derived 16:9 sizes. For
            // UNIFORM_FOUR at 1920x1080: 2 rows, itemWidth 950.4, itemHeight 530.4, proposedHeight
            // 534.6 becomes 534, so cells are 530 high and 942 wide.
            val itemWidth = widthForRow / itemsPerRow
            val itemHeight = heightForColumn / numberOfRows
            val proposedHeight = itemWidth * (9.0 / 16.0)
            val determinedHeight = min(proposedHeight.toInt(), itemHeight.toInt())
            val determinedWidth = (determinedHeight * (16.0 / 9.0)).toInt()

            // determine y
            val totalContentHeight = determinedHeight * numberOfRows + (numberOfRows - 1) * betweenPaddingPx
            var y = (availableHeight - totalContentHeight) / 2

            // determine x
            val totalContentWidth = determinedWidth * itemsPerRow + (itemsPerRow - 1) * betweenPaddingPx
            val startX = (availableWidth - totalContentWidth) / 2

            // Cells are added row by row, left to right, so index 0 is top-left.
            for (i in 0 until numberOfRows) {
                var x = startX
                for (j in 0 until itemsPerRow) {
                    bounds.add(
                        GridItemViewBounds(
                            x = x,
                            y = y,
                            width = determinedWidth,
                            height = determinedHeight,
                        )
                    )
                    x += determinedWidth + betweenPaddingPx
                }
                y += determinedHeight + betweenPaddingPx
            }
            // Runs after both loops, so it only reorders a fully built list.
            adjustOrder(layoutMode, bounds)
        }
        return bounds
    }

    /**
     * For UNIFORM_FOUR, swapping indices 2 and 3 turns row-major order into clockwise order:
     * top-left, top-right, bottom-right, bottom-left. Other modes keep row-major order. The list
     * is changed in place and also returned.
     */
    private fun adjustOrder(
        layoutMode: GridLayoutMode,
        boundsList: MutableList<GridItemViewBounds>,
    ) =
        when (layoutMode) {
            UNIFORM_FOUR -> {
                Collections.swap(boundsList, 2, 3)
                boundsList
            }
            else -> boundsList
        }

    /** Returns a [GridItemViewBounds] representing the primary player layout.
     * May be used as a standalone for [GridLayoutMode.SINGLE_VIEW] or as part of other layouts.
     *
     * @param layoutConfig [LayoutConfig] for a provided [GridLayoutMode]. Defaults to single player case.
     */
    private fun determinePrimaryBounds(
        area: Pair<Int, Int>,
        layoutConfig: LayoutConfig? = null,
    ): GridItemViewBounds {
        // A null config means full width, the single-player case.
        val widthOfPrimary = layoutConfig?.widthOfPrimary ?: 1.0f
        val (width, height) = determinePrimarySize(area, widthOfPrimary)
        val (measuredWidth, measuredHeight) = area

        // Centres the rectangle in the area; e.g. 2560x1080 at full width gives 1920x1080 at x
        // 320, y 0.
        val bounds = GridItemViewBounds(
            x = (measuredWidth - width) / 2f,
            y = (measuredHeight - height) / 2f,
            width = width,
            height = height,
        )
        return bounds
    }

    /** Determine proper primary player dimensions based on [widthOfPrimary] factor. */
    private fun determinePrimarySize(
        area: Pair<Int, Int>,
        widthOfPrimary: Float,
    ): Pair<Int, Int> {
        var (width, height) = area
        // A zero or negative dimension returns the area unchanged, which also avoids dividing by a
        // zero height below.
        if (height <= 0 || width <= 0) return Pair(width, height)
        // A fractional primary takes that share of the width and derives its height from it, with
        // no check that it fits vertically: 0.6 of 1920 gives 1152x648.
        if (widthOfPrimary < 1.0f) {
            width = (width * widthOfPrimary).toInt()
            height = (width * 9.0 / 16.0).toInt()
        } else {
            // A full-width primary fits 16:9 inside the area: anything wider than 16:9 has its
            // width clamped to the height (2560x1080 becomes 1920x1080), otherwise the height
            // follows the width.
            val aspectRatio = width.toDouble() / height.toDouble()
            if (aspectRatio > 16.0 / 9.0) {
                width = (height.toDouble() * (16.0 / 9.0)).toInt()
            } else {
                height = (width.toDouble() * 9.0 / 16.0).toInt()
            }
        }
        return Pair(width, height)
    }

    /**
     * Returns a [GridItemViewBounds] representing the secondary player layout for [GridLayoutMode.VIDEO_IN_VIDEO].
     * Its width (and height) is 1/3 of the primary layout.
     */
    private fun determineVideoInVideoSecondaryBounds(
        primaryBounds: GridItemViewBounds,
    ): GridItemViewBounds {
        // One third of each primary dimension, so a 1920x1080 primary yields 640x360 in its
        // bottom-right corner.
        val width = primaryBounds.width / 3
        val height = primaryBounds.height / 3
        val vivSecondaryBounds = GridItemViewBounds(
            x = primaryBounds.x + primaryBounds.width - width - secondaryPlayerMargin,
            y = primaryBounds.y + primaryBounds.height - height - secondaryPlayerMargin,
            width = width,
            height = height,
        )
        return vivSecondaryBounds
    }

    /** Returns a [List] of [GridItemViewBounds] representing the secondary player layouts
     * stacked in a column next to the primary player. Also resizes and repositions [primaryBounds].
     *
     * @param availableArea the total area available to draw the whole layout.
     * @param primaryBounds measured bounds of the primary player layout, updated in place.
     */
    private fun determineSecondaryBounds(
        layoutMode: GridLayoutMode,
        availableArea: Pair<Int, Int>,
        primaryBounds: GridItemViewBounds
    ): List<GridItemViewBounds> {
        val secondaryPlayerBounds = mutableListOf<GridItemViewBounds>()
        // The third destructured component is maxSecondaryToPrimaryHeightRatio. An absent config
        // leaves the returned list empty.
        LAYOUT_CONFIG[layoutMode]?.let { (_, betweenPadding, maxRatioOfSecondaryToPrimary) ->
            val primaryWidth = primaryBounds.width
            val (availableWidth, availableHeight) = availableArea
            val betweenPaddingPx = availableWidth * betweenPadding

            // width
            val widthForColumn = availableWidth - betweenPaddingPx - primaryWidth
            // height
            val viewsContainer = (layoutMode.viewsRequired - 2)
            val heightForViews = availableHeight - viewsContainer * betweenPaddingPx

            val numberOfColumns = 1
            val numberOfRows = layoutMode.viewsRequired - 1

            // Secondary height is the minimum of three values: the 16:9 height for the column
            // width, an equal share of the column height, and the height cap. For ONE_BY_TWO at
            // 1920x1080 these are 421, 530 and 756, so each secondary is 421 high and 748 wide.
            val proposedHeightOfSecondary = (widthForColumn / numberOfColumns) * (9.0 / 16.0)

            val maxHeight = (availableHeight * maxRatioOfSecondaryToPrimary).toInt()
            val determinedHeight = proposedHeightOfSecondary.toInt().coerceAtMost(
                (heightForViews / numberOfRows).toInt().coerceAtMost(maxHeight)
            )
            val secondaryWidth = (determinedHeight * (16.0 / 9.0)).toInt()

            // The primary takes all remaining width, capped at a 16:9 width for the full height:
            // 1920 - 748 - 19.2 = 1152.8, giving 1152x648 at y 216 in the example.
            var primaryWidthF = availableWidth.toFloat() - secondaryWidth - betweenPaddingPx
            primaryWidthF = primaryWidthF.coerceAtMost(availableHeight / 9f * 16f)
            val primaryHeight = (primaryWidthF / 16f * 9f).toInt()
            primaryBounds.apply {
                width = primaryWidthF.toInt()
                height = primaryHeight
                // Centres the whole primary-plus-column group horizontally, not the primary alone;
                // the example group fills exactly 1920, so x is 0.
                x = (availableWidth.toFloat() - (primaryWidthF + betweenPaddingPx + secondaryWidth)) / 2f
                y = (availableHeight - primaryHeight) / 2f
            }

            // Centres the secondary stack vertically; it starts one padding right of the primary's
            // unrounded width. In the example y starts at 109.4 and x is 1172.
            val totalHeight = determinedHeight * numberOfRows + (numberOfRows - 1) * betweenPaddingPx
            var y = (availableHeight - totalHeight) / 2f
            val x = primaryBounds.x + primaryWidthF + betweenPaddingPx

            for (i in 0 until numberOfRows) {
                secondaryPlayerBounds.add(
                    GridItemViewBounds(
                        x = x,
                        y = y,
                        width = secondaryWidth,
                        height = determinedHeight,
                    ),
                )
                y += determinedHeight + betweenPaddingPx
            }

            redeterminePrimaryBoundsForOneByThree(
                availableArea,
                primaryBounds,
                secondaryWidth,
                betweenPaddingPx
            )
        }

        return secondaryPlayerBounds
    }

    /**
     * Returns new bounds at the primary position whose width leaves room
     * for the secondary column and the padding.
     */
    private fun redeterminePrimaryBoundsForOneByThree(
        availableArea: Pair<Int, Int>,
        primaryBounds: GridItemViewBounds,
        secondaryWidth: Int,
        padding: Float,
    ): GridItemViewBounds {
        val (availableWidth, _) = availableArea
        val x = primaryBounds.x
        val y = primaryBounds.y
        val newWidth = (availableWidth - (padding + secondaryWidth)).toInt()
        val newHeight = (newWidth * (16.0 / 9.0)).toInt()
        return GridItemViewBounds(x, y, newWidth, newHeight)
    }

    private companion object {
        /**
         * Default betweenPadding is 1% of the available width. oneByXConfig starts the primary at
         * 60% width and caps secondary height at 70% of the available height. The uniform configs
         * set only itemsPerRow, splitting 4 and 20 views into 2 and 4 rows.
         */
        val fullSizePrimaryConfig = LayoutConfig(widthOfPrimary = 1f)
        val oneByXConfig = LayoutConfig(
            widthOfPrimary = 0.6f,
            maxSecondaryToPrimaryHeightRatio = 0.7f,
        )
        val LAYOUT_CONFIG = mapOf(
            SINGLE_VIEW to fullSizePrimaryConfig,
            VIDEO_IN_VIDEO to fullSizePrimaryConfig,
            ONE_BY_ONE to oneByXConfig,
            ONE_BY_TWO to oneByXConfig,
            ONE_BY_THREE to oneByXConfig,
            UNIFORM_FOUR to LayoutConfig(itemsPerRow = 2),
            UNIFORM_TWENTY to LayoutConfig(itemsPerRow = 5),
        )
    }

    /**
     * Zero defaults mark fields that a mode's branch does not read.
     */
    private data class LayoutConfig(
        val widthOfPrimary: Float = 0f,
        val betweenPadding: Float = 0.01f,
        val maxSecondaryToPrimaryHeightRatio: Float = 0f,
        val itemsPerRow: Int = 0,
    )
}
