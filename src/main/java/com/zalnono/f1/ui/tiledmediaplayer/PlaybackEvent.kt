/*
 * Player events form a sealed hierarchy, so listeners can match every case in a when. Most events
 * carry the play-head position in seconds.
 */
package com.zalnono.f1.ui.tiledmediaplayer

sealed class PlaybackEvent {
    /**
     * Every toString prints the event name and its fields in braces, e.g. Start(12.5) gives "Start
     * { playHeadSec: 12.5 }".
     */
    data class Start(val playHeadSec: Double) : PlaybackEvent() {
        override fun toString() = "Start { playHeadSec: $playHeadSec }"
    }
    data class Play(val playHeadSec: Double) : PlaybackEvent() {
        override fun toString() = "Play { playHeadSec: $playHeadSec }"
    }
    data class Stopped(val playHeadSec: Double) : PlaybackEvent() {
        override fun toString() = "Stopped { playHeadSec: $playHeadSec }"
    }
    data class Finished(val playHeadSec: Double) : PlaybackEvent() {
        override fun toString() = "Finished { playHeadSec: $playHeadSec }"
    }

    data class Seek(val playHeadSec: Double) : PlaybackEvent() {
        override fun toString() = "Seek { playHeadSec: $playHeadSec }"
    }
    data class Pause(val playHeadSec: Double) : PlaybackEvent() {
        override fun toString() = "Pause { playHeadSec: $playHeadSec }"
    }

    /**
     * This is the only event that also carries the total duration in seconds.
     */
    data class TimeUpdate(val playHeadSec: Double, val durationSec: Double) : PlaybackEvent() {
        override fun toString() = "TimeUpdate { playHeadSec: $playHeadSec, durationSec: $durationSec }"
    }

    data class Error(val message: String) : PlaybackEvent() {
        override fun toString() = "Error { message: $message }"
    }
    /**
     * Carries a time shift in seconds instead of a play-head position.
     */
    data class EndOfLiveStream(val timeShiftSec: Double) : PlaybackEvent() {
        override fun toString() = "EndOfLiveStream { timeShiftSec: $timeShiftSec }"
    }
}
