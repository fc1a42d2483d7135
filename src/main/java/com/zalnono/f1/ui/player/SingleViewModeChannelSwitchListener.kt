/*
 * Callback contract that hands the chosen single-view channel id to its implementer.
 */
package com.zalnono.f1.ui.player

/**
 * Told when the viewer picks another channel to play in single view mode.
 */
interface SingleViewModeChannelSwitchListener {
    fun onSingleModeChannelSelected(channelId: SingleViewChannelId)
}
