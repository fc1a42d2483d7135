/*
 * Assembles the playable media source for one source id. It loads the source, builds its data
 * source factories, picks a format-specific factory and creates the main media source. It then
 * merges that source with separately loaded subtitle sources. Settings common to every format are
 * applied after the format-specific factory is chosen. Listeners are attached on the main handler,
 * and the media source listener observes both the wrapped timeline and the subtitle formats.
 */
package com.bitmovin.player.core.source

import android.os.Handler
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.extractor.text.SubtitleParser
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.config.LiveConfigResolver
import com.bitmovin.player.core.config.SourceProvider
import com.bitmovin.player.core.download.DownloadQualityTranslator
import com.bitmovin.player.core.drm3.DrmErrorListener
import com.bitmovin.player.core.exoplayer.RetryLoadErrorPolicy
import com.bitmovin.player.core.mediasource.MediaSourceListener
import com.bitmovin.player.core.state.SourceEventFactory
import com.bitmovin.player.core.state.SourceStore

internal class DefaultMediaSourceProvider(
    private val sourceId: String,
    private val playerConfig: PlayerConfig,
    private val mainHandler: Handler,
    private val sourceProvider: SourceProvider,
    private val mediaSourceListener: MediaSourceListener,
    private val dataSourceFactoryProvider: DataSourceFactoryProvider,
    private val mediaSourceFactoryProvider: MediaSourceFactoryProvider,
    private val subtitleMediaSourceFactory: SubtitleMediaSourceFactory,
    private val downloadQualityTranslator: DownloadQualityTranslator,
    private val bitmovinLoadErrorHandlingPolicy: RetryLoadErrorPolicy,
    private val subtitleParserFactory: SubtitleParser.Factory,
    private val store: SourceStore,
) : MediaSourceProvider {
    override fun createMediaSource(drmSessionManagerProvider: DrmSessionManagerProvider): MediaSource {
        val loadedSource = sourceProvider.load(sourceId)

        val dataSourceFactories = dataSourceFactoryProvider.create(loadedSource)

        // Only targetLatency is used from the resolved config, for the finished event and for the
        // DRM reuse flag.
        val liveConfig = LiveConfigResolver.resolve(loadedSource.config.liveConfig, playerConfig.liveConfig)

        // The when covers all four source types. The apply block then sets the options every
        // factory shares, so subtitle parsing, DRM, the subtitle parser and the retry policy are
        // the same for each type.
        val mediaSourceFactory = when (loadedSource.config.type) {
            SourceType.Dash -> mediaSourceFactoryProvider.createDashFactory(dataSourceFactories)
            SourceType.Hls -> mediaSourceFactoryProvider.createHlsFactory(dataSourceFactories)
            SourceType.Smooth -> mediaSourceFactoryProvider.createSmoothFactory(dataSourceFactories)
            SourceType.Progressive -> mediaSourceFactoryProvider.createSourceFactory(
                dataSourceFactories, playerConfig
            )
        }.apply {
            experimentalParseSubtitlesDuringExtraction(
                playerConfig.tweaksConfig.parseSubtitlesDuringExtraction
            )
            setDrmSessionManagerProvider(drmSessionManagerProvider)
            setSubtitleParserFactory(subtitleParserFactory)
            setLoadErrorHandlingPolicy(bitmovinLoadErrorHandlingPolicy)
        }

        val mediaItem = MediaSourceUtils.createMediaItem(loadedSource, playerConfig)

        // The finished event is added to the store as soon as the source exists, before the DRM
        // error and download quality listeners are attached. Both listeners are called on
        // mainHandler.
        val createdSource = mediaSourceFactory.createMediaSource(mediaItem).also {
            store.add(
                SourceEventFactory.SourceFinishedEvent(
                    sourceId,
                    liveConfig.targetLatency
                )
            )
            it.addDrmEventListener(mainHandler, DrmErrorListener(loadedSource.eventEmitter))
            it.addEventListener(mainHandler, downloadQualityTranslator)
        }

        // DRM session reuse is allowed only without a target latency. For example, a source whose
        // resolved live config sets targetLatency gets allowDrmSessionReuse = false.
        val timelineMediaSource = MediaSourceUtils.createTimelineMediaSource(
            createdSource,
            mediaSourceListener,
            loadedSource.config.options,
            allowDrmSessionReuse = liveConfig.targetLatency == null
        )

        val subtitleSources = subtitleMediaSourceFactory.createSubtitleMediaSources(
            tracks = loadedSource.config.subtitleTracks,
            dataSourceFactory = dataSourceFactories.httpDataSourceFactory,
            subtitleParserFactory = subtitleParserFactory,
            allowUriSubtitles = playerConfig.tweaksConfig.parseSubtitlesDuringExtraction,
            bitmovinLoadErrorHandlingPolicy = bitmovinLoadErrorHandlingPolicy
        )

        // Formats are reported in the same order as the subtitle sources merged below, because
        // both come from the same list.
        mediaSourceListener.setFormats(subtitleSources.map { it.first })

        return MediaSourceUtils.mergeSources(timelineMediaSource, subtitleSources.map { it.second })
    }
}
