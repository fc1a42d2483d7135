// Stand-in for the player SDK's AudioTrack and AudioLabeler (com.bitmovin.player.api.media.audio), which no
// registry serves: an audio track of a source, and the hook that names audio tracks.
package com.bitmovin.player.api.media.audio

import com.bitmovin.player.api.media.Track

data class AudioTrack(
    override val id: String,
    override val label: String?,
    val language: String?,
) : Track

interface AudioLabeler {
    fun getAudioLabel(audioTrack: AudioTrack): String
}
