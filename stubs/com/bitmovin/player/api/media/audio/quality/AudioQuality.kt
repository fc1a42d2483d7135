// Stand-in for the player SDK's AudioQuality, which no registry serves: the audio rendition the player plays
// (Player.playbackAudioData).
package com.bitmovin.player.api.media.audio.quality

data class AudioQuality(
    val codec: String?,
)
