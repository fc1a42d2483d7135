/*
 * Kinds of audio state change carried by PlaybackEvent.AudioStateChange.
 */
package com.zalnono.f1.ui.tiledmediaplayer.eventlistener

enum class AudioStateEventType {
    GAIN_CHANGED,
    FOCUS_LOST,
    FOCUS_GAINED,
    MUTED,
    UNMUTED
}
