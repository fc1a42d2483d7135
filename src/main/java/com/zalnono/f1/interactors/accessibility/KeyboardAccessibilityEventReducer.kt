/*
 * Maps each accessibility event to a copy of the state. The copy sets the keyboard mapper and
 * records whether a player screen sits beneath any input field.
 */
package com.zalnono.f1.interactors.accessibility

class KeyboardAccessibilityEventReducer : EventReducer<KeyboardAccessibilityEvent, KeyboardAccessibilityState> {

    override fun reduce(event: KeyboardAccessibilityEvent, state: KeyboardAccessibilityState): KeyboardAccessibilityState {
        return when(event) {
            is KeyboardAccessibilityEvent.InputFieldActive -> state.copy(mapperType = KeyboardMapperType.EDIT_TEXT)
            is KeyboardAccessibilityEvent.InputFieldInactive ->  {
                // hasPlayer decides where leaving a field returns: after PlayerActivityResumed it
                // returns to PLAYER, and after BrowsableComponentActive it returns to BROWSE.
                if (state.hasPlayer) {
                    state.copy(mapperType = KeyboardMapperType.PLAYER)
                } else {
                    state.copy(mapperType = KeyboardMapperType.BROWSE)
                }
            }
            is KeyboardAccessibilityEvent.PlayerActivityResumed ->
                state.copy(mapperType = KeyboardMapperType.PLAYER, hasPlayer = true)
            is KeyboardAccessibilityEvent.BrowsableComponentActive ->
                state.copy(mapperType = KeyboardMapperType.BROWSE, hasPlayer = false)
        }
    }
}
