/*
 * Fills a standard video card from one content item: poster, title, lock icon, subtitles, series
 * icon, live badge and watch progress. bindContent sets each block's visibility from the item. It
 * then applies the card's title, metadata and series flags, which can hide blocks that were just
 * shown. Last, it sizes the top spacer from the final visibility. Several steps read visibility
 * set by earlier steps, so the order of steps matters.
 */
package com.zalnono.f1.ui.composer.adapter

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.zalnono.f1.R
import com.zalnono.f1.databinding.ItemVideoComponentStandardBinding
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImageType
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadByType
import com.zalnono.f1.interactors.images.loadSeries
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.getTranslatedCardSubtitles
import com.zalnono.f1.model.isLive
import com.zalnono.f1.ui.applyVisibilityOn
import com.zalnono.f1.ui.composer.adapter.viewHolder.loadImageOnLayoutDimensions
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
    private val dictionary: DictionaryRepo,
) :
    ContentItemViewHolder(binding.root) {
    override fun bind(item: ContentItem) {
        bindContent(item)
    }

    fun bindContent(content: ContentItem) {
        binding.apply {
            content.pictureId?.let { imagesProvider.loadImageOnLayoutDimensions(posterImage, it) }
            setTextOrGone(videoTitleText, content.uiMainTitle)

            // The lock image is loaded only when the icon ends up visible, and the divider's
            // visibility is tied to the lock icon's.
            lockIcon.setVisibleOrGone(content.isLocked)
                .applyVisibilityOn(lockIconDivider)
                .takeIf { it.isVisible }
                ?.let {
                    imagesProvider.loadByType(lockIcon, ImageType.LOCK_REDESIGN)
                }

            val (firstSubtitle, secondSubtitle) = getTranslatedCardSubtitles(content, translator)

            // Live items never show the first subtitle. When it ends up gone, the lock divider is
            // hidden too, because nothing follows the lock to separate.
            setTextOrGone(
                subtitleFirst,
                firstSubtitle.takeIf { !content.isLive() },
            ).takeIf { it.isGone }
                ?.run {
                    lockIconDivider.setGone()
                }

            // The second subtitle appears only on tablets or for live content.
            setTextOrGone(
                subtitleSecond,
                secondSubtitle.takeIf { isTablet || content.isLive() }
            )

            // The divider is shown only when both subtitles are visible, so it must run after both
            // setTextOrGone calls.
            subtitleDivider.setVisibleOrGone(
                subtitleFirst.isVisible && subtitleSecond.isVisible
            )

            metadataContainer.setVisibleOrGone(
                listOf(
                    subtitleFirst,
                    subtitleSecond,
                    lockIcon,
                ).any { it.isVisible },
            )

            // When the series indicator is disabled, series becomes empty and the blank check
            // below hides the icon.
            val series = content.seriesShortName
                .takeIf { content.isCardSeriesIndicatorEnabled }.orEmpty()

            seriesIcon.setVisibleOrGone(
                series.isNotBlank()
            ).apply {
                if (isVisible) {
                    // The series name is suffixed before loading, for example "F2" becomes
                    // "F2REDESIGN".
                    imagesProvider.loadSeries(
                        seriesIcon,
                        "${series}REDESIGN",
                        false,
                    )
                }
            }

            liveBadge.setVisibleOrGone(
                content.isLive(),
            ).takeIf {
                it.isVisible
            }?.let {
                liveBadge.setText(dictionary.getText("carousel_data_live"))
            }

            // A playHead of -1 means there is no progress bar. Otherwise progress is the fraction
            // watched, with duration promoted to Double: a playHead of 30 with a duration of 120
            // gives 0.25.
            if (content.playHead == -1L) {
                this.playHead.show(false)
            } else {
                this.playHead.show(true)
                this.playHead.setProgress(content.playHead.toDouble() / content.duration)
            }

            // These flags run after the visibility logic above, so a disabled block stays gone
            // even if its content would show it. For example, metadataContainer is forced gone
            // here even when subtitles made it visible.
            titleHeight.setInvisibleOrGone(content.isCardTitleEnabled)
                .takeIf { it.isGone }
                ?.let { videoTitleText.setGone() }

            metadataHeight.setInvisibleOrGone(content.isCardMetadataEnabled)
                .takeIf { it.isGone }
                ?.let { metadataContainer.setGone() }

            seriesHeight.setInvisibleOrGone(content.isCardSeriesIndicatorEnabled)
                .takeIf {
                    it.isGone
                }
                ?.let {
                    seriesIcon.setGone()
                }

            // The spacer is only needed while at least one block is enabled.
            if (titleHeight.isGone && metadataHeight.isGone && seriesHeight.isGone) {
                contentTopSpacer.setGone()
            } else {
                adjustContentTopSpacer(this)
            }
        }
    }

    // When the title is hidden, the spacer compensates for the top padding of the first visible block below it.
    private fun adjustContentTopSpacer(binding: ItemVideoComponentStandardBinding) =
        with(binding) {
            val res = root.resources
            val defaultMarginTop = res.getDimensionPixelOffset(R.dimen.video_card_content_margin_top)
            val metadataContainerPaddingTop = res.getDimensionPixelOffset(R.dimen.video_card_metadata_padding_top)
            val seriesIndicatorPaddingTop = res.getDimensionPixelOffset(R.dimen.video_card_series_indicator_padding_top)

            // The first visible block wins in top-to-bottom order. For example, with a 16px margin
            // and 6px metadata padding and the title hidden, the spacer is 10px. With a visible
            // title no extra space is added.
            val adjustedHeight = when {
                videoTitleText.isVisible -> 0
                metadataContainer.isVisible -> defaultMarginTop - metadataContainerPaddingTop
                seriesIcon.isVisible -> defaultMarginTop - seriesIndicatorPaddingTop
                else -> 0
            }
            contentTopSpacer.updateHeight(adjustedHeight)
        }
}
