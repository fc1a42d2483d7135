/*
 * Provides an HLS media source whose periods are ConfigurableHlsMediaPeriod instances carrying
 * three extra flags. HlsFactory stores those flags and builds sources by repeating the base
 * factory's setup steps. It then passes the flags into BitmovinHlsMediaSource, which keeps them
 * and hands them to every period it creates. The flags are read only when a source is created, so
 * setters must run before createMediaSource, and existing sources keep the values they were given.
 */
package com.bitmovin.player.core.hls2

import androidx.media3.common.MediaItem
import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory
import androidx.media3.exoplayer.hls.HlsDataSourceFactory
import androidx.media3.exoplayer.hls.HlsExtractorFactory
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.hls.playlist.FilteringHlsPlaylistParserFactory
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import androidx.media3.exoplayer.source.CompositeSequenceableLoaderFactory
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.Allocator
import androidx.media3.exoplayer.upstream.CmcdConfiguration
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

/**
 * Only the three flag parameters are stored as properties here. Every other argument is handed to
 * HlsMediaSource.
 */
class BitmovinHlsMediaSource(
    mediaItem: MediaItem,
    dataSourceFactory: HlsDataSourceFactory,
    extractorFactory: HlsExtractorFactory,
    compositeSequenceableLoaderFactory: CompositeSequenceableLoaderFactory,
    cmcdConfiguration: CmcdConfiguration?,
    drmSessionManager: DrmSessionManager,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    playlistTracker: HlsPlaylistTracker,
    elapsedRealTimeOffsetMs: Long,
    allowChunklessPreparation: Boolean,
    metadataType: Int,
    useSessionKeys: Boolean,
    timestampAdjusterInitializationTimeoutMs: Long,
    private val exposeEmsgTrackGroup: Boolean,
    private val forceIncreasingSegmentIndex: Boolean,
    private val checkPartDuration: Boolean,
) : HlsMediaSource(
    mediaItem,
    dataSourceFactory,
    extractorFactory,
    compositeSequenceableLoaderFactory,
    cmcdConfiguration,
    drmSessionManager,
    loadErrorHandlingPolicy,
    playlistTracker,
    elapsedRealTimeOffsetMs,
    allowChunklessPreparation,
    metadataType,
    useSessionKeys,
    timestampAdjusterInitializationTimeoutMs,
) {
    /**
     * Each call returns a new period. Its DRM and media event dispatchers are created from id, so
     * events are attributed to that period, while the inherited factories, tracker and settings
     * are shared with other periods of this source.
     */
    override fun createPeriod(
        id: MediaSource.MediaPeriodId,
        allocator: Allocator,
        startPositionUs: Long,
    ): MediaPeriod = ConfigurableHlsMediaPeriod(
        extractorFactory,
        playlistTracker,
        dataSourceFactory,
        mediaTransferListener,
        cmcdConfiguration,
        drmSessionManager,
        createDrmEventDispatcher(id),
        loadErrorHandlingPolicy,
        createEventDispatcher(id),
        allocator,
        compositeSequenceableLoaderFactory,
        allowChunklessPreparation,
        metadataType,
        useSessionKeys,
        playerId,
        timestampAdjusterInitializationTimeoutMs,
        exposeEmsgTrackGroup,
        forceIncreasingSegmentIndex,
        checkPartDuration,
    )

    class HlsFactory(hlsDataSourceFactory: HlsDataSourceFactory) : HlsMediaSource.Factory(hlsDataSourceFactory) {
        // Defaults are part durations not checked, the emsg track group not exposed, and the
        // segment index forced to increase.
        private var checkPartDuration: Boolean = false
        private var exposeEmsgTrackGroup: Boolean = false
        private var forceIncreasingSegmentIndex: Boolean = true

        /**
         * Sets whether created periods force an increasing HLS segment index.
         *
         * @param forceIncreasingSegmentIndex Whether the segment index is forced to increase.
         */
        fun setForceIncreasingSegmentIndex(forceIncreasingSegmentIndex: Boolean) {
            // Takes effect only for sources created by later createMediaSource calls.
            this.forceIncreasingSegmentIndex = forceIncreasingSegmentIndex
        }

        /**
         * Sets whether created periods check the duration of HLS parts.
         *
         * @param checkPartDuration Whether the part duration is checked.
         */
        fun setCheckPartDuration(checkPartDuration: Boolean) {
            this.checkPartDuration = checkPartDuration
        }

        /**
         * Sets whether created periods expose an emsg track group instead of the ID3 one during
         * chunkless preparation.
         *
         * @param exposeEmsgTrackGroup Whether the emsg track group is exposed.
         */
        fun setExposeEmsgTrackGroup(exposeEmsgTrackGroup: Boolean) {
            this.exposeEmsgTrackGroup = exposeEmsgTrackGroup
        }

        // The media item must have a local configuration. checkNotNull throws otherwise, before
        // any factory state changes.
        override fun createMediaSource(mediaItem: MediaItem): HlsMediaSource {
            Assertions.checkNotNull(mediaItem.localConfiguration)
            // The default extractor factory is created lazily and stored in the factory's field.
            // Later calls reuse that same instance, and the subtitle settings below are applied to
            // it again each time.
            if (extractorFactory == null) {
                extractorFactory = DefaultHlsExtractorFactory()
            }

            // Without an override, the extractor factory keeps whatever subtitle parser factory it
            // already had.
            if (subtitleParserFactoryOverride != null) {
                extractorFactory!!.setSubtitleParserFactory(subtitleParserFactoryOverride)
            }

            // This reads the base factory's own parse flag.
            extractorFactory!!.experimentalParseSubtitlesDuringExtraction(
                parseSubtitlesDuringExtraction
            )
            // Stream keys limit which renditions the playlists expose.
            val streamKeys = mediaItem.localConfiguration!!.streamKeys
            val playlistParserFactory: HlsPlaylistParserFactory
            // For example, with two stream keys the configured parser is wrapped so parsed
            // playlists keep only those renditions. With no keys the configured parser is used
            // directly and must be non-null, or the !! throws.
            if (!streamKeys.isEmpty()) {
                playlistParserFactory = FilteringHlsPlaylistParserFactory(
                    this.playlistParserFactory, streamKeys
                )
            } else {
                playlistParserFactory = this.playlistParserFactory!!
            }
            // When no CMCD configuration factory is set, the source gets null. Otherwise a
            // configuration is created for this particular media item.
            val cmcdConfiguration =
                if (cmcdConfigurationFactory == null) null else cmcdConfigurationFactory!!.createCmcdConfiguration(
                    mediaItem
                )
            // The last three arguments fill exposeEmsgTrackGroup, forceIncreasingSegmentIndex and
            // checkPartDuration, in that order. Reordering them changes which flag each period
            // receives.
            return BitmovinHlsMediaSource(
                mediaItem,
                hlsDataSourceFactory!!,
                extractorFactory!!,
                compositeSequenceableLoaderFactory,
                cmcdConfiguration,
                drmSessionManagerProvider.get(mediaItem),
                loadErrorHandlingPolicy,
                playlistTrackerFactory.createTracker(
                    hlsDataSourceFactory,
                    loadErrorHandlingPolicy,
                    playlistParserFactory
                ),
                elapsedRealTimeOffsetMs,
                allowChunklessPreparation,
                metadataType,
                useSessionKeys,
                timestampAdjusterInitializationTimeoutMs,
                this.exposeEmsgTrackGroup,
                this.forceIncreasingSegmentIndex,
                this.checkPartDuration,
            )
        }
    }
}
