/*
 * Contract for forwarding a keyboard accessibility event to its handler.
 */
package com.zalnono.f1.ui.input

import com.zalnono.f1.interactors.accessibility.KeyboardAccessibilityEvent

interface KeyboardAccessibilityEventDispatcher {
    fun dispatchEvent(event: KeyboardAccessibilityEvent)
}
