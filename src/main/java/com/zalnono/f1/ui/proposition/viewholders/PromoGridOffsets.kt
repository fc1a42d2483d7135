/*
 * Reads layout measurements in pixels from the context's resources on every property access; the
 * gap between tablet columns reuses the side margin.
 */
package com.zalnono.f1.ui.proposition.viewholders

import android.content.Context
import com.zalnono.f1.mobile.R

class PromoGridOffsets(private val context: Context) {

    val screenWidth: Int
        get() = context.resources.displayMetrics.widthPixels

    val sideMargin: Int
        get() = context.resources.getDimensionPixelSize(R.dimen.proposition_content_side_margin)

    val middleMargin: Int
        get() = sideMargin

    val maxContentWidth: Int
        get() = context.resources.getDimensionPixelSize(R.dimen.proposition_content_width)
}
