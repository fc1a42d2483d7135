/*
 * Binds the first content item of a PageListRow's rail into a banner without a picture: flag,
 * location, title, round and period, with the content guidelines aligned to the column grid.
 * Unlike the image banner, it sets no sizes and does not mark a coloured background.
 */
package com.zalnono.f1.ui.presenter

import android.view.View

import androidx.core.view.isVisible

import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadFlag
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.tv.databinding.ViewNoImageGpBannerBinding
import com.zalnono.f1.ui.setTextOrGone
import com.zalnono.f1.ui.setVisible
import com.zalnono.f1.ui.setVisibleOrGone
import com.zalnono.f1.ui.setVisibleOrInvisible
import com.zalnono.f1.ui.widget.ColumnLayout

class NoImageGpBannerViewHolder
constructor(
    val binding: ViewNoImageGpBannerBinding?,
    private val columnLayout: ColumnLayout?,
    private var imagesProvider: ImagesProvider,
    private var dictionary: DictionaryRepo
) : BaseViewHolder(binding) {

    override fun bind(item: Any?, position: Int) {
        // Items that are not a PageListRow, and rails with null or empty items, return early; only
        // item 0 is shown.
        val rail = (item as? PageListRow)?.rail ?: return
        val content = rail.items?.getOrNull(0) ?: return

        binding?.bind(content)
    }

    private fun ViewNoImageGpBannerBinding.bind(content: ContentItem) {
        root.setVisible()
        alignToColumns()

        val flagImageDrawableId = content.meetingCountryKey.orEmpty()

        // With a blank country key the flag is INVISIBLE, its space is kept and nothing is loaded.
        val flagImageVisibility = flagImage.setVisibleOrInvisible(flagImageDrawableId.isNotBlank()).visibility
        if (flagImageVisibility == View.VISIBLE) {
            imagesProvider.loadFlag(flagImage, flagImageDrawableId)
        }

        // The text is set directly, so a null name or title leaves these views visible with no
        // text.
        country.text = content.meetingLocationName
        title.text = content.meetingOfficialName

        // A null or blank round number leaves number gone; otherwise it reads as the dictionary
        // "round" text, a space and the number.
        val round = content
                .meetingRoundNumber
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    val prefix = dictionary.getText("round")
                    "$prefix $it"
                }

        number.setTextOrGone(round)
        period.setTextOrGone(content.meetingPeriod)

        // The divider shows only when both round and period are visible, so it must follow the
        // setTextOrGone calls.
        line.setVisibleOrGone(number.isVisible && period.isVisible)
    }

    private fun ViewNoImageGpBannerBinding.alignToColumns() {
        val columnLayout = this@NoImageGpBannerViewHolder.columnLayout ?: return
        val startOfColumn =  columnLayout.getRelativeColumnPosition(0).start
        // Content spans from the start of column 0 to the end of column 6, narrower than the image
        // banner's span of 0 to 11.
        val endOfColumn =  columnLayout.getRelativeColumnPosition(6).end

        anchorContentStart.setGuidelineBegin(startOfColumn)
        anchorContentEnd.setGuidelineBegin(endOfColumn)
    }
}
