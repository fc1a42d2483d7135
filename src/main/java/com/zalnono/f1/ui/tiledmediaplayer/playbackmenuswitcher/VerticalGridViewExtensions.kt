/*
 * Helpers for a leanback VerticalGridView. The first finds a row's view if it is laid out. The
 * second scrolls and then focuses a row. If the row has no view yet, it marks the row selected and
 * retries the focus after the next layout pass.
 */
package com.zalnono.f1.ui.tiledmediaplayer.playbackmenuswitcher

import android.view.View
import androidx.leanback.widget.VerticalGridView

/**
 * The view of the row at position, or null while that row is not laid out.
 */
fun VerticalGridView.findViewForPosition(position: Int): View? =
    findViewHolderForAdapterPosition(position)?.itemView

/**
 * Scrolls the row at position into view and gives it focus. Moving down keeps the next row in
 * sight as well, so the list shows what follows; positions past lastIndex are ignored.
 */
fun VerticalGridView.scrollAndFocusOnItem(
    position: Int,
    isScrollingUp: Boolean = false,
    itemView: View?,
    unfoldableSize: Int,
) {
    // Returns without scrolling for negative positions, positions above unfoldableSize, and
    // positions beyond the adapter's item count, including when there is no adapter.
    if (position < 0 || position > unfoldableSize || position >= (adapter?.itemCount ?: 0)) return
    // Example: position 3 moving down with unfoldableSize 5 scrolls to 4; position 5 scrolls to
    // min(6, 5) = 5.
    val lookAhead = if (isScrollingUp) position else minOf(position + 1, unfoldableSize)
    scrollToPosition(lookAhead)
    (itemView ?: findViewForPosition(position))?.requestFocus() ?: run {
        selectedPosition = position
        // The posted retry runs after the scroll has laid out the row; if it still has no view,
        // nothing gets focus.
        post { findViewForPosition(position)?.requestFocus() }
    }
}
