/*
 * Holds the available subtitle tracks, where entries may be null, plus a reassignable default
 * track.
 */
package com.zalnono.f1.ui.tiledmediaplayer

data class SubtitleTrackInfo(
    var default: Track? = null,
    val subtitleTracks: List<Track?> = emptyList(),
) {
    interface Track {
        val language: String? //language of this Track
        val name: String?
    }
}
