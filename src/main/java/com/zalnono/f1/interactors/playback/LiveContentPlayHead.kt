package com.zalnono.f1.interactors.playback

import java.io.Serializable

/**
 * Serializable so the value can be stored under KEY_LIVE_PLAY_HEAD.
 */
enum class LiveContentPlayHead : Serializable {
    START, LIVE;

    companion object {
        const val KEY_LIVE_PLAY_HEAD = "KEY_LIVE_PLAY_HEAD"
    }
}

/**
 * The player play head for a live start choice; null when no choice was made.
 */
fun LiveContentPlayHead?.toPlayerPlayHead(): PlayHead? = when (this) {
    LiveContentPlayHead.START -> PlayHead.Live.START
    LiveContentPlayHead.LIVE -> PlayHead.Live.LIVE
    null -> null
}

/**
 * Only the START sentinel maps back to START; any other time shift plays from the live edge.
 */
fun PlayHead.Live.toLiveContentPlayHead(): LiveContentPlayHead =
    if (this == PlayHead.Live.START) LiveContentPlayHead.START else LiveContentPlayHead.LIVE
