/*
 * Extends the media3 HLS playlist parser so that variant lines also carry an associated language
 * on the built Format. The superclass drives parsing and calls the override hook for each variant
 * line, passing the Format.Builder it is filling.
 */
package com.bitmovin.player.core.hls

import androidx.media3.common.Format
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser
import com.bitmovin.player.core.format.setAssocLanguage

internal class MultivariantPlaylistParser : HlsPlaylistParser {
    /**
     * With no arguments the parser starts from an empty multivariant playlist and no previous
     * media playlist.
     */
    constructor() : super(HlsMultivariantPlaylist.EMPTY, null)
    constructor(multivariantPlaylist: HlsMultivariantPlaylist, previousPlaylist: HlsMediaPlaylist?) : super(
        multivariantPlaylist,
        previousPlaylist,
    )

    override fun bitmovinAdditionalVariantParsing(
        formatBuilder: Format.Builder,
        line: String,
        variableDefinitions: Map<String, String>,
    ) {
        // Variable definitions are passed through, so a value given as a playlist variable
        // reference is resolved before being stored.
        val assocLanguage = parseOptionalStringAttr(line, HlsPatterns.assocLanguagePattern, variableDefinitions)
        formatBuilder.setAssocLanguage(assocLanguage)
    }
}
