// Stand-in for the player SDK's event base classes and listener (com.bitmovin.player.api.event), which no
// registry serves: every PlayerEvent and SourceEvent is an Event, delivered to an EventListener.
package com.bitmovin.player.api.event

abstract class Event

fun interface EventListener<E : Event> {
    fun onEvent(event: E)
}
