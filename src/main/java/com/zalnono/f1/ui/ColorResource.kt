/*
 * Looks up a colour by resource id with ContextCompat.getColor, which gives a packed ARGB int.
 */
package com.zalnono.f1.ui

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Color resources resolved against the context's theme.
 */
class ColorResource(private val context: Context) {
    @ColorInt
    operator fun get(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)
}
