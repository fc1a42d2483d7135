/*
 * Shifts grid items so each lines up with its column start in a ColumnLayout, and adds a bottom
 * gap under items. Span index and size come from the GridLayoutManager params, and the adapter's
 * item count decides which row is last. Large cards and the last row get no gap.
 */
package com.zalnono.f1.ui.browse.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalnono.f1.ui.widget.ColumnLayout

import timber.log.Timber
import kotlin.math.roundToInt

class ColumnLayoutGridDecoration(
    private val spanCount: Int,
    private val verticalSpacer: Int,
    private val mobileLargeCardTag: String,
    private val columnLayout: ColumnLayout?
) : RecyclerView.ItemDecoration() {
    /**
     * Defaults to 1 when no layout is passed. It is read only in getLeftOffset, which runs only on
     * a non-null layout.
     */
    private val maxWidth = columnLayout?.layoutWidth ?: 1
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = 0

        val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        outRect.left = columnLayout?.getLeftOffset(spanCount, layoutParams.spanIndex) ?: 0

        val isLastRow = parent.isLastRow(view, spanCount, layoutParams.spanSize)
        outRect.bottom = if (view.tag != mobileLargeCardTag && !isLastRow) verticalSpacer else 0
        Timber.tag("ColumnGridDecoration").d(
            "SpanIndex: ${layoutParams.spanIndex}, " +
                "spanSize: ${layoutParams.spanSize}, " +
                "spanCount: $spanCount, " +
                "isLastRow: $isLastRow, " +
                "outRect: $outRect"
        )
    }

    private fun ColumnLayout.getLeftOffset(spanCount: Int, spanIndex: Int): Int {
        val scalingFactor = maxWidth / spanCount.toFloat()
        // Subtracts the span's evenly divided start from the column start. For example, maxWidth
        // 1200, spanCount 4, spanIndex 2 and a column start of 620 give 620 - 600 = 20.
        return (getRelativeColumnPosition(spanIndex).start.toFloat() - scalingFactor * spanIndex).roundToInt()
    }

    private fun RecyclerView.isLastRow(view: View, spanCount: Int, spanSize: Int): Boolean {
        if (spanCount <= 0 || spanSize <= 0) return false

        // For example, spanCount 4 and spanSize 2 give 2 items per row, so 5 items make 3 rows and
        // position 4 falls in the last one.
        adapter?.itemCount
            ?.takeIf { it > 0 }
            ?.let { itemCount ->
                // row index of the view compared with the rounded-up row count minus one
                return getChildAdapterPosition(view) / (spanCount / spanSize) == (itemCount.toFloat() / (spanCount / spanSize) + 0.999f).toInt() - 1
            }
        return false
    }
}
