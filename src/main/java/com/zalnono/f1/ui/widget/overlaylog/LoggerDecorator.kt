/*
 * Pads list items using dimension resources: offset_50 above the first item, offset_48 below the
 * last, offset_4 below the rest, and offset_4 on both sides of every item.
 */
package com.zalnono.f1.ui.widget.overlaylog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.R

internal class LoggerDecorator : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        // Branches are checked in order, so with a single item, position 0 gets only the top
        // offset and no last-item bottom offset. With 5 items, position 4 takes the offset_48
        // branch.
        when (position) {
            0 -> {
                outRect.top = view.toPix(R.dimen.offset_50)
            }

            (parent.adapter?.itemCount ?: 0) - 1 -> {
                outRect.bottom = view.toPix(R.dimen.offset_48)
            }

            else -> {
                outRect.bottom = view.toPix(R.dimen.offset_4)
            }
        }

        outRect.left = view.toPix(R.dimen.offset_4)
        outRect.right = view.toPix(R.dimen.offset_4)
    }

    private fun View.toPix(resId: Int) =
        resources.getDimensionPixelOffset(resId)
}
