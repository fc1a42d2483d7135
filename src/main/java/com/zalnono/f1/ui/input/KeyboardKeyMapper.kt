package com.zalnono.f1.ui.input

import android.view.KeyEvent

/**
 * Base interface for mapping keycodes to some other keycodes
 */
interface KeyboardKeyMapper {

    /**
     * @param event receives key event in absolute representation
     * @param onMappedEvent provides mapped event if required
     *
     * @return false if current keyboard handler does not consume this event, true if event is consumed
     */
    fun mapIfRequired(event: KeyEvent, onMappedEvent: (KeyEvent) -> Boolean): Boolean
}
