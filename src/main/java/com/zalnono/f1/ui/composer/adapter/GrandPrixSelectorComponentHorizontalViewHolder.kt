/*
 * Binds a Grand Prix meeting ContentItem into the horizontal selector card: poster, title,
 * location, period, country flag and, on tablets only, a localized round label. The flag and round
 * views get their visibility set on both branches, so a recycled holder never keeps the previous
 * item's visibility for them. Both use INVISIBLE rather than GONE, so their space stays reserved
 * in the layout.
 */
package com.zalnono.f1.ui.composer.adapter

import android.view.View
import com.zalnono.f1.databinding.ItemVideoComponentGpSelectorHorizontalBinding
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImageShape
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadPoster
import com.zalnono.f1.interactors.images.loadFlag
import com.zalnono.f1.model.ContentItem
import java.util.Locale

class GrandPrixSelectorComponentHorizontalViewHolder(private val binding: ItemVideoComponentGpSelectorHorizontalBinding,
                                                     private val imagesProvider: ImagesProvider,
                                                     private val imageShape: ImageShape,
                                                     private val isTablet: Boolean,
                                                     private val dictionary : DictionaryRepo
                                                     ) : ContentItemViewHolder(binding.root) {

    override fun bind(content: ContentItem) {

        // The poster is requested only when pictureId is non-null, using the shape passed in at
        // construction.
        content.pictureId?.let { imagesProvider.loadPoster(binding.posterImage, it, imageShape) }
        binding.videoTitleText.text = content.title
        binding.countryName.text = content.meetingLocationName
        binding.meetingPeriod.text = content.meetingPeriod
        val countryCode = content.meetingCountryKey

        // Null and empty country keys both hide the flag without any call to loadFlag.
        if(countryCode.isNullOrEmpty()) {
            binding.flagImage.visibility = View.INVISIBLE
        } else{
            binding.flagImage.visibility = View.VISIBLE
            imagesProvider.loadFlag(binding.flagImage, countryCode)
        }

        // On phones the round label is always hidden, whatever meetingRoundNumber holds.
        if(!isTablet){
            binding.roundNumber.visibility = View.INVISIBLE
        }
        else{
            val round = content.meetingRoundNumber
            if (round.isNullOrEmpty()){
                binding.roundNumber.visibility = View.INVISIBLE
            } else{
                binding.roundNumber.visibility = View.VISIBLE
                // Locale.US fixes the formatting; if the dictionary text for "round" is "Round"
                // and round is "7", the label reads "Round 7".
                binding.roundNumber.text = String.format(Locale.US, "%s %s",
                    dictionary.getText("round"), round)
            }
        }
    }
}
