/*
 * Serializable play position: Live holds a time shift, Vod an absolute position, and KEY_PLAY_HEAD
 * is the key string that goes with it.
 */
package com.zalnono.f1.interactors.playback

import java.io.Serializable

sealed class PlayHead : Serializable {
    companion object {
        const val KEY_PLAY_HEAD = "KEY_PLAY_HEAD"
    }

    data class Live(val timeShift: Long) : PlayHead() {

        override fun toString(): String {
            return "LivePlayHead: { timeShift: $timeShift }"
        }

        companion object {
            val LIVE = Live(0)
            /**
             * Long.MIN_VALUE is the sentinel for starting from the beginning, kept apart from
             * LIVE's zero shift.
             */
            val START = Live(Long.MIN_VALUE)
        }
    }

    data class Vod(val position: Long) : PlayHead() {
        override fun toString(): String {
            return "VodPlayHead: { position: $position }"
        }
    }
}
