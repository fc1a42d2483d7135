package com.zalnono.f1.ui

import android.content.Context
import android.graphics.Rect

/**
 * The screen's size in pixels as a rect at the origin.
 */
fun Context.getDisplayBounds(): Rect =
    resources.displayMetrics.let { Rect(0, 0, it.widthPixels, it.heightPixels) }
