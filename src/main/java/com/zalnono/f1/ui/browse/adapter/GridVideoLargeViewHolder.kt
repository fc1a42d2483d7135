/*
 * Binds a large video card: picture, series indicator, title and subtitle, a live badge, the
 * metadata row and a watch-progress bar. Alignment to the column layout is done once at
 * construction, using the tablet or mobile variant according to isTablet. The badge and the
 * metadata row both depend on isLive, so a live item shows the badge and drops the
 * country-or-round part before the pipe.
 */
package com.zalnono.f1.ui.browse.adapter

import androidx.core.view.isVisible
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadImageOnLayoutDimensions
import com.zalnono.f1.mobile.databinding.ItemVideoLargeBinding
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.getTranslatedCardSubtitles
import com.zalnono.f1.model.isLive
import com.zalnono.f1.ui.setTextOrGone
import com.zalnono.f1.ui.setVisibleOrGone
import com.zalnono.f1.ui.widget.ColumnLayout
import com.zalnono.f1.utils.ContentTranslator
import com.zalnono.f1.utils.toVisibleOrGone

class GridVideoLargeViewHolder(
    private val binding: ItemVideoLargeBinding,
    private val imagesProvider: ImagesProvider,
    private val dictionary: DictionaryRepo,
    private val contentTranslator: ContentTranslator,
    private val isTablet: Boolean,
    private val columnLayout: () -> ColumnLayout?
) : ContentItemViewHolder(binding.root) {

    init {
        columnLayout()?.also {
            if (isTablet) binding.toAlignment().alignTabletWith(it)
            else binding.toAlignment().alignMobileWith(it)
        }
    }

    override fun bind(content: ContentItem) = binding.run {
        imagesProvider.loadImageOnLayoutDimensions(image, content.pictureId ?: "")

        seriesIndicator.setSeriesIndicator(content, imagesProvider)

        title.setTextOrGone(content.uiMainTitle)
        subtitle.setTextOrGone(content.shortDescription)

        // This view exists only in some layout variants, hence the safe call. It hides when both
        // title and subtitle were just set to gone, so it must run after those two lines.
        mobileTitleAndSubtitleBottom
            ?.setVisibleOrGone(title.isVisible || subtitle.isVisible)

        liveBadge.run {
            val live = content.isLive()
            // The text is looked up only for live items, and the visibility line below hides the
            // badge otherwise.
            if (live) liveBadge.text = dictionary.getText("carousel_data_live")
            visibility = live.toVisibleOrGone()
        }

        val (countryOrRound, seasonAndDate) = content.getTranslatedCardSubtitles(contentTranslator)
        metadata.applyMetadata(
            isLocked = content.isLocked,
            subtitleBeforePipe = countryOrRound.takeUnless { content.isLive() },
            subtitleAfterPipe = seasonAndDate
        )

        // A play head of -1 hides the bar. Otherwise progress is the watched fraction; e.g. a play
        // head of 300 with a duration of 1200 gives 0.25.
        if (content.playHead == -1L) {
            binding.playHead.show(false)
        } else {
            binding.playHead.show(true)
            val progress: Double = content.playHead.toDouble() / content.duration
            binding.playHead.setProgress(progress)
        }
    }
}
