/*
 * Sizes a carousel item's action button for phones and pins its two guidelines to edges of the
 * shared column grid. alignToGridWith runs the button step first and the guideline step second.
 * Each call overwrites the previous alignment on the held views.
 */
package com.zalnono.f1.ui.composer.adapter.viewHolder

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Guideline
import com.zalnono.f1.R
import com.zalnono.f1.ui.composer.views.ActionButton
import com.zalnono.f1.ui.composer.views.ColumnLayout
import com.zalnono.f1.ui.updateConstraintBottomMargin
import com.zalnono.f1.ui.updateWidth

class RailCarouselItemAlignment(
    private val anchorStart: Guideline,
    private val anchorEnd: Guideline,
    private val actionButton: ActionButton,
    private val actionButtonContainer: View?
) {

    private fun alignActionButton(isTablet: Boolean, isSingleItem: Boolean) {
        // On tablets the button's width and the container's margin are left as they were.
        if (isTablet) return
        with(actionButton) {
            updateWidth(
                if (isSingleItem) ViewGroup.LayoutParams.MATCH_PARENT
                else ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val paddingResId = if (isSingleItem) {
                R.dimen.carousel_single_item_padding_bottom
            } else {
                R.dimen.carousel_multi_item_padding_bottom
            }
            val paddingBottom = resources.getDimensionPixelOffset(paddingResId)
            // The spacing goes to the container as a bottom margin, not to the button; with no
            // container the width still changes but no margin is set.
            actionButtonContainer?.updateConstraintBottomMargin(paddingBottom)
        }
    }

    private fun alignMetadataTo(
        columnLayout: ColumnLayout?,
        isTablet: Boolean,
        isTabletLandscape: Boolean
    ) {
        // Without a column layout both guidelines keep their previous positions.
        columnLayout ?: return
        val (anchorStartPos, anchorEndPos) = when {
            isTablet && isTabletLandscape -> {
                columnLayout.getRelativeColumnPosition(0).start to
                        columnLayout.getRelativeColumnPosition(3).end
            }

            isTablet -> {
                columnLayout.getRelativeColumnPosition(0).start to
                        columnLayout.getRelativeColumnPosition(4).end
            }

            else -> {
                // Phones inset the metadata by one column on each side: from the end of column 0
                // to the start of column 11. Tablets start at column 0's start and end at column 3
                // in landscape, or column 4 otherwise.
                columnLayout.getRelativeColumnPosition(0).end to
                        columnLayout.getRelativeColumnPosition(11).start
            }
        }
        anchorStart.setGuidelineBegin(anchorStartPos)
        // setGuidelineEnd measures from the end edge, so the position is converted: with
        // layoutWidth 1000 and anchorEndPos 900 the guideline sits 100 px from the end.
        anchorEnd.setGuidelineEnd(columnLayout.layoutWidth - anchorEndPos)
    }


    fun alignToGridWith(
        columnLayout: ColumnLayout?,
        isTablet: Boolean,
        isTabletLandscape: Boolean,
        isSingleItem: Boolean
    ) {
        alignActionButton(isTablet, isSingleItem)
        alignMetadataTo(columnLayout, isTablet, isTabletLandscape)
    }

}
