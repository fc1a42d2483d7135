/*
 * Accepts keyboard events, exposes the active mapper and notifies one listener of changes.
 */
package com.zalnono.f1.interactors.accessibility

interface KeyboardAccessibilityUseCase {
    val currentKeyMapper: KeyboardMapperType

    fun <T: KeyboardAccessibilityEvent> dispatchEvent(event: T)

    fun onNewKeyboardMapper(callback: (KeyboardMapperType) -> Unit)
}
