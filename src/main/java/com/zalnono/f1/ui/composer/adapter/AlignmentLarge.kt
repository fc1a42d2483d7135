/*
 * Positions four vertical guidelines, two bounding the image and two bounding the content, so that
 * a card lines up with the columns of a shared ColumnLayout. Each offset is a column edge taken
 * from getRelativeColumnPosition, minus the layout's offsetStart, and applied with
 * setGuidelineBegin. Mobile and tablet use different column spans. The image edges may also be
 * pulled inward by a dimension-based inset, which is zero for the small mobile variant.
 */
package com.zalnono.f1.ui.composer.adapter

import android.view.View
import androidx.constraintlayout.widget.Guideline
import com.zalnono.f1.R
import com.zalnono.f1.ui.composer.views.ColumnLayout
import kotlin.math.roundToInt

/**
 * The root must contain all four guideline ids, or the non-null properties fail while this object
 * is built.
 */
internal class AlignmentLarge(root: View, private val isSmallOnMobile: Boolean) {

    private val imageStart: Guideline = root.findViewById(R.id.anchor_image_start)
    private val imageEnd: Guideline = root.findViewById(R.id.anchor_image_end)
    private val contentStart: Guideline = root.findViewById(R.id.anchor_content_start)
    private val contentEnd: Guideline = root.findViewById(R.id.anchor_content_end)

    /**
     * Inset applied to the image edges; small mobile cards get 0, so their image sits flush with
     * the column edges.
     */
    private val imageOffset: Int =
        if (isSmallOnMobile) 0
        else root.resources.getDimension(R.dimen.video_card_large_image_start_offset).roundToInt()

    /**
     * A null layout returns early and leaves the guidelines as the XML placed them.
     */
    fun alignMobileWith(columns: ColumnLayout?) {
        val mLayout = columns ?: return

        fun calcAnchorOffsetStart(column: Int) =
            mLayout.getRelativeColumnPosition(column).start + imageOffset - mLayout.offsetStart

        fun calcAnchorOffsetEnd(column: Int) =
            mLayout.getRelativeColumnPosition(column).end - imageOffset - mLayout.offsetStart

        // Small cards split image columns 0–4 from content columns 5–11; large cards give both the
        // full 0–11 span.
        val imageEndColumn = if (isSmallOnMobile) 4 else 11
        val contentStartColumn = if (isSmallOnMobile) 5 else 0

        contentStart.setGuidelineBegin(calcAnchorOffsetStart(contentStartColumn))
        contentEnd.setGuidelineBegin(calcAnchorOffsetEnd(11))
        imageStart.setGuidelineBegin(calcAnchorOffsetStart(0))
        imageEnd.setGuidelineBegin(calcAnchorOffsetEnd(imageEndColumn))
    }

    /**
     * Tablet spans image columns 0–3 and content 4–10; only the image start is inset, for example
     * column 0 start 40, offsetStart 16, inset 8 gives 32.
     */
    fun alignTabletWith(columns: ColumnLayout?) {
        val mLayout = columns ?: return

        val imageStartOffset = mLayout.getRelativeColumnPosition(0).start + imageOffset - mLayout.offsetStart
        val imageEndOffset = mLayout.getRelativeColumnPosition(3).end - mLayout.offsetStart
        val contentStartOffset = mLayout.getRelativeColumnPosition(4).start - mLayout.offsetStart
        val contentEndOffset = mLayout.getRelativeColumnPosition(10).end - mLayout.offsetStart

        imageStart.setGuidelineBegin(imageStartOffset)
        imageEnd.setGuidelineBegin(imageEndOffset)
        contentStart.setGuidelineBegin(contentStartOffset)
        contentEnd.setGuidelineBegin(contentEndOffset)
    }
}
