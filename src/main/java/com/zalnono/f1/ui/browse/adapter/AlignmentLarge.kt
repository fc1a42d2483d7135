/*
 * Places four ConstraintLayout guidelines, bounding an image area and a content area, at begin
 * offsets taken from a ColumnLayout's column positions. Mobile and tablet use different column
 * splits. Every offset subtracts the layout's offsetStart, so positions are measured from that
 * point rather than from the layout's own edge. In small-on-mobile mode the image inset is zero;
 * otherwise a dimension resource sets the inset.
 */
package com.zalnono.f1.ui.browse.adapter

import android.view.View
import androidx.constraintlayout.widget.Guideline
import com.zalnono.f1.mobile.R
import com.zalnono.f1.ui.widget.ColumnLayout
import kotlin.math.roundToInt

class AlignmentLarge(root: View, private val isSmallOnMobile: Boolean) {
    private val imageStart: Guideline = root.findViewById(R.id.anchor_image_start)
    private val imageEnd: Guideline = root.findViewById(R.id.anchor_image_end)
    private val contentStart: Guideline = root.findViewById(R.id.anchor_content_start)
    private val contentEnd: Guideline = root.findViewById(R.id.anchor_content_end)
    /**
     * getDimension returns a float pixel value, so it is rounded because setGuidelineBegin takes
     * whole pixels.
     */
    private val imageOffset = if (isSmallOnMobile) {
        0
    } else {
        root.resources.getDimension(com.zalnono.f1.R.dimen.video_card_large_image_start_offset).roundToInt()
    }

    fun alignMobileWith(columns: ColumnLayout?){
        // A null layout returns early, so the guidelines keep their XML positions.
        columns ?: return

        // Small mode puts the image in columns 0–4 and the content in 5–11; otherwise both span
        // columns 0–11 and overlap.
        val endIndexForImage = if (isSmallOnMobile) 4 else 11
        val startIndexForContent = if (isSmallOnMobile) 5 else 0
        contentStart.setGuidelineBegin(calcAnchorOffsetStart(columns, startIndexForContent))
        contentEnd.setGuidelineBegin(calcAnchorOffsetEnd(columns, 11))
        imageStart.setGuidelineBegin(calcAnchorOffsetStart(columns, 0))
        imageEnd.setGuidelineBegin(calcAnchorOffsetEnd(columns, endIndexForImage))
    }

    /**
     * The start moves right by imageOffset while the end below moves left, so a nonzero inset
     * narrows a span from both sides; e.g. column start 40, inset 8, offsetStart 16 gives 32.
     */
    private fun calcAnchorOffsetStart(layout: ColumnLayout, index:Int) =
        layout.getRelativeColumnPosition(index).start + imageOffset - layout.offsetStart

    private fun calcAnchorOffsetEnd(layout: ColumnLayout, index:Int) =
        layout.getRelativeColumnPosition(index).end - imageOffset - layout.offsetStart

    fun alignTabletWith(columns: ColumnLayout?){
        columns ?: return
        // On tablet the image spans columns 0–3 and is inset at its start only; the content spans
        // columns 4–10 with no inset.
        val imageStartOffset = columns.getRelativeColumnPosition(0).start + imageOffset - columns.offsetStart
        val imageEndOffset = columns.getRelativeColumnPosition(3).end - columns.offsetStart
        val contentStartOffset = columns.getRelativeColumnPosition(4).start - columns.offsetStart
        val contentEndOffset = columns.getRelativeColumnPosition(10).end - columns.offsetStart

        imageStart.setGuidelineBegin(imageStartOffset)
        imageEnd.setGuidelineBegin(imageEndOffset)
        contentStart.setGuidelineBegin(contentStartOffset)
        contentEnd.setGuidelineBegin(contentEndOffset)
    }
}
