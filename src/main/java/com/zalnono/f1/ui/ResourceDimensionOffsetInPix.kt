/*
 * Converts dp or sp values by the screen density; for example, 10dp at density 1.5 gives 15.
 */
package com.zalnono.f1.ui

import android.content.res.Resources
import androidx.annotation.DimenRes

/**
 * Dimension resources as pixel offsets, truncated toward zero.
 */
class ResourceDimensionOffsetInPix(private val resources: Resources) {
    operator fun get(@DimenRes id: Int): Int = resources.getDimensionPixelOffset(id)
}
