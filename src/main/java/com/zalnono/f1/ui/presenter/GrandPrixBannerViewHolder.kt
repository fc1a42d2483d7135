/*
 * Fills a Grand Prix banner from the first item of a row's rail: flag, background picture,
 * country, official title, an optional round label and the meeting period. The configuration,
 * image provider and rails repository are injected in `init` from the application component.
 * `bind` relies on that injection having run, which needs the view's application context to be a
 * `TvApplication`.
 */
package com.zalnono.f1.ui.presenter

import android.view.View
import android.view.ViewGroup

import com.zalnono.f1.TvApplication
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.dictionary.RailsRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadFlag
import com.zalnono.f1.tv.databinding.TvGrandPrixBannerViewBinding
import com.zalnono.f1.utils.Util
import com.squareup.picasso.Picasso

import javax.inject.Inject

class GrandPrixBannerViewHolder(val binding: TvGrandPrixBannerViewBinding?) :
    BaseViewHolder(binding) {

    @Inject
    lateinit var configuration: Configuration

    @Inject
    lateinit var imagesProvider: ImagesProvider

    @Inject
    lateinit var railsRepo: RailsRepo

    init {
        (view?.context?.applicationContext as? TvApplication)?.tvComponent?.inject(this)
    }

    override fun bind(item: Any?, position: Int) {
        (item as? PageListRow)?.rail?.items?.firstOrNull()?.let { meeting ->
            val binding = this.binding ?: return@let

            val countryKey = meeting.meetingCountryKey
            if (countryKey.isNullOrEmpty()) {
                // `INVISIBLE` keeps the flag's space in the layout, whereas a missing picture
                // below is removed with `GONE`.
                binding.flagImage.visibility = View.INVISIBLE
            } else {
                binding.flagImage.visibility = View.VISIBLE
                imagesProvider.loadFlag(binding.flagImage, countryKey)
            }

            if (meeting.pictureId.isNullOrEmpty()) {
                binding.cardImage.visibility = View.GONE
                binding.cardImageTint.visibility = View.GONE
            } else {
                binding.cardImage.visibility = View.VISIBLE
                binding.cardImageTint.visibility = View.VISIBLE
                // Asks the resize endpoint for a 459×200 image at quality 50, keyed by the picture
                // id.
                val url = "${configuration.imageResizeUrl}/${meeting.pictureId}?w=459&h=200&q=50"
                Picasso.get()
                    .load(url)
                    .into(binding.cardImage)
            }

            binding.countryName.text = meeting.country
            binding.meetingTitle.text = meeting.meetingOfficialName

            val marginMeetingPeriod: ViewGroup.MarginLayoutParams =
                binding.meetingPeriod.layoutParams as ViewGroup.MarginLayoutParams
            // A blank round number counts as absent here, while the flag and picture checks treat
            // only null or empty as absent.
            if (!meeting.meetingRoundNumber.isNullOrBlank()) {
                binding.line.visibility = View.VISIBLE
                marginMeetingPeriod.marginStart =
                    Util.dpToPixel(binding.root.context, 10)
                // Combines the repository's round word with the number, so a number of "5" shows
                // the word followed by " 5".
                binding.roundNumber.text =
                    "${railsRepo.round} ${meeting.meetingRoundNumber}"
            } else {
                binding.line.visibility = View.GONE
                marginMeetingPeriod.marginStart = 0
            }
            // Reassigning the params makes the view apply the changed start margin, which is 10dp
            // next to the divider line or 0 without it.
            binding.meetingPeriod.layoutParams = marginMeetingPeriod
            binding.meetingPeriod.text = meeting.meetingPeriod
        }
    }
}
