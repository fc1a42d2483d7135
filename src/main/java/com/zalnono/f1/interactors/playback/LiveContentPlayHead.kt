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
