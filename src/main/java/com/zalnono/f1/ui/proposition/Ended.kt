/*
 * Ended state: when playback starts again, it moves the chain to a new Playing state.
 */
package com.zalnono.f1.ui.proposition

import androidx.media3.exoplayer.analytics.AnalyticsListener

class Ended : PlaybackState() {

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
        if (isPlaying)
            nextState(Playing())
    }
}
