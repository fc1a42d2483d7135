/*
 * Holds the available audio tracks and which one is the default.
 */
package com.zalnono.f1.ui.tiledmediaplayer

data class AudioTrackInfo(
    var default: Track? = null,
    val audioTracks: List<Track> = emptyList()
) {
    interface Track {
        val name: String
        val language: String
    }
}
