/*
 * Small view helpers for presenters: hiding the soft keyboard, a delayed fade-in, and tagging a
 * view under one shared key as the start or end of a coloured rail background.
 */
package com.zalnono.f1.ui.presenter

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.zalnono.f1.tv.R

internal fun EditText.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let { imm ->
        imm.hideSoftInputFromWindow(windowToken, 0)
    }
}

internal fun View.animateDelayedVisibility() {
    visibility = View.VISIBLE
    alpha = 0f
    animate()
        .alpha(1f)
        .setStartDelay(500)
        .start()
}

fun View.markAsColouredBackgroundStart() {
    setTag(R.id.tag_rail_background, "BACKGROUND_START")
}

/**
 * Uses the same tag key as the start marker, so marking a view as the end replaces a start mark.
 */
fun View.markAsColouredBackgroundEnd() {
    setTag(R.id.tag_rail_background, "BACKGROUND_END")
}
