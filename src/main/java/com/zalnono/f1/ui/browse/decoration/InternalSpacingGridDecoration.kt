/*
 * Adds spacing only between grid items, never after the last column or row, using the flags from
 * getPositionInfo.
 */
package com.zalnono.f1.ui.browse.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class InternalSpacingGridDecoration(
    private val spacing: Int = 0,
    private val direction: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val (isLastColumn, isLastRow) = parent.getPositionInfo(view)

        outRect.top = 0
        outRect.left = 0
        // VERTICAL suppresses horizontal gaps and HORIZONTAL suppresses vertical ones. Any other
        // value keeps both.
        outRect.right = if (direction != RecyclerView.VERTICAL && !isLastColumn) spacing else 0
        outRect.bottom = if (direction != RecyclerView.HORIZONTAL && !isLastRow) spacing else 0
    }
}
