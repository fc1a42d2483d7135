/*
 * Customises Media3's HlsMediaPeriod by replacing the chunk source and sample stream wrapper it
 * builds for each track. Each buildSampleStreamWrapper call creates a new
 * ConditionalHlsChunkSource. Its data source factory tags generic media loads with a type derived
 * from the track type. It also gets the part-duration check and the increasing-segment-index
 * setting from this period's constructor flags. The source is then handed to a
 * ConfigurableSampleStreamWrapper. The emsg flag is not passed to the wrappers here; it is only
 * returned from a separate base-class hook.
 */
package com.bitmovin.player.core.hls2

import android.net.Uri
import androidx.media3.common.DrmInitData
import androidx.media3.common.Format
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.hls.HlsDataSourceFactory
import androidx.media3.exoplayer.hls.HlsExtractorFactory
import androidx.media3.exoplayer.hls.HlsMediaPeriod
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import androidx.media3.exoplayer.source.CompositeSequenceableLoaderFactory
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.upstream.Allocator
import androidx.media3.exoplayer.upstream.CmcdConfiguration
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

@OptIn(UnstableApi::class)
internal class ConfigurableHlsMediaPeriod(
    extractorFactory: HlsExtractorFactory,
    playlistTracker: HlsPlaylistTracker,
    dataSourceFactory: HlsDataSourceFactory,
    mediaTransferListener: TransferListener?,
    cmcdConfiguration: CmcdConfiguration?,
    drmSessionManager: DrmSessionManager,
    drmEventDispatcher: DrmSessionEventListener.EventDispatcher,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    eventDispatcher: MediaSourceEventListener.EventDispatcher,
    allocator: Allocator,
    compositeSequenceableLoaderFactory: CompositeSequenceableLoaderFactory,
    allowChunklessPreparation: Boolean,
    metadataType: Int,
    useSessionKeys: Boolean,
    playerId: PlayerId,
    timestampAdjusterInitializationTimeoutMs: Long,
    private val exposeEmsgTrackGroup: Boolean,
    private val forceIncreasingSegmentIndex: Boolean,
    private val checkPartDuration: Boolean,
) : HlsMediaPeriod(
        extractorFactory,
        playlistTracker,
        dataSourceFactory,
        mediaTransferListener,
        cmcdConfiguration,
        drmSessionManager,
        drmEventDispatcher,
        loadErrorHandlingPolicy,
        eventDispatcher,
        allocator,
        compositeSequenceableLoaderFactory,
        allowChunklessPreparation,
        metadataType,
        useSessionKeys,
        playerId,
        timestampAdjusterInitializationTimeoutMs,
    ) {
    /**
     * The base class reads the exposeEmsgTrackGroup setting only through this override, so the
     * flag has no other effect in this class.
     */
    override fun bitmovinShouldExposeEmsgTrackGroupInsteadOfId3ForChunklessPreparations(): Boolean {
        return this.exposeEmsgTrackGroup
    }

    override fun buildSampleStreamWrapper(
        uid: String,
        trackType: Int,
        playlistUrls: Array<Uri>,
        playlistFormats: Array<Format>,
        muxedAudioFormat: Format?,
        muxedCaptionFormats: List<Format>?,
        overridingDrmInitData: Map<String, DrmInitData>,
        positionUs: Long,
    ): HlsSampleStreamWrapper {
        // The remapping factory wraps the period's dataSourceFactory so that C.DATA_TYPE_MEDIA
        // loads from this chunk source carry the type HlsDataTypeMapper.map gives for trackType.
        // Other data types, such as DRM key loads, keep their own type.
        val source =
            ConditionalHlsChunkSource(
                extractorFactory,
                playlistTracker,
                playlistUrls,
                playlistFormats,
                MediaTypeRemappingDataSourceFactory(
                    HlsDataTypeMapper.map(trackType),
                    dataSourceFactory,
                ),
                mediaTransferListener,
                timestampAdjusterProvider,
                timestampAdjusterInitializationTimeoutMs,
                muxedCaptionFormats,
                playerId,
                cmcdConfiguration,
                checkPartDuration = checkPartDuration,
            )
        // This setting is assigned after construction, so it has to be set here, before the source
        // is handed to the wrapper below. That way it is already in effect for anything the
        // wrapper does with it.
        source.bitmovinForceIncreasingSegmentIndex = forceIncreasingSegmentIndex
        // Each call builds a fresh chunk source and wrapper pair, so the flags are fixed per
        // wrapper. The callback, allocator, DRM manager and dispatchers are members of this period
        // and are shared by every wrapper it builds.
        return ConfigurableSampleStreamWrapper(
            uid,
            trackType,
            sampleStreamWrapperCallback,
            source,
            overridingDrmInitData,
            allocator,
            positionUs,
            muxedAudioFormat,
            drmSessionManager,
            drmEventDispatcher,
            loadErrorHandlingPolicy,
            eventDispatcher,
            metadataType,
        )
    }
}
