/*
 * Lets listeners register for playback events and unregister from them.
 */
package com.zalnono.f1.ui.tiledmediaplayer

interface PlaybackEventSource {
    fun addEventListener(listener: PlaybackEventListener)
    fun removeEventListener(listener: PlaybackEventListener)
}
