package com.zalnono.f1.ui.composer.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Adds spacing only between items, never on the outer trailing edge.
 */
class InternalSpacingGridDecoration(
    private val spacing: Int = 0,
    private val direction: Int = RecyclerView.VERTICAL,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val (isLastRow, isLastColumn) = parent.getPositionInfo(view)

        // Spacing goes only on the right/bottom of items that are not at the trailing edge,
        // and never along the axis that does not match the direction
        outRect.top = 0
        outRect.left = 0
        // In a horizontal grid the first flag marks the last column along the scroll axis, so
        // right spacing is dropped there.
        outRect.right = if (direction == RecyclerView.VERTICAL || isLastRow) {
            0
        } else {
            spacing
        }
        outRect.bottom = if (direction == RecyclerView.HORIZONTAL || isLastColumn) {
            0
        } else {
            spacing
        }
    }
}
