/*
 * Sets only the left offset of each mini rail card; the other edges stay at zero.
 */
package com.zalnono.f1.ui.presenter.superhero

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the super hero's mini rail: the first card starts at the rail's start margin, every
 * other card is one spacer away from the card before it.
 */
internal class MiniRailItemDecoration(
    private val miniRailStartMargin: Int,
    private val spacer: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed have no adapter position and get no offset.
        if (position == RecyclerView.NO_POSITION) return
        // Example: with a margin of 48 and a spacer of 16, the first card gets 48 on the left and
        // every later card gets 16.
        outRect.left = if (position == 0) miniRailStartMargin else spacer
    }
}
