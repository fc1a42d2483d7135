// Stand-in for the player SDK's EMSG metadata entry, which no registry serves.
package com.bitmovin.player.api.metadata.emsg

import com.bitmovin.player.api.metadata.Metadata

class EventMessage(
    val schemeIdUri: String?,
    val messageData: ByteArray,
) : Metadata.Entry {
    override val type: String = "EMSG"
}
