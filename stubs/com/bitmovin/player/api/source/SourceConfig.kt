// Stand-in for the player SDK's SourceConfig, SourceOptions, TimelineReferencePoint and LabelingConfig
// (com.bitmovin.player.api.source), which no registry serves: what to play and how. The stand-in decodes no media:
// fromUrl reads the DASH manifest's duration, live state, time-shift window and tracks.
package com.bitmovin.player.api.source

import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.media.audio.AudioLabeler
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import java.net.URL
import java.time.Duration
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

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
        /**
         * Unlike this stub, the player SDK's fromUrl fetches nothing: apps call it on the main
         * thread, and the SDK reads the manifest only once the source is loaded. This stub instead
         * downloads the DASH manifest on the calling thread, blocks until it is parsed, and reads
         * no other manifest format.
         */
        @JvmStatic
        fun fromUrl(url: String): SourceConfig = SourceConfig(url).apply { readManifest() }
    }

    /**
     * Reads the duration, the live state (a dynamic manifest) with its time-shift window, and the tracks from the DASH
     * manifest at [url], as the player does; an unread manifest adds nothing.
     */
    private fun readManifest() {
        val mpd = try {
            URL(url).openStream().use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it) }.documentElement
        } catch (e: Exception) {
            return
        }
        mpd.getAttribute("mediaPresentationDuration").ifEmpty { null }?.let { duration = Duration.parse(it).seconds.toDouble() }
        isLive = mpd.getAttribute("type") == "dynamic"
        if (isLive) mpd.getAttribute("timeShiftBufferDepth").ifEmpty { null }?.let { maxTimeShift = -Duration.parse(it).seconds.toDouble() }
        val sets = mpd.getElementsByTagName("AdaptationSet")
        for (i in 0 until sets.length) {
            val set = sets.item(i) as Element
            val label = set.getElementsByTagName("Label").item(0)?.textContent
            val language = set.getAttribute("lang").ifEmpty { null }
            when (set.getAttribute("contentType")) {
                "audio" -> audioTracks += AudioTrack(set.getAttribute("id"), label, language)
                "text" -> subtitleTracks += SubtitleTrack(set.getAttribute("id"), label, language)
                "video" -> set.getElementsByTagName("Representation").let { r ->
                    for (j in 0 until r.length) with(r.item(j) as Element) {
                        videoQualities += VideoQuality(getAttribute("id"), "${getAttribute("height")}p", getAttribute("bandwidth").toInt(),
                            getAttribute("frameRate").toFloat(), getAttribute("width").toInt(), getAttribute("height").toInt())
                    }
                }
            }
        }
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
