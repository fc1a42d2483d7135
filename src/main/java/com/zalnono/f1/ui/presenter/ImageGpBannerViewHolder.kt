/*
 * Binds the first content item of a PageListRow's rail into a banner with a flag, location, title,
 * round, period and a picture. bind checks the item and marks a coloured-background start. The
 * binding extension then fills the views, sizes them from the dimension provider and aligns the
 * content guidelines to the column grid.
 */
package com.zalnono.f1.ui.presenter

import android.view.View

import androidx.core.view.isVisible

import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadFlag
import com.zalnono.f1.interactors.images.loadGpBanner
import com.zalnono.f1.model.ColouredBackgroundStart
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.tv.databinding.ViewImageGpBannerBinding
import com.zalnono.f1.ui.setSize
import com.zalnono.f1.ui.setTextOrGone
import com.zalnono.f1.ui.setVisible
import com.zalnono.f1.ui.setVisibleOrGone
import com.zalnono.f1.ui.setVisibleOrInvisible
import com.zalnono.f1.ui.widget.ColumnLayout

class ImageGpBannerViewHolder
constructor(
    val binding: ViewImageGpBannerBinding?,
    private val columnLayout: ColumnLayout?,
    private var imagesProvider: ImagesProvider,
    private var dictionary: DictionaryRepo,
    private val dimensions: ImageGpBannerDimensionProvider,
    ) : BaseViewHolder(binding) {

    override fun bind(item: Any?, position: Int) {
        // Anything other than a PageListRow, or a rail with null or empty items, returns without
        // touching the views; only item 0 is shown.
        val rail = (item as? PageListRow)?.rail ?: return
        val content = rail.items?.getOrNull(0) ?: return

        // The root is marked only for ColouredBackgroundStart; other rails leave it as it is.
        if (rail.colouredBackground is ColouredBackgroundStart) {
            binding?.root?.markAsColouredBackgroundStart()
        }

        binding?.bind(content)
    }

    private fun ViewImageGpBannerBinding.bind(content: ContentItem) {
        root.setVisible()
        alignToColumns()

        val flagImageDrawableId = content.meetingCountryKey.orEmpty()

        // A blank country key hides the flag as INVISIBLE, which keeps its space, and skips the
        // load.
        val flagImageVisibility = flag.setVisibleOrInvisible(flagImageDrawableId.isNotBlank()).visibility
        if (flagImageVisibility == View.VISIBLE) {
            imagesProvider.loadFlag(flag, flagImageDrawableId)
        }

        val detailsMinibannerUrl = content.pictureId.orEmpty()

        country.setTextOrGone(content.meetingLocationName)
        title.setEllipsizedText(content.meetingOfficialName, true)

        // A null or blank round number gives null, so number is gone; otherwise the dictionary
        // text for "round" is joined to the number with a space, so "5" becomes the prefix
        // followed by " 5".
        val round = content
                .meetingRoundNumber
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    val prefix = dictionary.getText("round")
                    "$prefix $it"
                }

        number.setTextOrGone(round)
        period.setTextOrGone(content.meetingPeriod)


        // This must follow the two setTextOrGone calls: the divider shows only when both round and
        // period are visible.
        roundDivider.setVisibleOrGone(number.isVisible && period.isVisible)

        // Image and gradient get the same width and height so that the gradient covers the image
        // exactly; the root takes the container height.
        root.setSize(dimensions.width, dimensions.containerHeight)
        imageGradientBottom.setSize(dimensions.width, dimensions.imageHeight)
        image.setSize(dimensions.width, dimensions.imageHeight)

        // A blank picture id hides the image as GONE and skips the load.
        val imageVisibility = image.setVisibleOrGone(detailsMinibannerUrl.isNotBlank()).visibility
        if (imageVisibility == View.VISIBLE) {
            imagesProvider.loadGpBanner(image, detailsMinibannerUrl)
        }
    }

    private fun ViewImageGpBannerBinding.alignToColumns() {
        val columnLayout = this@ImageGpBannerViewHolder.columnLayout ?: return
        // The guidelines span from the start of column 0 to the end of column 11; without a column
        // layout they keep the values set in the layout.
        val startOfColumn =  columnLayout.getRelativeColumnPosition(0).start
        val endOfColumn =  columnLayout.getRelativeColumnPosition(11).end

        anchorContentStart.setGuidelineBegin(startOfColumn)
        anchorContentEnd.setGuidelineBegin(endOfColumn)
    }
}
