/*
 * Scales the bitmap so that it covers the target size, keeps the middle columns and the top rows,
 * and recycles the bitmaps it no longer needs. Example: a 1000x500 source for 400x400 gives scale
 * max(0.4, 0.8) = 0.8, a scaled size of 800x400, and left = 200, so columns 200 to 600 and rows 0
 * to 400 are kept.
 */
package com.zalnono.f1.ui

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

/**
 * Scales the image to cover [width] x [height] and keeps its top part, cutting off what falls below.
 */
class TopCropTransformation(private val width: Int, private val height: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val scale = maxOf(width.toFloat() / source.width, height.toFloat() / source.height)
        // Truncation can leave a side one pixel short of the target, and createBitmap would then
        // read outside the bitmap.
        val scaledWidth = (source.width * scale).toInt().coerceAtLeast(width)
        val scaledHeight = (source.height * scale).toInt().coerceAtLeast(height)
        val scaled = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, true)
        // The width is cut evenly from both sides, while the top offset is always 0, so only the
        // bottom is cut.
        val left = (scaledWidth - width) / 2
        val result = Bitmap.createBitmap(scaled, left, 0, width, height)
        // Dropped only when it is neither the input nor the returned bitmap.
        if (scaled != source && scaled != result) scaled.recycle()
        // Picasso requires the source to be recycled when a different bitmap is returned.
        if (result != source) source.recycle()
        return result
    }

    /**
     * Picasso caches by this key, so each size needs its own key.
     */
    override fun key(): String = "top-crop-${width}x$height"
}
