/*
 * Sets horizontal item offsets so a rail has an edge gap at both ends and a divider to the left of
 * every item except the first.
 */
package com.zalnono.f1.ui.browse.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a horizontal rail: the edge offset before the first and after the last item, the
 * divider between items, and an optional offset below every item.
 */
class LinearHorizontalSpacing @JvmOverloads constructor(
    private val edgeOffset: Int,
    private val divider: Int = 0,
    private val bottomOffset: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no position; it keeps no offsets.
        if (position == RecyclerView.NO_POSITION) return
        // Example: with three items, edge 48 and divider 8, item 0 gets left 48, item 1 gets left
        // 8, and item 2 gets left 8 and right 48. A single item gets 48 on both sides.
        val lastPosition = state.itemCount - 1
        outRect.left = if (position == 0) edgeOffset else divider
        outRect.right = if (position == lastPosition) edgeOffset else 0
        outRect.bottom = bottomOffset
    }
}
