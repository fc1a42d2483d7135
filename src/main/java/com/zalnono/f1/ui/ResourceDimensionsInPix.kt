/*
 * Example: 2.6px rounds to 3, and 0.4px rounds to 0 but is raised to 1.
 */
package com.zalnono.f1.ui

import android.content.res.Resources
import androidx.annotation.DimenRes

/**
 * Dimension resources as whole pixels, rounded to the nearest pixel and at least 1 px when not zero.
 */
class ResourceDimensionsInPix(private val resources: Resources) {
    operator fun get(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)
}
