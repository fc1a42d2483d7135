package com.zalnono.f1.ui

/**
 * Receives the field's text only after surrounding whitespace has been removed.
 */
interface OnEmailChangedListener {
    /**
     * Called when the email text in the field changes.
     *
     * @param text trimmed email address entered so far
     */
    fun onEmailChanged(text: String)
}
