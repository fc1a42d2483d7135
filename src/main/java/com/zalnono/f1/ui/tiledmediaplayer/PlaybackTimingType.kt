/*
 * Tells VOD timing apart from LIVE timing in PlaybackTiming.
 */
package com.zalnono.f1.ui.tiledmediaplayer

enum class PlaybackTimingType {
    VOD, LIVE
}
