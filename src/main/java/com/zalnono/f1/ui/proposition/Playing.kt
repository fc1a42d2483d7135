/*
 * Playback state for active playback. It reacts only to isPlaying turning false and to seek
 * discontinuities, so any other position jump leaves the state unchanged.
 */
package com.zalnono.f1.ui.proposition

import androidx.media3.common.Player
import androidx.media3.exoplayer.analytics.AnalyticsListener

/**
 * The video is playing: stopping moves to Paused, a seek to Seeking, which returns here when the
 * player is ready again.
 */
class Playing : PlaybackState() {

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
        if (!isPlaying)
            nextState(Paused())
    }

    override fun onPositionDiscontinuity(
        eventTime: AnalyticsListener.EventTime,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        if (reason == Player.DISCONTINUITY_REASON_SEEK)
            // Seeking receives this same Playing instance as the state to return to. No new
            // Playing is created.
            nextState(Seeking(this))
    }
}
