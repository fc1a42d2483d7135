/*
 * Renders one driver row in a channel list, using Holder's selection constants and last-bind
 * state. Each bind first sets the team radio icon's visibility. It then returns early when index,
 * selection type and candidate flag equal the last bind. Otherwise it picks icon, background and
 * text colours for the selection type, fills in racing number, title and team colour, records the
 * new state and updates the candidate animation.
 */
package com.zalnono.f1.ui.player

import android.view.View

import com.zalnono.f1.interactors.playback.ChannelInfo
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.TvDriversListItemBinding

class DriverChannelHolder(val binding: TvDriversListItemBinding) : Holder(binding) {

    override fun bind(channel: ChannelInfo, index: Int, selectionType: Int, candidate: Boolean, teamRadioActive: Boolean) {
        // Set before the early return, so a team radio change still shows on a row whose selection
        // has not changed.
        binding.icon.visibility = if (teamRadioActive) View.VISIBLE else View.INVISIBLE
        // A skipped bind also leaves racing number, title and team colour untouched, because they
        // are only set further down.
        if (isNoChanges(index, selectionType, candidate)) return

        when (selectionType) {
            ACTIVE -> {
                binding.icon.setImageResource(R.drawable.ic_team_radio_tv_pointed)
                binding.layout.setBackgroundResource(R.drawable.background_channel_active)
                binding.racingNumber.setTextColor(blackColor)
                binding.title.setTextColor(blackColor)
            }
            POINTED -> {
                binding.icon.setImageResource(R.drawable.ic_team_radio_tv_active)
                binding.layout.setBackgroundResource(R.drawable.background_channel_pointed)
                binding.racingNumber.setTextColor(whiteColor)
                binding.title.setTextColor(whiteColor)
            }
            DISABLED -> {
                // Resource id 0 clears the icon image.
                binding.icon.setImageResource(0)
                binding.layout.setBackgroundResource(android.R.color.transparent)
                binding.racingNumber.setTextColor(greyColor)
                binding.title.setTextColor(greyColor)
            }
            else -> {
                // UNDEFINED, ORDINARY and any other value land here: no icon, transparent
                // background, silver text.
                binding.icon.setImageResource(0)
                binding.layout.setBackgroundResource(android.R.color.transparent)
                binding.racingNumber.setTextColor(silverColor)
                binding.title.setTextColor(silverColor)
            }
        }
        binding.racingNumber.text = channel.racingNumber.toString()
        binding.title.text = channel.title
        binding.teamColorLine.setBackgroundColor(channel.teamColor)

        // Stored only after restyling, so the next isNoChanges compares against what is on screen;
        // candidate is stored inside setupAnimation instead.
        this.index = index
        this.selectionType = selectionType

        setupAnimation(candidate, binding.layout)
    }
}
