// Stand-in for the player SDK's ID3 text frame metadata entry, which no registry serves.
package com.bitmovin.player.api.metadata.id3

import com.bitmovin.player.api.metadata.Metadata

class TextInformationFrame(
    val id: String,
    val value: String?,
) : Metadata.Entry {
    override val type: String = "ID3"
}
