/*
 * The first playback state; it moves to Playing only after the player has reached STATE_READY and
 * is then playing.
 */
package com.zalnono.f1.ui.proposition

import androidx.media3.common.Player
import androidx.media3.exoplayer.analytics.AnalyticsListener

class Start : PlaybackState() {
    private var isReady: Boolean = false

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
        super.onPlaybackStateChanged(eventTime, state)
        if (state == Player.STATE_READY) {
            isReady = true
        }
    }

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
        // isReady is never reset, so a play signal before the first ready is ignored, but any
        // later one advances.
        if (isReady && isPlaying) {
            nextState(Playing())
        }
    }
}
