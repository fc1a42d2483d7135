/*
 * Builds a channel switcher icon: the channel type picks a drawable, and a tinted copy of the
 * team-colour background marks the team.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.content.Context

import androidx.core.content.ContextCompat

import com.zalnono.f1.interactors.playback.ChannelInfo
import com.zalnono.f1.model.PrimaryChannelType
import com.zalnono.f1.tv.R
import com.zalnono.f1.ui.tiledmediaplayer.channelswitcher.ItemIcon

const val LEFT = -1
const val RIGHT = 1
private const val ANIM_DURATION = 300L
/**
 * Icon id for unlisted types; 0 is never a valid resource id.
 */
private const val CHANNEL_NONE = 0

fun ChannelInfo.toChannelIconWith(context: Context): ItemIcon {
    val channelIcon = when (type) {
        PrimaryChannelType.PRESENTATION -> R.drawable.ic_channel_live
        PrimaryChannelType.WIF -> R.drawable.ic_channel_international
        PrimaryChannelType.TRACKER -> R.drawable.ic_channel_tracker
        PrimaryChannelType.DATA -> R.drawable.ic_channel_data
        PrimaryChannelType.PIT_LANE -> com.zalnono.f1.R.drawable.ic_pit_lane_camera
        else -> CHANNEL_NONE
    }

    val teamColor = ContextCompat.getDrawable(
        context,
        R.drawable.background_channel_icon_obc
    )?.mutate().apply {
        this?.setTint(this@toChannelIconWith.teamColor)
    }

    return ItemIcon(resId = channelIcon, background = teamColor)
}
