/*
 * Item decoration giving every RecyclerView child the same fixed bottom gap.
 */
package com.zalnono.f1.ui.composer.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Adds the same space under every item of a vertical list, the last one included.
 */
class VerticalBottomSpacing(
    private val bottomSpacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Left, top and right stay 0, so with 16 each item gets 16 below it and none above.
        outRect.set(0, 0, 0, bottomSpacing)
    }
}
