/*
 * Builds the Media3 media source factories for DASH, HLS, Smooth Streaming and progressive
 * sources, each from a SourceFactoryHolder that supplies the data source factories for manifests,
 * media requests and HLS playlist fallback. Config read through ConfigService and the source's
 * live config decide live delay, target latency and HLS options. The DASH, HLS and Smooth
 * factories share one composite loader factory. Warnings from the DASH manifest parser come back
 * as source warning events through emitWarning.
 */
package com.bitmovin.player.core.source

import androidx.media3.exoplayer.dash.BaseUrlExclusionList
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.DefaultHlsDataSourceFactory
import androidx.media3.exoplayer.hls.HlsDataSourceFactory
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.core.config.ConfigService
import com.bitmovin.player.core.dash.chunk.DashChunkSourceFactory
import com.bitmovin.player.core.dash.media.DashTimeDelegate
import com.bitmovin.player.core.event.SourceEventEmitter
import com.bitmovin.player.core.hls2.HttpRequestDataSourceFactory
import com.bitmovin.player.core.hls2.HlsFactory
import com.bitmovin.player.core.dash.CustomDashManifestParser
import com.bitmovin.player.core.mediasource.LoaderFactory
import com.bitmovin.player.core.mediasource.progressive.SourceMediaSourceFactory
import com.bitmovin.player.core.hls.HlsPlaylistParserFactoryImpl
import com.bitmovin.player.core.tracker.HlsPlaylistTrackerImpl
import com.bitmovin.player.core.util.DurationConverter
import com.bitmovin.player.core.util.LiveDelayConverter

internal class DefaultMediaSourceFactoryProvider(
    private val configService: ConfigService,
    private val liveConfig: SourceLiveConfig,
    private val bitmovinDashMediaSourceTimeDelegate: DashTimeDelegate,
    private val loaderFactory: LoaderFactory,
    private val baseUrlExclusionList: BaseUrlExclusionList,
    private val eventEmitter: SourceEventEmitter,
) : MediaSourceFactoryProvider {
    override fun createSmoothFactory(factoryHolder: SourceFactoryHolder): SsMediaSource.Factory {
        val factory = createSsMediaSourceFactory(factoryHolder)
            .setCompositeSequenceableLoaderFactory(loaderFactory)

        // The offset comes from the player-wide config through ConfigService, not from the
        // liveConfig given to the constructor.
        val liveEdgeOffset = configService.config.liveConfig.liveEdgeOffset

        // Negative offsets are not passed on to the factory
        if (liveEdgeOffset >= 0.0) {
            // An offset of 0.0 is still applied; only values below 0.0 leave the delay unset here.
            factory.setLivePresentationDelayMs(LiveDelayConverter.toLiveDelayMs(liveEdgeOffset))
        }

        return factory
    }

    override fun createDashFactory(factoryHolder: SourceFactoryHolder): DashMediaSource.Factory {
        // This is null when the tweak is unset or negative. For example, -1.0 is dropped by
        // takeUnless, so the fallback below is used: 100 with a target latency, 5000 without one.
        val targetLatencyMs =
            configService.config.tweaksConfig.localDynamicDashWindowUpdateInterval
                ?.takeUnless { it < 0.0 }
                ?.let { DurationConverter.toMillis(it).toInt() }

        val dashFactory = createDashMediaSourceFactory(
            factoryHolder, DashChunkSourceFactory(factoryHolder.httpDataSourceFactory)
        )

        // When a target latency is configured, the factory's low-latency mode is switched off and
        // timing goes through the injected DashTimeDelegate. Without one, only the target latency
        // is set.
        if (liveConfig.targetLatency != null) {
            dashFactory.setLowLatencyEnabled(false)
            dashFactory.setTargetLatencyMs(targetLatencyMs ?: 100)
            dashFactory.setTimeDelegate(bitmovinDashMediaSourceTimeDelegate)
        } else {
            dashFactory.setTargetLatencyMs(targetLatencyMs ?: 5000)
        }

        // The parser is given emitWarning as a callback, so manifest problems reach this source's
        // event emitter.
        dashFactory.setManifestParser(CustomDashManifestParser(::emitWarning))
        dashFactory.setCompositeSequenceableLoaderFactory(loaderFactory)
        dashFactory.setBaseUrlExclusionList(baseUrlExclusionList)

        return dashFactory
    }

    override fun createHlsFactory(factoryHolder: SourceFactoryHolder): HlsMediaSource.Factory {
        // Segment requests go through the holder's httpDataSourceFactory. The three tweak flags
        // below are copied from the player config before the chained setters finish the setup.
        val hlsFactory = HlsFactory(HttpRequestDataSourceFactory(factoryHolder.httpDataSourceFactory))
        hlsFactory.setExposeEmsgTrackGroup(
            configService.config.tweaksConfig.assumeEmsgMetadataForHlsChunklessPreparations
        )
        hlsFactory.setForceIncreasingSegmentIndex(
            configService.config.tweaksConfig.forceIncreasingHlsSegmentIndex
        )
        hlsFactory.setCheckPartDuration(
            configService.config.tweaksConfig.doNotSwitchQualityOnHlsParts
        )
        // The tracker lambda defers to createPlaylistTracker, so a tracker is built only when the
        // media source asks for one, and it captures this call's factoryHolder.
        return hlsFactory.setExtractorFactory(
            createHlsSegmentConfig(
                configService.config.tweaksConfig.useFiletypeExtractorFallbackForHls
            )
        ).setAllowChunklessPreparation(
            configService.config.tweaksConfig.allowChunklessPreparationForHls
        ).setCompositeSequenceableLoaderFactory(
            loaderFactory
        ).setPlaylistTrackerFactory { dataSourceFactory, loadErrorHandlingPolicy, playlistParserFactory ->
            createPlaylistTracker(factoryHolder, dataSourceFactory, loadErrorHandlingPolicy, playlistParserFactory)
        }.setPlaylistParserFactory(
            HlsPlaylistParserFactoryImpl()
        )
    }

    /**
     * Playlists load through factories wrapped from the holder's dataSourceFactory and
     * fallbackDataSourceFactory. fallbackDataSourceFactory must be non-null when a tracker is
     * built, or the !! throws a NullPointerException.
     */
    private fun createPlaylistTracker(
        factoryHolder: SourceFactoryHolder,
        dataSourceFactory: HlsDataSourceFactory,
        loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
        playlistParserFactory: HlsPlaylistParserFactory,
    ): HlsPlaylistTracker {
        return HlsPlaylistTrackerImpl(
            playlistDataSourceFactory = DefaultHlsDataSourceFactory(factoryHolder.dataSourceFactory),
            fallbackPlaylistDataSourceFactory = DefaultHlsDataSourceFactory(
                factoryHolder.fallbackDataSourceFactory!!
            ),
            loadErrorHandlingPolicy = loadErrorHandlingPolicy,
            playlistParserFactory = playlistParserFactory
        )
    }

    override fun createSourceFactory(
        factoryHolder: SourceFactoryHolder,
        playerConfig: PlayerConfig
    ): SourceMediaSourceFactory {
        // Progressive sources get the HTTP data source factory and the whole PlayerConfig; no live
        // or loader settings are applied here.
        return SourceMediaSourceFactory(factoryHolder.httpDataSourceFactory, playerConfig)
    }

    /**
     * Each call emits exactly one Warning event on the source emitter.
     */
    private fun emitWarning(code: SourceWarningCode, message: String) {
        eventEmitter.emit(SourceEvent.Warning(code, message))
    }
}
