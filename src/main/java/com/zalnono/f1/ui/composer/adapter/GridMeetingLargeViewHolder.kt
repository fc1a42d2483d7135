/*
 * Large meeting card. At construction it aligns its guidelines to the column layout on tablet or
 * mobile spans. Bind loads the picture, shows the country name and the flag, builds the round
 * label from dictionary text, and fills the meeting period and subtitle. Hidden elements differ in
 * how they hide: a missing flag keeps its space, while a missing round removes the label and its
 * line from the layout.
 */
package com.zalnono.f1.ui.composer.adapter

import android.view.View
import com.zalnono.f1.databinding.ItemVideoGpLargeBinding
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadFlag
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.ui.composer.adapter.viewHolder.loadImageOnLayoutDimensions
import com.zalnono.f1.ui.composer.views.ColumnLayout
import java.util.Locale

class GridMeetingLargeViewHolder(
    private val binding: ItemVideoGpLargeBinding,
    private val imagesProvider: ImagesProvider,
    private val dictionary: DictionaryRepo,
    private val isTablet: Boolean,
    private val columnLayout: () -> ColumnLayout?
) : ContentItemViewHolder(binding.root) {

    /**
     * Runs once per holder; a null layout leaves the XML guideline positions in place.
     */
    init {
        columnLayout.invoke()?.let {
            if (isTablet) {
                binding.toAlignment().alignTabletWith(it)
            } else {
                binding.toAlignment().alignMobileWith(it)
            }
        }
    }

    override fun bind(content: ContentItem) {
        with(binding) {
            content.pictureId?.let {
                imagesProvider.loadImageOnLayoutDimensions(
                    image,
                    it
                )
            }
            // meeting details
            val countryKey = content.meetingCountryKey
            countryName.setText(content.meetingCountryName)
            // flag image
            with(flagImage) {
                // INVISIBLE rather than GONE keeps the flag's space, so the country name does not
                // move when there is no key.
                if (countryKey.isNullOrEmpty()) {
                    visibility = View.INVISIBLE
                } else {
                    visibility = View.VISIBLE
                    imagesProvider.loadFlag(
                        this, countryKey
                    )
                }
            }

            // A null or empty round number hides both the label and its line; otherwise both are
            // shown again, which is needed because a recycled holder may have hidden them.
            content.meetingRoundNumber.let {
                if (it.isNullOrEmpty()) {
                    metadata.roundNumber.visibility = View.GONE
                    metadata.roundNumberLine.visibility = View.GONE
                } else {
                    // Joins the dictionary text for the key "round" and the number with a space,
                    // for example "Round" and "5" give "Round 5"; Locale.US fixes the formatting
                    // whatever the device locale.
                    val roundText = String.format(
                        Locale.US, "%s %s", dictionary.getText("round"), it
                    )
                    metadata.roundNumber.text = roundText
                    metadata.roundNumber.visibility = View.VISIBLE
                    metadata.roundNumberLine.visibility = View.VISIBLE
                }
            }

            metadata.meetingPeriod.text = content.meetingPeriod
            // The subtitle view shows the item title, while the country name acts as the heading.
            subtitle.text = content.title
        }
    }
}
