/*
 * Holds the playhead, duration and VOD/LIVE kind, with both times as Long values named in Mils.
 */
package com.zalnono.f1.ui.tiledmediaplayer.eventlistener

data class PlaybackTiming(
    val playHeadMils: Long,
    val durationMils: Long,
    val type: PlaybackTimingType,
)
