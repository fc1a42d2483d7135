/*
 * Rounds image widths up to steps of 100 so that nearby sizes share one download size.
 */
package com.zalnono.f1.interactors.images

import android.graphics.Point

private const val ROUND_UP_STEP = 100

fun calculateBatchedImageDownloadSize(width: Int, height: Int, heightAspect: Float): Point {
    if (width !in 300..1099) {
        return Point(width, height)
    }

    // The width is always raised to the next multiple of 100, even when it already is one. For
    // example, 384 becomes 400 and 400 becomes 500. Widths outside 300..1099 are returned
    // unchanged.
    val newWidth = (width + ROUND_UP_STEP) - (width % ROUND_UP_STEP)
    // The height is rounded to the nearest pixel, so it keeps the aspect. For example, 400 ×
    // 0.5625 + 0.5 = 225.5, which truncates to 225.
    val newHeight = (newWidth * heightAspect + 0.5f).toInt()

    return Point(newWidth, newHeight)
}
