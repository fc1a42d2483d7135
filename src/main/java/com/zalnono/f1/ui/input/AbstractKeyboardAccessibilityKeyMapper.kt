/*
 * Runs a KeyCodeMapper on each event's key code and passes the callback either a copy carrying the
 * mapped code or the original event, returning the callback's consumed flag.
 */
package com.zalnono.f1.ui.input

import android.view.KeyEvent
import timber.log.Timber

abstract class AbstractKeyboardAccessibilityKeyMapper(
    private val mapper: KeyCodeMapper
) : KeyboardKeyMapper {
    override fun mapIfRequired(event: KeyEvent, onMappedEvent: (KeyEvent) -> Boolean): Boolean {
        val mappedEvent = mapper.map(event.keyCode)?.let { mappedKeyCode ->
            Timber.d("Key code: '${event.keyCode}' mapped to: '$mappedKeyCode' by '${javaClass.simpleName}")
            event.copyWith(keyCode = mappedKeyCode) ?: event
        } ?: event
        return onMappedEvent(mappedEvent)
    }
}
