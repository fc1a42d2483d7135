/*
 * Turns D-pad key events into optional callbacks for a TV button-like view. The custom onKey hook
 * runs first and can consume any key. If it does not, a center press fires onPress on key down;
 * without onPress, the listener records the down so that the matching up fires onClick. Arrow keys
 * fire only on key down. The method returns true only when a handler ran, so other keys fall
 * through to the view's default handling.
 */
package com.zalnono.f1.ui.subscription.widget

import android.view.KeyEvent
import android.view.View

open class ButtonKeyListener (
    private val onPress: (() -> Unit)? = null,
    private val onClick: (() -> Unit)? = null,
    private val onUp: (() -> Unit)? = null,
    private val onDown: (() -> Unit)? = null,
    private val onLeft: (() -> Unit)? = null,
    private val onRight: (() -> Unit)? = null,
    private val onKey: ((View?, Int, KeyEvent?) -> Boolean)? = null,
) : View.OnKeyListener
{
    // Set when the center key went down without an onPress handler, so that the release counts as a click
    private var isCenterDown = false

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only a true result stops the checks below; false or a null hook lets them run.
        if (onKey?.invoke(v, keyCode, event) == true) {
            return true
        }

        if (KeyEvent.KEYCODE_DPAD_CENTER == keyCode) {
            if (event?.action == KeyEvent.ACTION_DOWN) {
                // When onPress is set, it consumes the down and isCenterDown stays false, so
                // onClick never fires for that press.
                onPress?.also {
                    it()
                    return true
                } ?: run {
                    isCenterDown = true
                }
            }
            else if (event?.action == KeyEvent.ACTION_UP) {
                // An up with no recorded down returns false instead of counting as a click.
                if (isCenterDown) {
                    onClick?.also {
                        isCenterDown = false
                        it()
                        return true
                    }
                }
                // The flag is cleared even when onClick is null, so a later stray up cannot turn
                // into a click.
                isCenterDown = false
            }
        }

        if (KeyEvent.KEYCODE_DPAD_UP == keyCode && event?.action == KeyEvent.ACTION_DOWN) {
            onUp?.also {
                it()
                return true
            }
        }

        if (KeyEvent.KEYCODE_DPAD_DOWN == keyCode && event?.action == KeyEvent.ACTION_DOWN) {
            onDown?.also {
                it()
                return true
            }
        }

        if (KeyEvent.KEYCODE_DPAD_LEFT == keyCode && event?.action == KeyEvent.ACTION_DOWN) {
            onLeft?.also {
                it()
                return true
            }
        }

        if (KeyEvent.KEYCODE_DPAD_RIGHT == keyCode && event?.action == KeyEvent.ACTION_DOWN) {
            onRight?.also {
                it()
                return true
            }
        }

        return false
    }

    companion object {
        /**
         * Passing this no-op as a handler consumes the key and does nothing, while null lets the
         * key pass on.
         */
        fun disabled():() -> Unit = {}

        /**
         * When true, the callback slot swallows the key; when false, the key falls through to
         * default handling.
         */
        fun disableIf(shouldDisable: Boolean):(() -> Unit)? {
            return if (shouldDisable) disabled() else null
        }
    }
}
