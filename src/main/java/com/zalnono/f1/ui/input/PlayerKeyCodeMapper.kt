/*
 * Rewrites three keyboard keys into the key codes the player already handles for remotes; map
 * gives null for every other code, meaning no rewrite.
 */
package com.zalnono.f1.ui.input

import android.view.KeyEvent

/**
 * Keyboard keys in the player: Space toggles playback, Enter acts as the remote's centre key,
 * Escape goes back.
 */
class PlayerKeyCodeMapper : KeyCodeMapper {
    override fun map(code: Int): Int? = when (code) {
        KeyEvent.KEYCODE_SPACE -> KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
        KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_NUMPAD_ENTER -> KeyEvent.KEYCODE_DPAD_CENTER
        KeyEvent.KEYCODE_ESCAPE -> KeyEvent.KEYCODE_BACK
        else -> null
    }
}
