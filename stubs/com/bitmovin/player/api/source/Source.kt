// Stand-in for the player SDK's Source and SourceBuilder (com.bitmovin.player.api.source), which no registry
// serves: a loaded source answers its track and quality lists from its SourceConfig, keeps the selections
// and reports changes to the player it is loaded into.
package com.bitmovin.player.api.source

import com.bitmovin.analytics.api.SourceMetadata
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality

class Source(val config: SourceConfig, val analyticsMetadata: SourceMetadata? = null) {
    /** Set by the player this source is loaded into. */
    internal var emitter: ((Event) -> Unit)? = null

    val availableAudioTracks: List<AudioTrack>
        get() = config.audioTracks.map { track ->
            config.labelingConfig.audioLabeler?.let { track.copy(label = it.getAudioLabel(track)) } ?: track
        }

    val availableSubtitleTracks: List<SubtitleTrack>
        get() = config.subtitleTracks.toList()

    val availableVideoQualities: List<VideoQuality>
        get() = config.videoQualities.toList()

    private var audioTrackId: String? = config.audioTracks.firstOrNull()?.id

    val selectedAudioTrack: AudioTrack?
        get() = availableAudioTracks.firstOrNull { it.id == audioTrackId }

    var selectedSubtitleTrack: SubtitleTrack? = null
        private set

    /** null while the quality is chosen automatically. */
    var selectedVideoQuality: VideoQuality? = null
        private set

    val duration: Double
        get() = config.duration

    val isLive: Boolean
        get() = config.isLive

    fun setAudioTrack(trackId: String) {
        val old = selectedAudioTrack
        val new = availableAudioTracks.firstOrNull { it.id == trackId } ?: return
        audioTrackId = new.id
        if (old != new) emitter?.invoke(SourceEvent.AudioTrackChanged(old, new))
    }

    /** A null or unknown id turns subtitles off. */
    fun setSubtitleTrack(trackId: String?) {
        val old = selectedSubtitleTrack
        selectedSubtitleTrack = config.subtitleTracks.firstOrNull { it.id == trackId }
        if (old != selectedSubtitleTrack) emitter?.invoke(SourceEvent.SubtitleTrackChanged(old, selectedSubtitleTrack))
    }

    /** "auto", or an id not among the qualities, returns to automatic choice. */
    fun setVideoQuality(qualityId: String) {
        val old = selectedVideoQuality
        selectedVideoQuality = config.videoQualities.firstOrNull { it.id == qualityId }
        if (old != selectedVideoQuality) {
            emitter?.invoke(PlayerEvent.VideoPlaybackQualityChanged(old, selectedVideoQuality))
        }
    }
}

class SourceBuilder(private val config: SourceConfig) {
    private var analyticsMetadata: SourceMetadata? = null

    fun configureAnalytics(sourceMetadata: SourceMetadata): SourceBuilder = apply { analyticsMetadata = sourceMetadata }

    fun build(): Source = Source(config, analyticsMetadata)
}
