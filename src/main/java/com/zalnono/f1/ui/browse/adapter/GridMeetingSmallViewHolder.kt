/*
 * Binds a small grid card for a race meeting: the picture, the location name with its country
 * flag, an optional round label, the meeting period and the title. The column alignment is applied
 * once when the holder is built. Then bind fills every view from one ContentItem and sets
 * visibility in both branches, so a recycled holder never keeps the state of its previous item.
 */
package com.zalnono.f1.ui.browse.adapter

import android.view.View
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadFlag
import com.zalnono.f1.interactors.images.loadImageOnLayoutDimensions
import com.zalnono.f1.mobile.databinding.ItemVideoGpSmallBinding
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.ui.widget.ColumnLayout
import java.util.Locale

class GridMeetingSmallViewHolder(
    private val binding: ItemVideoGpSmallBinding,
    private val imagesProvider: ImagesProvider,
    private val dictionary: DictionaryRepo,
    columnLayout: () -> ColumnLayout?
) : ContentItemViewHolder(binding.root) {

    init {
        // The column layout provider is called only here, so the alignment stays fixed for the
        // holder's lifetime, and a null layout leaves the default alignment in place.
        columnLayout()?.also { binding.toAlignment(true).alignMobileWith(it) }
    }

    override fun bind(content: ContentItem) = binding.run {
        content.pictureId?.let {
            imagesProvider.loadImageOnLayoutDimensions(image, it)
        }

        val meetingCountryName = content.meetingLocationName
        val meetingCountryKey = content.meetingCountryKey
        countryName.text = meetingCountryName
        flagImage.run {

            // INVISIBLE rather than GONE keeps the flag's space, so the country name stays in
            // place when there is no country key.
            if (meetingCountryKey.isNullOrEmpty()) {
                visibility = View.INVISIBLE
            } else {
                visibility = View.VISIBLE
                imagesProvider.loadFlag(this, meetingCountryKey)
            }
        }

        content.meetingRoundNumber?.let {
            if (it.isNotEmpty()) {
                // Locale.US keeps the formatting independent of the device locale; e.g. a
                // dictionary text of "Round" and a number "5" give "Round 5".
                metadata.roundNumber.text = String.format(
                    Locale.US,
                    "%s %s",
                    dictionary.getText("round"),
                    it
                )
                metadata.roundNumber.visibility = View.VISIBLE
                metadata.roundNumberLine.visibility = View.VISIBLE
            } else {
                metadata.roundNumber.visibility = View.INVISIBLE
                metadata.roundNumberLine.visibility = View.INVISIBLE
            }
        } ?: run {
            metadata.roundNumber.visibility = View.INVISIBLE
            metadata.roundNumberLine.visibility = View.INVISIBLE
        }
        metadata.meetingPeriod.text = content.meetingPeriod
        subTitle.text = content.title
    }
}
