/*
 * Binds a large meeting card: image, location name, country flag, round label, period and title,
 * all from one ContentItem. The guidelines are aligned once, when the holder is created, with the
 * tablet or mobile split, the same way as in the large launcher. Each optional field sets its
 * visibility on both branches, so a recycled holder never keeps a shown or hidden state from an
 * earlier item.
 */
package com.zalnono.f1.ui.browse.adapter

import android.view.View
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadFlag
import com.zalnono.f1.interactors.images.loadImageOnLayoutDimensions
import com.zalnono.f1.mobile.databinding.ItemVideoGpLargeBinding
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.ui.widget.ColumnLayout
import java.util.Locale

class GridMeetingLargeViewHolder(
    private val binding: ItemVideoGpLargeBinding,
    private val imagesProvider: ImagesProvider,
    private val dictionary: DictionaryRepo,
    private val isTablet: Boolean,
    private val columnLayout: () -> ColumnLayout?
) : ContentItemViewHolder(binding.root) {

    init {
        columnLayout()?.let {
            if (isTablet) {
                binding.toAlignment().alignTabletWith(it)
            } else {
                binding.toAlignment().alignMobileWith(it)
            }
        }
    }

    override fun bind(content: ContentItem) = with(binding) {
        content.pictureId?.let { imagesProvider.loadImageOnLayoutDimensions(image, it) }

        val meetingCountryKey = content.meetingCountryKey
        countryName.text = content.meetingLocationName

        // INVISIBLE rather than GONE keeps the flag's space, so the layout does not shift when the
        // country key is null or empty.
        if (meetingCountryKey.isNullOrEmpty()) {
            flagImage.visibility = View.INVISIBLE
        } else {
            flagImage.visibility = View.VISIBLE
            imagesProvider.loadFlag(flagImage, meetingCountryKey)
        }

        val roundNumber = content.meetingRoundNumber
        // The round text and its line are hidden or shown together.
        if (roundNumber.isNullOrEmpty()) {
            metadata.roundNumber.visibility = View.GONE
            metadata.roundNumberLine.visibility = View.GONE
        } else {
            // E.g. the dictionary text for "round" with roundNumber "5" gives that text, one
            // space, then 5.
            metadata.roundNumber.text = String.format(Locale.US, "%s %s", dictionary.getText("round"), roundNumber)
            metadata.roundNumber.visibility = View.VISIBLE
            metadata.roundNumberLine.visibility = View.VISIBLE
        }

        metadata.meetingPeriod.text = content.meetingPeriod

        subtitle.text = content.title
    }
}
