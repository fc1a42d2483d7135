/*
 * Binds a ContentItem into a standard video card: images, title, lock, subtitles, series icon,
 * live badge and play-head progress are set first, then three per-card flags can hide the title,
 * the metadata row and the series icon. Because those flags run last, they override the visibility
 * decided earlier. adjustContentTopSpacer reads the final visibilities to size the top spacer, so
 * it must stay after them.
 */
package com.zalnono.f1.ui.browse.adapter

import android.view.View.GONE
import android.view.View.VISIBLE
import com.zalnono.f1.R
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImageType
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadByType
import com.zalnono.f1.interactors.images.loadImageOnLayoutDimensions
import com.zalnono.f1.mobile.databinding.ItemVideoComponentStandardBinding
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.getTranslatedCardSubtitles
import com.zalnono.f1.model.isLive
import com.zalnono.f1.ui.applyVisibilityOn
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.setInvisibleOrGone
import com.zalnono.f1.ui.setTextOrGone
import com.zalnono.f1.ui.setVisibleOrGone
import com.zalnono.f1.ui.updateHeight
import com.zalnono.f1.utils.ContentTranslator

class VideoComponentViewHolder(
    private val binding: ItemVideoComponentStandardBinding,
    private val imagesProvider: ImagesProvider,
    private val translator: ContentTranslator,
    private val isTablet: Boolean,
    private val dictionary: DictionaryRepo
) : ContentItemViewHolder(binding.root) {

    override fun bind(item: ContentItem) = bindContent(item)

    private fun bindContent(content: ContentItem) = with(binding) {
        content.pictureId?.let { imagesProvider.loadImageOnLayoutDimensions(posterImage, it) }
        videoTitleText.setTextOrGone(content.uiMainTitle)
        if (lockIcon.setVisibleOrGone(content.isLocked).applyVisibilityOn(lockIconDivider).visibility == VISIBLE) {
            imagesProvider.loadByType(lockIcon, ImageType.LOCK_REDESIGN)
        }
        val (subTitleFirst, subTitleSecond) = content.getTranslatedCardSubtitles(translator)
        // Live items never show the first subtitle; once it is gone, lockIconDivider is hidden
        // too, even if the lock icon is visible.
        if (subtitleFirst.setTextOrGone(subTitleFirst.takeIf { !content.isLive() }).visibility == GONE) {
            lockIconDivider.setGone()
        }
        // The second subtitle shows only on tablets or for live items, so a non-live phone card
        // shows just the first subtitle, and the subtitle divider below stays gone.
        subtitleSecond.setTextOrGone(subTitleSecond.takeIf { isTablet || content.isLive() })
        subtitleDivider.setVisibleOrGone(subtitleFirst.visibility == VISIBLE && subtitleSecond.visibility == VISIBLE)

        // The metadata row collapses when none of the lock icon and the two subtitles is visible.
        val isAnySubtitleVisible = listOf(
            subtitleFirst,
            subtitleSecond,
            lockIcon
        ).any { it.visibility == VISIBLE }
        metadataContainer.setVisibleOrGone(isAnySubtitleVisible)

        seriesIcon.setSeriesIndicator(content, imagesProvider)

        if (liveBadge.setVisibleOrGone(content.isLive()).visibility == VISIBLE) {
            liveBadge.text = dictionary.getText("carousel_data_live")
        }

        // A playHead of -1 hides the bar; otherwise the progress is playHead divided by duration,
        // e.g. 30 of 120 gives 0.25.
        if (content.playHead == -1L) {
            playHead.show(false)
        } else {
            playHead.show(true)
            playHead.setProgress(content.playHead.toDouble() / content.duration)
        }

        // Each height placeholder goes GONE when its card flag is off, and the matching content
        // view is then forced gone regardless of what was decided for it above.
        val isTitleHeightGone =
            titleHeight.setInvisibleOrGone(content.isCardTitleEnabled).visibility == GONE
        if (isTitleHeightGone) videoTitleText.setGone()

        val isMetadataHeightGone =
            metadataHeight.setInvisibleOrGone(content.isCardMetadataEnabled).visibility == GONE
        if (isMetadataHeightGone) metadataContainer.setGone()

        val isSeriesHeightGone =
            seriesHeight.setInvisibleOrGone(content.isCardSeriesIndicatorEnabled).visibility == GONE
        if (isSeriesHeightGone) seriesIcon.setGone()

        // With all three sections switched off the spacer is removed; otherwise its height is
        // recomputed from what is still visible.
        if (isTitleHeightGone
            && isMetadataHeightGone
            && isSeriesHeightGone
        ) {
            contentTopSpacer.setGone()
        } else {
            adjustContentTopSpacer(binding)
        }
    }

    /**
     * Adjusts empty space under play head/Live indicator.
     * Also, helps to reduce the size of the empty space in case when title is invisible but metadata is.
     */
    private fun adjustContentTopSpacer(binding: ItemVideoComponentStandardBinding) {
        val resources = binding.root.resources
        val contentMarginTop =
            resources.getDimensionPixelOffset(R.dimen.video_card_content_margin_top)
        val metadataPaddingTop =
            resources.getDimensionPixelOffset(R.dimen.video_card_metadata_padding_top)
        val seriesPaddingTop =
            resources.getDimensionPixelOffset(R.dimen.video_card_series_indicator_padding_top)

        // The spacer shrinks only when the title is not visible, down to the margin minus the
        // padding of the first visible section below it; with a 16 px margin and 4 px metadata
        // padding it becomes 12 px. A visible title, or no visible section at all, gives 0.
        val topSpacerHeight = if (binding.videoTitleText.visibility != VISIBLE) {
            when {
                binding.metadataContainer.visibility == VISIBLE -> contentMarginTop - metadataPaddingTop
                binding.seriesIcon.visibility == VISIBLE -> contentMarginTop - seriesPaddingTop
                else -> 0
            }
        } else 0

        binding.contentTopSpacer.updateHeight(topSpacerHeight)
    }
}
