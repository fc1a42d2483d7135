/*
 * Callback that receives events from a PlaybackEventSource.
 */
package com.zalnono.f1.ui.tiledmediaplayer

interface PlaybackEventListener {
    fun onPlaybackEvent(event: PlaybackEvent)
}
