/*
 * Binds a small video card: picture, title, a metadata row, a series icon, a watch-progress bar
 * and a live badge. Alignment to the column layout happens once at construction and always uses
 * the mobile variant. In bind, the metadata row is hidden for launcher and show items, and the
 * series icon is then set or hidden to match that row.
 */
package com.zalnono.f1.ui.browse.adapter

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadImageOnLayoutDimensions
import com.zalnono.f1.mobile.databinding.ItemVideoSmallBinding
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.getTranslatedCardSubtitles
import com.zalnono.f1.model.isLive
import com.zalnono.f1.model.isShow
import com.zalnono.f1.model.objectTypeIs
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.setVisibleOrGone
import com.zalnono.f1.ui.widget.ColumnLayout
import com.zalnono.f1.utils.ContentTranslator

class GridVideoSmallViewHolder(
    private val binding: ItemVideoSmallBinding,
    private val imagesProvider: ImagesProvider,
    private val contentTranslator: ContentTranslator,
    private val isTablet: Boolean,
    private val dictionary: DictionaryRepo,
    columnLayout: () -> ColumnLayout?
) : ContentItemViewHolder(binding.root) {

    init {
        columnLayout()?.also { binding.toAlignment(true).alignMobileWith(it) }
    }

    override fun bind(content: ContentItem): View = binding.run {
        content.pictureId?.let {
            imagesProvider.loadImageOnLayoutDimensions(image, it)
        }
        title.text = content.uiMainTitle

        val (countryOrRound, seasonAndDate) = content.getTranslatedCardSubtitles(contentTranslator)
        // Unlike on the large card, the part after the pipe is passed only for live items and the
        // part before it only for non-live items, so an item shows at most one of the two.
        metadata.applyMetadata(
            isLocked = content.isLocked,
            subtitleBeforePipe = countryOrRound.takeUnless { content.isLive() },
            subtitleAfterPipe = seasonAndDate.takeIf { content.isLive() }
        )
        // The series icon follows the visibility of the metadata block.
        val isMetadataVisible = !content.objectTypeIs("LAUNCHER") && !content.isShow()

        // setVisibleOrGone returns the view, so its resulting state decides the icon: the icon is
        // set from the item when the row is visible and made gone when the row is gone.
        metadata.root.setVisibleOrGone(isMetadataVisible).also {
            if (it.isVisible) {
                seriesIcon.setSeriesIndicator(content, imagesProvider)
            }
            if (it.isGone) {
                seriesIcon.setGone()
            }
        }

        // A play head of -1 hides the bar. Otherwise the bar shows the fraction played, e.g. 60 of
        // 240 gives 0.25.
        if (content.playHead == -1L) {
            binding.playHead.show(false)
        } else {
            binding.playHead.show(true)
            val progress: Double = content.playHead.toDouble() / content.duration
            binding.playHead.setProgress(progress)
        }

        // The dictionary text is applied only when the badge ends up visible.
        liveBadge.setVisibleOrGone(content.isLive()).also {
            if (it.isVisible) {
                liveBadge.text = dictionary.getText("carousel_data_live")
            }
        }
    }
}
