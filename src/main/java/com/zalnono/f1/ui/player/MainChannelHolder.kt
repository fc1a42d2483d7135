/*
 * Binds one channel row of the TV switcher. bind sets the background, title colour, font and icon
 * from the selection type, then records index and selectionType. It returns at once when
 * isNoChanges, given the new index, selection type and candidate flag, reports no change. In that
 * case the views and stored values keep those of the last full bind.
 */
package com.zalnono.f1.ui.player

import androidx.annotation.DrawableRes

import com.zalnono.f1.interactors.playback.ChannelInfo
import com.zalnono.f1.model.PrimaryChannelType
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.TvChannelListItemBinding

/**
 * isLive is fixed per holder and only affects the icons chosen in iconFor.
 */
class MainChannelHolder(
    val binding: TvChannelListItemBinding,
    private val isLive: Boolean
) : Holder(binding) {

    override fun bind(channel: ChannelInfo, index: Int, selectionType: Int, candidate: Boolean, teamRadioActive: Boolean) {
        if (isNoChanges(index, selectionType, candidate)) return

        // Any selection type other than the three named ones falls to a transparent row with a
        // silver title.
        when (selectionType) {
            ACTIVE -> {
                binding.layout.setBackgroundResource(R.drawable.background_channel_active)
                binding.title.setTextColor(blackColor)
            }
            POINTED -> {
                binding.layout.setBackgroundResource(R.drawable.background_channel_pointed)
                binding.title.setTextColor(whiteColor)
            }
            DISABLED -> {
                binding.layout.setBackgroundResource(android.R.color.transparent)
                binding.title.setTextColor(greyColor)
            }
            else -> {
                binding.layout.setBackgroundResource(android.R.color.transparent)
                binding.title.setTextColor(silverColor)
            }
        }
        binding.icon.setImageResource(channel.type.iconFor(selectionType))
        // Only the active row is bold; every other state uses the semibold face.
        binding.title.typeface = if (selectionType == ACTIVE) fontTitilliumWebBold else fontTitilliumWebSemiBold
        binding.title.text = channel.title

        this.index = index
        this.selectionType = selectionType

        // candidate reaches setupAnimation only on a full bind.
        setupAnimation(candidate, binding.layout)
    }

    /**
     * The playing row of a live session shows the live variant of its icon; pointed rows the pointed
     * one, disabled rows the inactive one.
     */
    @DrawableRes
    private fun PrimaryChannelType.iconFor(selectionType: Int): Int = when (this) {
        // For example, an ACTIVE pit lane row gets the live icon in a live session and the active
        // icon in a replay.
        PrimaryChannelType.PIT_LANE -> when (selectionType) {
            ACTIVE -> if (isLive) R.drawable.ic_pit_lane_camera_tv_live else R.drawable.ic_pit_lane_camera_tv_active
            POINTED -> R.drawable.ic_pit_lane_camera_tv_pointed
            DISABLED -> R.drawable.ic_pit_lane_camera_tv_inactive
            else -> R.drawable.ic_pit_lane_camera_tv_active
        }
        PrimaryChannelType.TRACKER -> when (selectionType) {
            ACTIVE -> if (isLive) R.drawable.ic_tracker_tv_live else R.drawable.ic_tracker_tv_active
            POINTED -> R.drawable.ic_tracker_tv_pointed
            DISABLED -> R.drawable.ic_tracker_tv_inactive
            else -> R.drawable.ic_tracker_tv_active
        }
        PrimaryChannelType.DATA -> when (selectionType) {
            ACTIVE -> if (isLive) R.drawable.ic_data_tv_live else R.drawable.ic_data_tv_active
            POINTED -> R.drawable.ic_data_tv_pointed
            DISABLED -> R.drawable.ic_data_tv_inactive
            else -> R.drawable.ic_data_tv_active
        }
        // International rows keep one icon in every state. All remaining types ignore the
        // selection and use the live icon when isLive, otherwise the replay icon.
        PrimaryChannelType.WIF -> R.drawable.ic_channel_international
        else -> if (isLive) R.drawable.ic_channel_live else R.drawable.ic_replay_tv_active
    }
}
