/*
 * Binds a Grand Prix meeting ContentItem into the vertical selector card. It differs from the
 * horizontal holder in two ways: the round label does not depend on device type, and the title's
 * width follows the country info block. The flag and round label switch to INVISIBLE when their
 * values are null or empty, so their space stays reserved.
 */
package com.zalnono.f1.ui.composer.adapter

import android.view.View
import com.zalnono.f1.databinding.ItemVideoComponentGpSelectorVerticalBinding
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImageShape
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadPoster
import com.zalnono.f1.interactors.images.loadFlag
import com.zalnono.f1.model.ContentItem
import java.util.Locale

class GrandPrixSelectorComponentVerticalViewHolder(private val binding: ItemVideoComponentGpSelectorVerticalBinding,
                                                   private val imagesProvider: ImagesProvider,
                                                   private val imageShape: ImageShape,
                                                   private val dictionary : DictionaryRepo
                                                     ) : ContentItemViewHolder(binding.root) {

    override fun bind(content: ContentItem) {

        content.pictureId?.let { imagesProvider.loadPoster(binding.posterImage, it, imageShape) }
        val countryName = content.meetingLocationName
        val countryCode = content.meetingCountryKey
        binding.countryName.text = countryName

        // Visibility is set on both branches so a recycled holder does not keep the previous
        // item's flag state.
        if(countryCode.isNullOrEmpty()) {
            binding.flagImage.visibility = View.INVISIBLE
        } else {
            binding.flagImage.visibility = View.VISIBLE
            imagesProvider.loadFlag(binding.flagImage, countryCode)
        }

        val round = content.meetingRoundNumber
        if (round.isNullOrEmpty()){
            binding.roundNumber.visibility = View.INVISIBLE
        } else{
            binding.roundNumber.visibility = View.VISIBLE
            // With a dictionary text of "Round" and a round of "3", this gives "Round 3";
            // Locale.US keeps the formatting fixed.
            binding.roundNumber.text = String.format(Locale.US, "%s %s",
                dictionary.getText("round"), round)
        }

        binding.meetingPeriod.text = content.meetingPeriod
        // TextView.setWidth pins the title to countryInfoLayout's current pixel width, read at
        // bind time, so the title wraps at the width of the country row.
        binding.videoTitleText.width = binding.countryInfoLayout.width
        binding.videoTitleText.text = content.title
    }
}
