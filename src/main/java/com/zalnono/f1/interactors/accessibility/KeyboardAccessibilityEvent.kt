/*
 * Closed set of UI signals that decide which keyboard mapper is active.
 */
package com.zalnono.f1.interactors.accessibility

sealed class KeyboardAccessibilityEvent {
    object BrowsableComponentActive: KeyboardAccessibilityEvent()
    object PlayerActivityResumed: KeyboardAccessibilityEvent()
    object InputFieldActive : KeyboardAccessibilityEvent()
    object InputFieldInactive : KeyboardAccessibilityEvent()
}
