/*
 * Shared base for playback states: a player error moves to an Error state carrying its code and
 * name, and an ended player moves to Ended.
 */
package com.zalnono.f1.ui.proposition

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.analytics.AnalyticsListener

abstract class PlaybackState : PlayerState() {

    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
        this.nextState(Error(error.errorCode, error.errorCodeName))
    }

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
        if (state == Player.STATE_ENDED)
            this.nextState(Ended())
    }
}
