// Stand-in for the player SDK's timed metadata (com.bitmovin.player.api.metadata), which no registry serves:
// the entries a PlayerEvent.Metadata carries.
package com.bitmovin.player.api.metadata

class Metadata(private val entries: List<Entry>) {
    fun length(): Int = entries.size

    operator fun get(index: Int): Entry = entries[index]

    interface Entry {
        val type: String
    }
}
