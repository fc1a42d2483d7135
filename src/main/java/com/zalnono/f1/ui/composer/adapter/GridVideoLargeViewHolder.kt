/*
 * Binds a content item into a large video card with picture, series indicator, title and subtitle,
 * live badge, metadata row and watch progress bar. Alignment with the column layout happens once
 * in the constructor, using the tablet or mobile variant depending on isTablet. bind then sets
 * every view from the item each time and hides the parts the item lacks.
 */
package com.zalnono.f1.ui.composer.adapter

import android.view.View
import androidx.core.view.isVisible
import com.zalnono.f1.databinding.ItemVideoLargeBinding
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadSeries
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.getTranslatedCardSubtitles
import com.zalnono.f1.model.isLive
import com.zalnono.f1.ui.composer.adapter.viewHolder.loadImageOnLayoutDimensions
import com.zalnono.f1.ui.composer.views.ColumnLayout
import com.zalnono.f1.ui.setTextOrGone
import com.zalnono.f1.ui.setVisibleOrGone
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
    columnLayout()?.let {
      when (isTablet) {
        true -> binding.toAlignment().alignTabletWith(it)
        else -> binding.toAlignment().alignMobileWith(it)
      }
    }
  }

  override fun bind(item: ContentItem): Any = bindContent(item)

  private fun bindContent(
    content: ContentItem
  ) {
    imagesProvider.loadImageOnLayoutDimensions(
      imageView = binding.image,
      pictureId = content.pictureId ?: ""
    )

    val seriesIndicatorKey = when (content.isCardSeriesIndicatorEnabled) {
      // With the indicator enabled, a seriesShortName of "F2" gives the key "F2REDESIGN".
      // Otherwise the key is empty, which hides the indicator below and skips loading it.
      true -> "${content.seriesShortName}REDESIGN"
      else -> null
    }.orEmpty()
    if (binding.seriesIndicator
        .setVisibleOrGone(seriesIndicatorKey.isNotBlank())
        .visibility == View.VISIBLE
    ) {
      imagesProvider.loadSeries(binding.seriesIndicator, seriesIndicatorKey, false)
    }

    binding.title.setTextOrGone(content.uiMainTitle)
    binding.subtitle.setTextOrGone(content.shortDescription)
    // This view exists only in some layout variants, so it can be null. The check must run after
    // both setTextOrGone calls because it reads their visibility.
    binding.mobileTitleAndSubtitleBottom?.let {
      it.setVisibleOrGone(
          binding.title.isVisible || binding.subtitle.isVisible
          )
    }

    binding.liveBadge.apply {
      if (content.isLive) setText(dictionary.getText("carousel_data_live"))
      visibility = content.isLive.toVisibleOrGone()
    }

    val (duration, subtitle) = content.getTranslatedCardSubtitles(
      contentTranslator = contentTranslator
    )

    binding.metadata.applyMetadata(
      isLocked = content.isLocked,
      duration = duration.takeUnless { content.isLive },
      subheader = subtitle
    )

    // A playHead of -1 hides the progress bar. Otherwise progress is the watched fraction: for
    // example, playHead 300 with duration 1200 gives 0.25.
    if (content.playHead == -1L) {
      binding.playHead.show(show = false)
    } else {
      binding.playHead.apply {
        show(show = true)

        val progress = content.playHead.toDouble() / content.duration
        binding.playHead.setProgress(progress)
      }
    }
  }

}
