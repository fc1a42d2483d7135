/*
 * A playback state held while seeking; it hands control back to the state it came from once the
 * player reports STATE_READY.
 */
package com.zalnono.f1.ui.proposition

import androidx.media3.common.Player
import androidx.media3.exoplayer.analytics.AnalyticsListener

class Seeking(private val cameFrom: PlayerState) : PlaybackState() {

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
        // The base handling runs before the switch back.
        super.onPlaybackStateChanged(eventTime, state)
        if (state == Player.STATE_READY) {
            nextState(cameFrom)
        }
    }
}
