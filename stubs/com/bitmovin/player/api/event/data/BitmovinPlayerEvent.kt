// Stand-in for the player SDK's BitmovinPlayerEvent, which no registry serves: base of the in-source
// event data class ImpressionEvent.
package com.bitmovin.player.api.event.data

abstract class BitmovinPlayerEvent
