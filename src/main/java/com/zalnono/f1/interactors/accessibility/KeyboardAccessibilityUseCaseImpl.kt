/*
 * Holds the current state and passes each dispatched event through the reducer. The registered
 * callback is called only when the mapper type changes, before the new state is stored.
 */
package com.zalnono.f1.interactors.accessibility

import timber.log.Timber

class KeyboardAccessibilityUseCaseImpl(
    private val reducer: EventReducer<KeyboardAccessibilityEvent, KeyboardAccessibilityState>,
    private var state: KeyboardAccessibilityState
) : KeyboardAccessibilityUseCase {

    /**
     * Holds a single listener, so a later registration replaces the earlier one.
     */
    private var mapperUpdateCallback: ((KeyboardMapperType) -> Unit)? = null

    override val currentKeyMapper: KeyboardMapperType
        get() = state.mapperType

    override fun <T : KeyboardAccessibilityEvent> dispatchEvent(event: T) {
        reducer.reduce(event, state).let { nextState ->
            if (nextState.mapperType != state.mapperType) {
                Timber.d("Keyboard accessibility event: '${event::class.java.simpleName}', mapper: '${state.mapperType}', next mapper: '${nextState.mapperType}'")
                // Runs before state is assigned, so currentKeyMapper still reports the old mapper
                // inside the callback.
                mapperUpdateCallback?.invoke(nextState.mapperType)
            }
            state = nextState
        }
    }

    override fun onNewKeyboardMapper(callback: (KeyboardMapperType) -> Unit) {
        mapperUpdateCallback = callback
    }
}
