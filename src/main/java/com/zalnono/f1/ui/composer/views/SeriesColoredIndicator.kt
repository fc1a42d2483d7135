/*
 * Sets a view's background from a series code, mapping each code to a resource.
 */
package com.zalnono.f1.ui.composer.views

import android.view.View
import com.zalnono.f1.R

fun View.setSeriesBackgroundColorBy(uiSeries: String) {
    // F1A maps to a drawable gradient rather than a colour, and unknown codes fall back to the F1
    // colour.
    val bgColor = when(uiSeries) {
        "F1" -> R.color.series_f1_color
        "F1A" -> R.drawable.f1a_gradient_horizontal
        "PSC" -> R.color.series_psc_color
        "F2" -> R.color.series_f2_dark_color
        "F3" -> R.color.series_f3_color
        "W" -> R.color.series_w_color
        else -> R.color.series_f1_color
    }
    setBackgroundResource(bgColor)
}
