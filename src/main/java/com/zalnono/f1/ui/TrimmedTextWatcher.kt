package com.zalnono.f1.ui

import android.text.Editable
import android.widget.EditText

/**
 * Strips leading and trailing whitespace from the field's text and reports the trimmed text to the listener.
 */
class TrimmedTextWatcher(
    private val field: EditText,
    private val listener: OnEmailChangedListener
) : PlainTextWatcher() {

    private var cursorLeftOffset: Int = 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        super.beforeTextChanged(s, start, count, after)
        // Predicts the cursor position after the edit; pasting 3 characters over 1 with the cursor
        // at 5 gives 7.
        cursorLeftOffset = (field.selectionEnd + (after - count)).coerceAtLeast(0)
    }

    override fun afterTextChanged(s: Editable) {
        val original = s.toString()
        val trimmed = original.trim()

        if (trimmed == original) {
            field.setSelection(cursorLeftOffset)
            listener.onEmailChanged(trimmed)
        } else {
            // The listener is not called here; only unchanged, already-trimmed text gets reported.
            field.setText(trimmed)
        }
    }
}
