/*
 * Binds a meeting component card with the poster, title, location name, country flag, an optional
 * round label and the meeting period. Each bind sets every visibility in both branches, so views
 * reused for a different item show only that item's data. isTablet is used only to format the
 * round label.
 */
package com.zalnono.f1.ui.browse.adapter

import android.view.View
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadFlag
import com.zalnono.f1.interactors.images.loadImageOnLayoutDimensions
import com.zalnono.f1.mobile.databinding.ItemVideoComponentMeetingBinding
import com.zalnono.f1.model.ContentItem

class MeetingComponentViewHolder(
    private val binding: ItemVideoComponentMeetingBinding,
    private val imagesProvider: ImagesProvider,
    private val isTablet: Boolean,
    private val dictionary: DictionaryRepo
) : ContentItemViewHolder(binding.root) {

    override fun bind(content: ContentItem) {
        val posterImage = binding.posterImage
        val pictureId = content.pictureId
        if (pictureId != null) {
            imagesProvider.loadImageOnLayoutDimensions(posterImage, pictureId)
        }
        binding.videoTitleText.text = content.title
        binding.countryName.text = content.meetingLocationName
        binding.flagImage.run {
            val countryKey = content.meetingCountryKey
            // A missing or empty country key keeps the flag's space with INVISIBLE and skips the
            // flag load.
            if (countryKey.isNullOrEmpty()) {
                visibility = View.INVISIBLE
            } else {
                visibility = View.VISIBLE
                imagesProvider.loadFlag(this, countryKey)
            }
        }

        content.meetingRoundNumber?.let {
            if (it.isNotEmpty()) {
                binding.roundNumber.visibility = View.VISIBLE
                // The label text comes from getRoundNumber, which receives isTablet and the
                // dictionary, so its wording can differ between form factors.
                binding.roundNumber.text = it.getRoundNumber(isTablet, dictionary)
                binding.roundNumberDivider.visibility = View.VISIBLE
            } else {
                // Here the label and divider are GONE and give up their space, unlike the
                // INVISIBLE used for the flag.
                binding.roundNumber.visibility = View.GONE
                binding.roundNumberDivider.visibility = View.GONE
            }
        } ?: run {
            binding.roundNumber.visibility = View.GONE
            binding.roundNumberDivider.visibility = View.GONE
        }
        binding.meetingPeriod.text = content.meetingPeriod
    }
}
