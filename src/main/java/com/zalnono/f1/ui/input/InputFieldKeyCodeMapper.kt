/*
 * Returns KEYCODE_BACK for KEYCODE_ESCAPE and null for any other code, such as KEYCODE_ENTER.
 */
package com.zalnono.f1.ui.input

import android.view.KeyEvent

/**
 * Keyboard keys in a text field: only Escape is mapped (to back); Enter and Space stay text keys.
 */
class InputFieldKeyCodeMapper : KeyCodeMapper {
    override fun map(code: Int): Int? = when (code) {
        KeyEvent.KEYCODE_ESCAPE -> KeyEvent.KEYCODE_BACK
        else -> null
    }
}
