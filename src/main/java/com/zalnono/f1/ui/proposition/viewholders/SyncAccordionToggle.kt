package com.zalnono.f1.ui.proposition.viewholders

/**
 * Broadcasts an accordion's expanded state to all registered listeners.
 */
class SyncAccordionToggle {

    /**
     * Held as a set, so adding the same listener instance twice registers it once.
     */
    private val onToggle = mutableSetOf<(Boolean) -> Unit>()

    fun addListener(listener: (Boolean) -> Unit) {
        onToggle.add(listener)
    }

    fun removeListener(listener: (Boolean) -> Unit) {
        onToggle.remove(listener)
    }

    /**
     * Notify every registered listener of the new state.
     *
     * @param isExpanded Whether the caller has expanded or not.
     */
    fun toggle(isExpanded: Boolean) {
        // Listeners are called in insertion order. Removing a listener from inside a callback
        // changes the set while it is being iterated.
        onToggle.forEach { listener -> listener(isExpanded) }
    }
}
