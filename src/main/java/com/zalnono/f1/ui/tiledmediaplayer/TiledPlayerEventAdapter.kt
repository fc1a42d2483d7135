/*
 * Converts Evnono timing reports into PlaybackTiming values, either from a TimedEvent pushed by
 * the SDK or by polling a view. Events of type LIVE or FINISHED_LIVE become LIVE timings that use
 * the time-shift as play head. All other events become VOD timings that use the current position.
 * The view getters query one fixed timing type each and use 0 for both fields when no report is
 * available.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.evnono.clearvrenums.ContentEventType
import com.evnono.clearvrenums.TimingType
import com.evnono.clearvrplayer.TimedEvent
import com.evnono.clearvrview.EvnonoView

internal fun TimedEvent.toPlaybackTiming() = PlaybackTiming(
    playHeadMils = when (timingReport.eventType) {
        ContentEventType.LIVE, ContentEventType.FINISHED_LIVE -> timingReport.timeShiftInMilliseconds
        else -> timingReport.currentPositionInMilliseconds
    },
    durationMils = timingReport.contentDurationInMilliseconds,
    type = when (timingReport.eventType) {
        ContentEventType.LIVE, ContentEventType.FINISHED_LIVE -> PlaybackTimingType.LIVE
        else -> PlaybackTimingType.VOD
    }
)

val EvnonoView.vodPlayHeadMils get() = vodPlaybackTiming.playHeadMils

/**
 * The type is always VOD here, because it is fixed rather than read from the report.
 */
val EvnonoView.vodPlaybackTiming
    get() = getCurrentTimingReport(TimingType.CONTENT_TIME).let { timingReport ->
        PlaybackTiming(
            timingReport?.currentPositionInMilliseconds ?: 0L,
            timingReport?.contentDurationInMilliseconds ?: 0L,
            PlaybackTimingType.VOD
        )
    }

val EvnonoView.liveTimeShiftMils get() = livePlaybackTiming.playHeadMils

val EvnonoView.livePlaybackTiming
    get() = getCurrentTimingReport(TimingType.TIMESHIFT).let { timingReport ->
        PlaybackTiming(
            timingReport?.timeShiftInMilliseconds ?: 0L,
            timingReport?.contentDurationInMilliseconds ?: 0L,
            PlaybackTimingType.LIVE
        )
    }
