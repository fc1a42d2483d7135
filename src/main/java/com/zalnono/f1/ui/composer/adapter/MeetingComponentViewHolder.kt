/*
 * Fills one meeting tile from a ContentItem. The poster is loaded at the view's laid-out size only
 * when the item has a picture id. Title, country name and period are copied as text. The flag and
 * the round number are shown or hidden depending on whether their values are present. bind only
 * forwards to bindContent, which does all the work on the binding in one pass.
 */
package com.zalnono.f1.ui.composer.adapter

import android.view.View
import com.zalnono.f1.databinding.ItemVideoComponentMeetingBinding
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadFlag
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.ui.composer.adapter.viewHolder.loadImageOnLayoutDimensions

class MeetingComponentViewHolder(
    private val binding: ItemVideoComponentMeetingBinding,
    private val imagesProvider: ImagesProvider,
    private val isTablet: Boolean,
    private val dictionary: DictionaryRepo
) : ContentItemViewHolder(binding.root) {

    override fun bind(content: ContentItem) {
        bindContent(content)
    }

    private fun bindContent(content: ContentItem) {
        with(binding) {
            val posterImage = content.pictureId
            posterImage
                ?.let {
                    // this.posterImage is the binding's image view, while the bare posterImage is
                    // the local picture id that shadows it inside with.
                    imagesProvider.loadImageOnLayoutDimensions(this.posterImage, it)
                }
            videoTitleText.text = content.title
            countryName.text = content.meetingCountryName
            flagImage.run {
                val countryKey = content.meetingCountryKey
                if (!countryKey.isNullOrEmpty()) {
                    visibility = View.VISIBLE
                    imagesProvider.loadFlag(this, countryKey)
                } else {
                    // INVISIBLE still reserves the flag's space, unlike the GONE used for the
                    // round number and its divider below.
                    visibility = View.INVISIBLE
                }
            }
            content.meetingRoundNumber.run {
                if (!this.isNullOrEmpty()) {
                    roundNumber.visibility = View.VISIBLE
                    // For round "5" this gives "R5" on phones; on tablets it gives the
                    // dictionary's "round" text, a space, then "5".
                    roundNumber.text = this.getRoundNumber(isTablet, dictionary)
                    roundNumberDivider.visibility = View.VISIBLE
                } else {
                    roundNumber.visibility = View.GONE
                    roundNumberDivider.visibility = View.GONE
                }
            }
            meetingPeriod.text = content.meetingPeriod
        }
    }
}
