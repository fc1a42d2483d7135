/*
 * Aligns a carousel item's action button and metadata guidelines to a column grid. alignToGridWith
 * first sets the button's width and its container's bottom margin. It then moves the two
 * guidelines onto column edges read from the ColumnLayout. The guidelines, button and optional
 * container are held for the object's lifetime and only mutated.
 */
package com.zalnono.f1.ui.browse.adapter.viewHolder

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.Guideline
import com.zalnono.f1.R
import com.zalnono.f1.ui.updateConstraintMarginBottom
import com.zalnono.f1.ui.updateWidth
import com.zalnono.f1.ui.widget.ActionButton
import com.zalnono.f1.ui.widget.ColumnLayout

class RailCarouselItemAlignment(
    private val anchorStart: Guideline,
    private val anchorEnd: Guideline,
    private val actionButton: ActionButton,
    private val actionButtonContainer: View?
) {
    private val resources = anchorStart.resources

    private fun alignActionButton(isTablet: Boolean, isSingleItem: Boolean, isReducedSizeItem: Boolean) {
        // On tablets the button's width and margin are left untouched.
        if (isTablet) return

        val nextWidth =
            if (isSingleItem) MATCH_PARENT
            else WRAP_CONTENT

        actionButton.updateWidth(nextWidth)

        val nextPaddingBottom = actionButton.resources.getDimensionPixelOffset(
            when {
                // The single reduced-size case must be checked first, since it would otherwise
                // match the later single or reduced-size branches.
                isSingleItem && isReducedSizeItem -> R.dimen.carousel_single_reduced_size_item_padding_bottom
                isSingleItem -> R.dimen.carousel_single_item_padding_bottom
                isReducedSizeItem -> R.dimen.carousel_reduced_size_item_padding_bottom
                else -> R.dimen.carousel_multi_item_padding_bottom
            }
        )
        actionButtonContainer?.updateConstraintMarginBottom(nextPaddingBottom)
    }

    private fun alignMetadataTo(columnLayout: ColumnLayout?, isTablet: Boolean, isTabletLandscape: Boolean,
                                isReducedSizeItem: Boolean) {
        // Without a column layout the guidelines keep their current positions.
        columnLayout ?: return

        val (metadataAnchorStart, metadataAnchorEnd) = when {
            // Landscape tablets span columns 0 to 3 and portrait tablets columns 0 to 4. Phones
            // run from the end of column 0 to the start of column 11.
            isTablet && isTabletLandscape ->
                columnLayout.getRelativeColumnPosition(0).start to columnLayout.getRelativeColumnPosition(3).end
            isTablet -> columnLayout.getRelativeColumnPosition(0).start to columnLayout.getRelativeColumnPosition(4).end
            else -> columnLayout.getRelativeColumnPosition(0).end to
                    columnLayout.getRelativeColumnPosition(11).start
        }

        val layoutStartMargin =
            if (isReducedSizeItem && !isTablet) resources.getDimensionPixelOffset(R.dimen.column_layout_start_margin)
            else 0

        // Both offsets are reduced by the start margin for reduced-size phone items only. For
        // example, a column position of 48 with a 16 margin puts the guideline at 32.
        anchorStart.setGuidelineBegin(metadataAnchorStart - layoutStartMargin)
        anchorEnd.setGuidelineBegin(metadataAnchorEnd - layoutStartMargin)
    }

    fun alignToGridWith(
        columnLayout: ColumnLayout?,
        isTablet: Boolean,
        isTabletLandscape: Boolean,
        isSingleItem: Boolean,
        isReducedSize: Boolean
        ) {

        // The two steps touch separate views, so neither depends on the other's result.
        alignActionButton(isTablet, isSingleItem, isReducedSize)
        alignMetadataTo(columnLayout, isTablet, isTabletLandscape, isReducedSize)
    }
}
