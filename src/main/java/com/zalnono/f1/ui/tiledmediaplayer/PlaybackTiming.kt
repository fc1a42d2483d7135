/*
 * Play-head position and duration in milliseconds, tagged as VOD or LIVE.
 */
package com.zalnono.f1.ui.tiledmediaplayer

data class PlaybackTiming(
    val playHeadMils: Long,
    val durationMils: Long,
    val type: PlaybackTimingType
)
