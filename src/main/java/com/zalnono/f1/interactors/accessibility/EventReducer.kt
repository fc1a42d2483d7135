/*
 * Computes the next State from one event and the current State.
 */
package com.zalnono.f1.interactors.accessibility

interface EventReducer<T : KeyboardAccessibilityEvent, State> {
    fun reduce(event: T, state: State): State
}
