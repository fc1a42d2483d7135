/*
 * Helpers used while building a source's media. They create its MediaItem, wrap the main source so
 * each timeline it publishes carries the source options and the DRM reuse flag, and merge the
 * result with subtitle sources.
 */
package com.bitmovin.player.core.source

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.core.config.LoadedSource
import com.bitmovin.player.core.mediasource.MediaSourceListener
import com.bitmovin.player.core.mediasource.MediaSourceLoaderWrapper
import com.bitmovin.player.core.mediasource.TimelineMediaSource
import com.bitmovin.player.core.mediasource.TimelineWithOptions
import com.bitmovin.player.core.util.LiveDelayConverter
import com.bitmovin.player.core.util.MediaItemFactory

internal object MediaSourceUtils {
    @JvmStatic
    fun createMediaItem(
        loadedSource: LoadedSource,
        config: PlayerConfig
    ): MediaItem {
        // The item is built from the loaded source, a tweaks reader made from the source config,
        // and the player config.
        return MediaItemFactory.create(loadedSource, LiveDelayConverter.createSourceTweaksReader(loadedSource.config), config)
    }

    @JvmStatic
    fun mergeSources(
        source: MediaSource,
        subtitleSources: List<MediaSource>,
    ): MediaSource {
        return mergeMediaSources(source, subtitleSources)
    }

    private fun mergeMediaSources(
        source: MediaSource,
        subtitleSources: List<MediaSource>
    ): MediaSource {
        // With no subtitles the main source is returned unchanged. Otherwise the main source comes
        // first in the MergingMediaSource, and the subtitles follow in list order.
        if (subtitleSources.isEmpty()) {
            return source
        }
        return MergingMediaSource(source, *subtitleSources.toTypedArray())
    }

    @JvmStatic
    fun createTimelineMediaSource(
        source: MediaSource,
        listener: MediaSourceListener,
        options: SourceOptions,
        allowDrmSessionReuse: Boolean,
    ): TimelineMediaSource {
        return wrapWithTimeline(
            source,
            listener,
            options,
            allowDrmSessionReuse
        )
    }

    private fun wrapWithTimeline(
        source: MediaSource,
        listener: MediaSourceListener,
        options: SourceOptions,
        allowDrmSessionReuse: Boolean
    ): TimelineMediaSource {
        // The loader wrapper and the timeline source both receive the same listener.
        val loaderWrapper = MediaSourceLoaderWrapper(source, listener, false)
        // Each timeline from source is wrapped in a TimelineWithOptions that carries options and
        // allowDrmSessionReuse.
        return TimelineMediaSource(source, loaderWrapper, listener) { timeline ->
            TimelineWithOptions(timeline, options, allowDrmSessionReuse)
        }
    }
}
