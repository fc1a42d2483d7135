/*
 * Returns a D-pad code for the two media seek keys and null for every other key, so
 * KEYCODE_MEDIA_PLAY, for example, is left unmapped.
 */
package com.zalnono.f1.ui.input

import android.view.KeyEvent

/**
 * Media seek keys as the D-pad keys the tiled playback steps with: rewind is left, fast-forward
 * is right (the player seeks the same way for both of each pair).
 */
class EvnoNoPlaybackKeyCodeMapper : KeyCodeMapper {
    override fun map(code: Int): Int? = when (code) {
        KeyEvent.KEYCODE_MEDIA_REWIND -> KeyEvent.KEYCODE_DPAD_LEFT
        KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> KeyEvent.KEYCODE_DPAD_RIGHT
        else -> null
    }
}
