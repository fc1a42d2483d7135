/*
 * Turns an SCTE tag into player Metadata by splitting its message into comma-separated attributes,
 * each becoming a key with an optional unquoted value, timed by the tag's start offset converted
 * to seconds.
 */
package com.bitmovin.player.core.hls

import androidx.media3.exoplayer.hls.playlist.ScteTag
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.api.metadata.scte.ScteMessage
import com.bitmovin.player.core.time.LiveDelayConverter

internal object ScteMetadataMapper {
    /**
     * Each match is one attribute, optionally followed by a comma, so `ID=5,DURATION="30",CUE`
     * gives `ID=5`, `DURATION="30"` and `CUE`.
     */
    private val attributeRegex = Regex("([^,]+(?:=\"[^\"]*\")?),?")

    private fun ScteTag.splitAttributes(): List<String> {
        return this.message
            .let { attributeRegex.findAll(it).map { match -> match.groupValues[1].trim() }.toList() }
    }

    private fun ScteTag.toScteMessages(): List<ScteMessage> {
        // Splitting at the first "=" only keeps any later "=" inside the value; from the example
        // above, `DURATION="30"` becomes key DURATION with value 30, and `CUE` gets a null value.
        return this.splitAttributes().map { it.split("=", limit = 2) }
            .map { ScteMessage(it[0], it.getOrNull(1)?.trim('"')) }
    }

    fun ScteTag.toMetadata(): Metadata {
        return Metadata(this.toScteMessages(), LiveDelayConverter.toSeconds(this.startOffsetUs))
    }
}
