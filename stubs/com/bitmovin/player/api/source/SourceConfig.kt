// Stand-in for the player SDK's SourceConfig, SourceOptions, TimelineReferencePoint and LabelingConfig
// (com.bitmovin.player.api.source), which no registry serves: what to play and how. The stand-in parses no
// manifest, so what a manifest would tell (tracks, qualities, duration, live window) is set on the config.
package com.bitmovin.player.api.source

import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.media.audio.AudioLabeler
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality

class SourceConfig(val url: String) {
    var title: String? = null
    var drmConfig: DrmConfig? = null
    var thumbnailTrack: ThumbnailTrack? = null
    var metadata: Map<String, String>? = null
    val labelingConfig = LabelingConfig()
    val options = SourceOptions()

    // What the stand-in would otherwise read from the manifest.
    val audioTracks: MutableList<AudioTrack> = mutableListOf()
    val audioQualities: MutableList<AudioQuality> = mutableListOf()
    val subtitleTracks: MutableList<SubtitleTrack> = mutableListOf()
    val videoQualities: MutableList<VideoQuality> = mutableListOf()
    /** Seconds; 0 while unknown. */
    var duration: Double = 0.0
    var isLive: Boolean = false
    /** For a live source, how far behind the live edge the player may go, as a value <= 0. */
    var maxTimeShift: Double = 0.0

    companion object {
        @JvmStatic
        fun fromUrl(url: String): SourceConfig = SourceConfig(url)
    }
}

class SourceOptions {
    var startOffset: Double = 0.0
    var startOffsetTimelineReference: TimelineReferencePoint? = null
}

enum class TimelineReferencePoint {
    Start,
    End,
}

class LabelingConfig {
    var audioLabeler: AudioLabeler? = null
}
