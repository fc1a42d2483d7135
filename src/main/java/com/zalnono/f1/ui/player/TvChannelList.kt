/*
 * Maps PrimaryChannelType values to the TV channel list's title strings and drawable ids. Only WIF
 * changes its title with isLive, while every listed type's active icon depends on isLive. Types
 * not listed get an empty title or 0, which Android never uses as a valid resource id.
 */
package com.zalnono.f1.ui.player

import com.zalnono.f1.model.PrimaryChannelType
import com.zalnono.f1.tv.R

fun PrimaryChannelType.getTitle(isLive: Boolean): String = when(this) {
    PrimaryChannelType.PRESENTATION -> CHANNEL_PRESENTATION
    PrimaryChannelType.WIF -> if (isLive) CHANNEL_LIVE else CHANNEL_REPLAY
    PrimaryChannelType.TRACKER -> CHANNEL_TRACKER
    PrimaryChannelType.PIT_LANE -> CHANNEL_PIT
    PrimaryChannelType.DATA -> CHANNEL_DATA
    else -> ""
}

fun PrimaryChannelType.getActiveChannelIconRes(isLive: Boolean): Int = when(this) {
    PrimaryChannelType.PRESENTATION -> if (isLive) R.drawable.ic_tv_presentation_live else R.drawable.ic_tv_presentation_pointed
    PrimaryChannelType.WIF -> if (isLive) R.drawable.ic_tv_global_live else R.drawable.ic_tv_global_pointed
    PrimaryChannelType.TRACKER -> if (isLive) R.drawable.ic_tracker_tv_live else R.drawable.ic_tracker_tv_pointed
    PrimaryChannelType.PIT_LANE -> if (isLive) R.drawable.ic_pit_lane_camera_tv_live else R.drawable.ic_pit_lane_camera_tv_pointed
    PrimaryChannelType.DATA -> if (isLive) R.drawable.ic_data_tv_live else R.drawable.ic_data_tv_pointed
    else -> 0
}

fun PrimaryChannelType.getInactiveChannelIconRes(): Int = when(this) {
    PrimaryChannelType.PRESENTATION -> R.drawable.ic_tv_presentation_inactive
    PrimaryChannelType.WIF -> R.drawable.ic_tv_global_inactive
    PrimaryChannelType.TRACKER -> R.drawable.ic_tracker_tv_inactive
    PrimaryChannelType.PIT_LANE -> R.drawable.ic_pit_lane_camera_tv_inactive
    PrimaryChannelType.DATA -> R.drawable.ic_data_tv_inactive
    else -> 0
}

/**
 * Despite the name, this returns the _active drawables; the pointed ones come from
 * getActiveChannelIconRes when isLive is false.
 */
fun PrimaryChannelType.getPointedChannelIconRes(): Int = when(this) {
    PrimaryChannelType.PRESENTATION -> R.drawable.ic_tv_presentation_active
    PrimaryChannelType.WIF -> R.drawable.ic_tv_global_active
    PrimaryChannelType.TRACKER -> R.drawable.ic_tracker_tv_active
    PrimaryChannelType.PIT_LANE -> R.drawable.ic_pit_lane_camera_tv_active
    PrimaryChannelType.DATA -> R.drawable.ic_data_tv_active
    else -> 0
}

/**
 * These titles are fixed uppercase strings, not localized resources.
 */
const val CHANNEL_PRESENTATION = "PRESENTATION"
const val CHANNEL_TRACKER = "TRACKER"
const val CHANNEL_DATA = "DATA"
const val CHANNEL_LIVE = "LIVE"
const val CHANNEL_REPLAY = "REPLAY"
const val CHANNEL_PIT = "PIT"
