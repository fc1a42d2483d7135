/*
 * Marks timing as VOD or LIVE in TimeUpdate events and PlaybackTiming.
 */
package com.zalnono.f1.ui.tiledmediaplayer.eventlistener

enum class PlaybackTimingType {
    VOD,
    LIVE
}
