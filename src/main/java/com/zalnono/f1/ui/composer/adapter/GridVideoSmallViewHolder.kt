/*
 * Binds a content item into a small video card: picture, title, metadata row, series icon,
 * progress bar and live badge. Alignment with the column layout, if one is supplied, runs once at
 * construction. Launcher and show items count as portrait tiles and lose the metadata row and
 * series icon, while other items can show both. bind returns the live badge view after setting its
 * visibility.
 */
package com.zalnono.f1.ui.composer.adapter

import android.view.View
import com.zalnono.f1.databinding.ItemVideoSmallBinding
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadSeries
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.getTranslatedCardSubtitles
import com.zalnono.f1.model.isLive
import com.zalnono.f1.model.isShow
import com.zalnono.f1.model.objectTypeIs
import com.zalnono.f1.ui.composer.adapter.viewHolder.loadImageOnLayoutDimensions
import com.zalnono.f1.ui.composer.views.ColumnLayout
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.setVisibleOrGone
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
    columnLayout()?.let {
      binding.toAlignment(true).alignMobileWith(it)
    }
  }

  override fun bind(item: ContentItem): View {
    // Image
    item.pictureId?.let {
      imagesProvider.loadImageOnLayoutDimensions(
        imageView = binding.image,
        pictureId = it
      )
    }

    // Title
    binding.title.text = item.uiMainTitle

    // Bottom metadata (lock, duration, subtitle)
    val (duration, subtitle) = item.getTranslatedCardSubtitles(
      contentTranslator = contentTranslator
    )

    // Exactly one of duration and subheader is passed: the duration for items that are not live,
    // and the subtitle for live ones.
    binding.metadata.applyMetadata(
      isLocked = item.isLocked,
      duration = duration.takeUnless { item.isLive },
      subheader = subtitle.takeIf { item.isLive }
    )

    // Series indicator
    val isPortraitTile = item.objectTypeIs("LAUNCHER") || item.isShow()
    val isBaseNoSeries = !isPortraitTile
    // For portrait tiles this hides the whole metadata row, so the values just applied above are
    // not shown.
    binding.metadata.root.setVisibleOrGone(isBaseNoSeries)

    if (isBaseNoSeries) {
      val seriesIndicatorKey = when (item.isCardSeriesIndicatorEnabled) {
        true -> "${item.seriesShortName}REDESIGN"
        else -> null
      }.orEmpty()

      if (binding.seriesIcon
          .setVisibleOrGone(seriesIndicatorKey.isNotBlank())
          .visibility == View.VISIBLE
      ) {
        imagesProvider.loadSeries(binding.seriesIcon, seriesIndicatorKey, false)
      }
    } else {
      // Portrait tiles never show the series icon, even when the item enables the indicator.
      binding.seriesIcon.setGone()
    }

    if (item.playHead == -1L) {
      binding.playHead.show(show = false)
    } else {
      binding.playHead.apply {
        show(show = true)

        val progress = item.playHead.toDouble() / item.duration
        binding.playHead.setProgress(progress)
      }
    }

    // Live badge
    return binding.liveBadge
      .setVisibleOrGone(item.isLive)
      .apply {
        if (visibility == View.VISIBLE) binding.liveBadge.setText(dictionary.getText("carousel_data_live"))
      }
  }
}
