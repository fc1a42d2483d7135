/*
 * Implements the dispatcher by handing each event unchanged to KeyboardAccessibilityUseCase, so
 * callers depend on this interface rather than on the use case.
 */
package com.zalnono.f1.ui.input

import com.zalnono.f1.interactors.accessibility.KeyboardAccessibilityEvent
import com.zalnono.f1.interactors.accessibility.KeyboardAccessibilityUseCase
import javax.inject.Inject

class KeyboardAccessibilityEventDispatcherImpl @Inject constructor(
    private val keyboardAccessibilityUseCase: KeyboardAccessibilityUseCase
) : KeyboardAccessibilityEventDispatcher {
    override fun dispatchEvent(event: KeyboardAccessibilityEvent) {
        keyboardAccessibilityUseCase.dispatchEvent(event)
    }
}
