/*
 * Offsets grid items so they line up with a ColumnLayout. For each child, getItemOffsets reads its
 * span index and span size, shifts it left to match the column start, and adds spacing below
 * unless the child is a large mobile card or sits in the last row.
 */
package com.zalnono.f1.ui.composer.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalnono.f1.ui.composer.views.ColumnLayout

import timber.log.Timber

import kotlin.math.roundToInt

class ColumnLayoutGridDecoration(
    private val spanCount: Int,
    private val verticalSpacer: Int,
    private val mobileLargeCardTag: String,
    private val columnLayout: ColumnLayout?,
) : RecyclerView.ItemDecoration() {

    /**
     * Falls back to 1 only to avoid a null value; without a columnLayout the left offset is 0 and
     * this value is not used.
     */
    private val maxWidth = columnLayout?.layoutWidth ?: 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = 0

        val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams
        layoutParams?.let { params ->
            outRect.left = columnLayout?.getLeftOffset(
                gridNumberOfColumns = spanCount,
                columnIndex = params.spanIndex,
            ) ?: 0

            val isLastRow = parent.isLastRow(
                view = view,
                spanCount = spanCount,
                spanSize = params.spanSize,
            )

            val isMobileLargeCard = view.tag == mobileLargeCardTag
            outRect.bottom = if (isMobileLargeCard || isLastRow) {
                0
            } else {
                verticalSpacer
            }

            Timber.tag(TAG).d(
                "SpanIndex: ${params.spanIndex}, spanSize: ${params.spanSize}, spanCount: $spanCount, isLastRow: $isLastRow, outRect: $outRect",
            )
        }
    }

    /**
     * Example: maxWidth 1200 and 4 columns give 300 per column, so column 2 would start at 600; a
     * reported start of 640 gives a left offset of 40.
     */
    private fun ColumnLayout.getLeftOffset(gridNumberOfColumns: Int, columnIndex: Int): Int {
        val columnFraction = maxWidth.toFloat() / gridNumberOfColumns
        val relativePosition = this.getRelativeColumnPosition(columnIndex)
        return (relativePosition.start - columnFraction * columnIndex).roundToInt()
    }

    /**
     * Treats each row as holding spanCount / spanSize items. Example: spanCount 4, spanSize 2 and
     * 5 items give 2 per row; 5 / 2 + 0.999 truncates to 3, so the last row index is 2, and
     * position 4 falls in it.
     */
    private fun RecyclerView.isLastRow(view: View, spanCount: Int, spanSize: Int): Boolean {
        if (spanCount <= 0 || spanSize <= 0) return false

        val totalItems = adapter?.itemCount?.takeIf { it > 0 }?.toFloat() ?: return false
        val viewAdapterPosition = getChildAdapterPosition(view)
        val adaptedSpanCount = spanCount / spanSize
        return (viewAdapterPosition / adaptedSpanCount) == (totalItems / adaptedSpanCount + 0.999f).toInt() - 1
    }

    companion object {
        private const val TAG = "ColumnGridDecoration"
    }
}
