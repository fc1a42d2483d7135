/*
 * Binds a content item describing a race meeting into a small grid card: the background picture,
 * country name with flag, round label, meeting period and title. The constructor aligns the card
 * with the column layout once, if one is available. bind then fills every view from the item, so
 * all per-item state lives in the binding views.
 */
package com.zalnono.f1.ui.composer.adapter

import android.view.View
import com.zalnono.f1.databinding.ItemVideoGpSmallBinding
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadFlag
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.ui.composer.adapter.viewHolder.loadImageOnLayoutDimensions
import com.zalnono.f1.ui.composer.views.ColumnLayout
import java.util.Locale

class GridMeetingSmallViewHolder(
  private val binding: ItemVideoGpSmallBinding,
  private val imagesProvider: ImagesProvider,
  private val dictionary: DictionaryRepo,
  columnLayout: () -> ColumnLayout?
) : ContentItemViewHolder(binding.root) {

  init {
    // The layout supplier is called only here and is not kept; a null result leaves the card
    // unaligned.
    columnLayout()?.let { binding.toAlignment(true).alignMobileWith(it) }
  }

  override fun bind(item: ContentItem): Any = bindContent(item)

  private fun bindContent(
    content: ContentItem
  ) {
    content.pictureId?.let {
      imagesProvider.loadImageOnLayoutDimensions(imageView = binding.image, pictureId = it)
    }

    val country = content.meetingCountryName
    val flagCode = content.meetingCountryKey

    // Country: Text
    binding.countryName.text = country

    // Flag
    with(binding.flagImage) {
      // A missing or empty flag code hides the flag with INVISIBLE rather than GONE, so the flag
      // still takes up its space in the layout.
      if (flagCode.isNullOrEmpty()) {
        visibility = View.INVISIBLE
      } else {
        visibility = View.VISIBLE
        imagesProvider.loadFlag(
          target = this,
          flagCode = flagCode
        )
      }
    }

    // Round
    with(binding.metadata) {
      content.meetingRoundNumber
        .takeUnless { it.isNullOrEmpty() }
        ?.let { round ->
          val roundBase = String.format(Locale.US, "%s %s", dictionary.getText("round"), round)
          roundNumber.text = roundBase
          roundNumber.visibility = View.VISIBLE
          roundNumberLine.visibility = View.VISIBLE
        }
        ?: run {
          roundNumber.visibility = View.INVISIBLE
          roundNumberLine.visibility = View.INVISIBLE
        }
    }

    // Date
    with(binding.metadata) {
      meetingPeriod.text = content.meetingPeriod
    }

    binding.subTitle.text = content.title
  }
}
