/*
 * Defines the closed set of events handed to PlaybackEventListener.onPlaybackEvent. Because the
 * class is sealed, a when over an event can cover every variant without an else branch. Most
 * variants carry only a playhead in seconds. TimeUpdate adds a duration and a VOD/LIVE timing
 * type, and the audio variants wrap an enum. Every variant overrides toString with a compact
 * labelled form.
 */
package com.zalnono.f1.ui.tiledmediaplayer.eventlistener

import com.zalnono.f1.interactors.playback.AudioStreamType

sealed class PlaybackEvent {

    /**
     * equals, hashCode and copy still come from the data class over all constructor properties;
     * only the string form is replaced.
     */
    data class Start(val playHeadSec: Double) : PlaybackEvent() {
        override fun toString(): String {
            return "Start { playHeadSec: $playHeadSec }"
        }
    }

    data class Loading(val playHeadSec: Double) : PlaybackEvent() {
        override fun toString(): String {
            return "Loading { playHeadSec: $playHeadSec }"
        }
    }

    data class Play(val playHeadSec: Double) : PlaybackEvent() {
        override fun toString(): String {
            return "Play { playHeadSec: $playHeadSec }"
        }
    }

    /**
     * Carries a message and no playhead. AudioTrackChange, AudioStateChange, EndOfLiveStream and
     * SubtitleUpdate also lack playHeadSec, so code reading positions must match variants one by
     * one.
     */
    data class Error(val message: String) : PlaybackEvent() {
        override fun toString(): String {
            return "Error { message: $message }"
        }
    }

    data class Pause(val playHeadSec: Double) : PlaybackEvent() {
        override fun toString(): String {
            return "Pause { playHeadSec: $playHeadSec }"
        }
    }

    data class Finished(val playHeadSec: Double) : PlaybackEvent() {
        override fun toString(): String {
            return "Finished { playHeadSec: $playHeadSec }"
        }
    }

    data class Stopped(val playHeadSec: Double) : PlaybackEvent() {
        override fun toString(): String {
            return "Stopped { playHeadSec: $playHeadSec }"
        }
    }

    data class Seek(val playHeadSec: Double) : PlaybackEvent() {
        override fun toString(): String {
            return "Seek { playHeadSec: $playHeadSec }"
        }
    }

    data class Buffering(val playHeadSec: Double) : PlaybackEvent() {
        override fun toString(): String {
            return "Buffering { playHeadSec: $playHeadSec }"
        }
    }

    /**
     * The fields here are Double values named in seconds, whereas PlaybackTiming holds Long values
     * under Mils names.
     */
    data class TimeUpdate(
        val playHeadSec: Double,
        val durationSec: Double,
        val timingType: PlaybackTimingType
    ) : PlaybackEvent() {
        override fun toString(): String {
            // Prints timingType under the shorter label type.
            return "TimeUpdate { playHeadSec: $playHeadSec, durationSec: $durationSec, type:$timingType }"
        }
    }

    data class AudioTrackChange(val type: AudioStreamType) : PlaybackEvent() {
        override fun toString(): String {
            return "AudioTrackChange { type: $type }"
        }
    }

    data class AudioStateChange(val type: AudioStateEventType) : PlaybackEvent() {
        override fun toString(): String {
            return "AudioStateChange { type: $type }"
        }
    }

    /**
     * Holds timeShiftSec in place of a playhead position.
     */
    data class EndOfLiveStream(val timeShiftSec: Double) : PlaybackEvent() {
        override fun toString(): String {
            return "EndOfLiveStream { timeShiftSec: $timeShiftSec }"
        }
    }

    data class SubtitleUpdate(val subtitleText: String, val isSubtitleEnabled: Boolean) : PlaybackEvent() {
        override fun toString(): String {
            // The string omits isSubtitleEnabled. Two events that differ only in that flag print
            // the same, yet equals still tells them apart.
            return "SubtitleUpdate { subtitle: $subtitleText }"
        }
    }
}
