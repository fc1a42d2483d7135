/*
 * Returns a replacement key code, or null when there is no mapping; for example,
 * KEYCODE_NUMPAD_ENTER becomes KEYCODE_DPAD_CENTER, and KEYCODE_SPACE gives null.
 */
package com.zalnono.f1.ui.input

import android.view.KeyEvent

/**
 * Keyboard keys for browsing: Enter selects like the remote's centre key (the screens' key
 * listeners handle only KEYCODE_DPAD_CENTER), Escape goes back.
 */
class BrowseKeyCodeMapper : KeyCodeMapper {
    override fun map(code: Int): Int? = when (code) {
        KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_NUMPAD_ENTER -> KeyEvent.KEYCODE_DPAD_CENTER
        KeyEvent.KEYCODE_ESCAPE -> KeyEvent.KEYCODE_BACK
        else -> null
    }
}
