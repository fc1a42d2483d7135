/*
 * Registration contract for PlaybackEventListener; removeEventListener is the counterpart to
 * addEventListener.
 */
package com.zalnono.f1.ui.tiledmediaplayer.eventlistener

interface PlaybackEventSource {
    fun addEventListener(listener: PlaybackEventListener)
    fun removeEventListener(listener: PlaybackEventListener)
}
