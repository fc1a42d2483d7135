/*
 * Converts player timing reports into PlaybackTiming values, either from a TimedEvent the player
 * pushes or by polling an EvnonoView for its current report. For live content the play head is the
 * time-shift value, and for VOD it is the position.
 */
package com.zalnono.f1.ui.tiledmediaplayer.eventlistener

import com.evnono.clearvrenums.ContentEventType
import com.evnono.clearvrenums.TimingType
import com.evnono.clearvrplayer.TimedEvent
import com.evnono.clearvrview.EvnonoView

/**
 * LIVE and FINISHED_LIVE both map to LIVE, and every other event type is treated as VOD.
 */
internal fun TimedEvent.toPlaybackTiming(): PlaybackTiming {
    val contentType = when (timingReport.eventType) {
        ContentEventType.LIVE, ContentEventType.FINISHED_LIVE -> PlaybackTimingType.LIVE
        else -> PlaybackTimingType.VOD
    }

    // For live content this takes the time-shift rather than the position, while the duration
    // always comes from the content duration.
    val playHeadMils =
        if (contentType == PlaybackTimingType.VOD) timingReport.currentPositionInMilliseconds else timingReport.timeShiftInMilliseconds
    val durationMils = timingReport.contentDurationInMilliseconds
    return PlaybackTiming(playHeadMils, durationMils, contentType)
}

/**
 * Each shorthand getter requests a fresh report, so reading duration and play head separately can
 * mix values from two reports.
 */
internal val EvnonoView.vodDurationMils: Long
    get() {
        return vodPlaybackTiming.durationMils
    }

internal val EvnonoView.vodPlayHeadMils: Long
    get() {
        return vodPlaybackTiming.playHeadMils
    }

internal val EvnonoView.vodPlaybackTiming: PlaybackTiming
    get() {
        // A null report gives 0 for both fields, so callers can't tell missing timing apart from
        // an empty stream.
        val vodTimingReport = getCurrentTimingReport(TimingType.CONTENT_TIME)
        return PlaybackTiming(
            playHeadMils = vodTimingReport?.currentPositionInMilliseconds ?: 0L,
            durationMils = vodTimingReport?.contentDurationInMilliseconds ?: 0L,
            type = PlaybackTimingType.VOD
        )
    }

internal val EvnonoView.liveDurationMils: Long
    get() {
        return livePlaybackTiming.durationMils
    }

internal val EvnonoView.liveTimeShiftMils: Long
    get() {
        return livePlaybackTiming.playHeadMils
    }

internal val EvnonoView.livePlaybackTiming: PlaybackTiming
    get() {
        val vodTimingReport = getCurrentTimingReport(TimingType.TIMESHIFT)
        val playHeadMils =
            vodTimingReport?.timeShiftInMilliseconds ?: 0L
        // The live duration is the seekable window, upper bound minus lower bound: bounds 10000
        // and 70000 give 60000.
        val durationMils =
            if (vodTimingReport != null) vodTimingReport.upperSeekBoundInMilliseconds - vodTimingReport.lowerSeekBoundInMilliseconds else 0L
        return PlaybackTiming(
            playHeadMils = playHeadMils,
            durationMils = durationMils,
            type = PlaybackTimingType.LIVE
        )
    }

val PlaybackTimingType.isLive get() = this == PlaybackTimingType.LIVE
