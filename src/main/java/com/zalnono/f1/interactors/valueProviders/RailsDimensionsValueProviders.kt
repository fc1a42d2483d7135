package com.zalnono.f1.interactors.valueProviders

import android.content.res.Resources
import com.zalnono.f1.R

/**
 * Comes from a qualified bool resource, so it follows the current configuration.
 */
fun Resources.isTabletLandscape(): Boolean {
    return getBoolean(R.bool.isTabletLandscape)
}

private fun Resources.getDisplayWidthInPix(): Int {
    return displayMetrics.widthPixels
}

/**
 * Width minus display_with_reducer; the result can be negative if the reducer is wider than the
 * display.
 */
internal fun Resources.getUsableDisplayWidth(): Int {
    return getDisplayWidthInPix() - getDimensionPixelOffset(R.dimen.display_with_reducer)
}

internal fun Resources.getLargestDisplayDimensionInPix(): Int {
    val displayWidth = displayMetrics.widthPixels
    val displayHeight = displayMetrics.heightPixels
    val largestSize = if (displayWidth > displayHeight) {
        displayWidth
    } else {
        displayHeight
    }
    return largestSize - getDimensionPixelOffset(R.dimen.display_with_reducer)
}

/**
 *  Calculate dynamic width of an object depending on screen width, edge offset
 *  and  width of single item/column percentage
 **/
internal fun calcWidth(
    containerWidth: Int,
    edgeOffset: Int,
    multiplier: Double,
): Double {
    // Multiplier 0.23, width 1600, offset 40: (1600 - 80) * 0.23 = 349.6.
    return (containerWidth.toDouble() - edgeOffset * 2) * multiplier
}

internal fun calcWidth(containerWidth: Int, edgeOffset: Int, columns: Double, columnsTotal: Double): Double {
    // The edge offset also acts as the gap between columns here.
    return (containerWidth.toDouble() - edgeOffset * 2 - (columnsTotal - 1) * edgeOffset) / columnsTotal * columns + edgeOffset * (columns - 1)
}

/**
 * Calculate dynamic width of an object depending on screen width, edge offset
 * and spacer in between items (i.e. for grid)
 **/
internal fun calcWidth(containerWidth: Int, edgeOffset: Int, spacerSize: Int, columns: Double): Double {
    // Columns 3.7, width 1920, offset 48, spacer 16: (1920 - 96 - 43.2) / 3.7 ≈ 481.3. A columns
    // value of 0 gives infinity or NaN.
    return (containerWidth.toDouble() - edgeOffset * 2 - spacerSize * (columns - 1)) / columns
}

/**
 Rounds half up by adding 0.5 and truncating.
 */
fun Double.roundToInt(): Int {
    // Correct only for non-negative values; -1.7 gives -1 because toInt truncates toward zero.
    return (this + 0.5).toInt()
}
