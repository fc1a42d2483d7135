/*
 * Kotlin shortcut that wraps a listener in DebouncedClickListener, with the class name kept for
 * Java callers.
 */
@file:JvmName("DebouncedClickListenerKt")

package com.zalnono.f1.utils

import android.view.View

private const val DEFAULT_DEBOUNCE_INTERVAL = 1000L

fun View.setOnClickListenerDebounced(debounceInterval: Long = DEFAULT_DEBOUNCE_INTERVAL, onClickListener: View.OnClickListener) {
   setOnClickListener(DebouncedClickListener(debounceInterval, onClickListener))
}
