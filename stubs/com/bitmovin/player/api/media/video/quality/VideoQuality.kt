// Stand-in for the player SDK's VideoQuality (com.bitmovin.player.api.media.video.quality), which no registry
// serves: a video rendition of a source.
package com.bitmovin.player.api.media.video.quality

data class VideoQuality(
    val id: String,
    val label: String?,
    val bitrate: Int,
    val frameRate: Float,
    val width: Int,
    val height: Int,
)
