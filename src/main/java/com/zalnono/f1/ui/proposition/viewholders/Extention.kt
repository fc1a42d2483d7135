/*
 * View helpers for setting text size from a dimension resource and for switching visibility.
 */
package com.zalnono.f1.ui.proposition.viewholders

import android.util.TypedValue
import android.view.View
import android.widget.TextView

fun TextView.setTextSizeRes(id: Int) {
    // The dimension is already in pixels, so the size is set in pixel units to avoid scaling it a
    // second time.
    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.resources.getDimension(id))
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
