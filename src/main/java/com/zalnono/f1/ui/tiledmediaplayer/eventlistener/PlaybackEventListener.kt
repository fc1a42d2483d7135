/*
 * Single-method callback that receives each PlaybackEvent from a PlaybackEventSource.
 */
package com.zalnono.f1.ui.tiledmediaplayer.eventlistener

interface PlaybackEventListener {
    fun onPlaybackEvent(event: PlaybackEvent)
}
