/*
 * Builds SmoothStreaming media periods that use the custom SmoothSampleStream for their tracks.
 * Every constructor argument goes unchanged to SsMediaPeriod, and buildSampleStream is the only
 * method overridden. That override maps a track selection to its manifest stream element. It
 * builds a chunk source for the element with the inherited chunk source factory, then wraps the
 * source in the stream together with the period's allocator, DRM and event dispatchers.
 */
package com.bitmovin.player.core.Y

import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.smoothstreaming.SsChunkSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaPeriod
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifest
import androidx.media3.exoplayer.source.CompositeSequenceableLoaderFactory
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.source.chunk.ChunkSampleStream
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.upstream.Allocator
import androidx.media3.exoplayer.upstream.CmcdConfiguration
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoaderErrorThrower
import com.bitmovin.player.core.S.SmoothSampleStream

/**
 * This class extends a SsMediaPeriod, but replaces the SampleStream with SmoothSampleStream.
 */
class SmoothMediaPeriod(
        manifest: SsManifest,
        chunkSourceFactory: SsChunkSource.Factory,
        transferListener: TransferListener?,
        compositeSequenceableLoaderFactory: CompositeSequenceableLoaderFactory,
        cmcdConfiguration: CmcdConfiguration?,
        drmSessionManager: DrmSessionManager,
        drmEventDispatcher: DrmSessionEventListener.EventDispatcher,
        loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
        mediaSourceEventDispatcher: MediaSourceEventListener.EventDispatcher,
        manifestLoaderErrorThrower: LoaderErrorThrower,
        allocator: Allocator,
) : SsMediaPeriod(
        manifest,
        chunkSourceFactory,
        transferListener,
        compositeSequenceableLoaderFactory,
        cmcdConfiguration,
        drmSessionManager,
        drmEventDispatcher,
        loadErrorHandlingPolicy,
        mediaSourceEventDispatcher,
        manifestLoaderErrorThrower,
        allocator) {

    override fun buildSampleStream(
            selection: ExoTrackSelection,
            positionUs: Long
    ): ChunkSampleStream<SsChunkSource> {
        // The position of the selection's group in trackGroups is used as the stream element
        // index, both for the chunk source and for the manifest lookup below. Track groups must
        // therefore line up one to one with manifest stream elements.
        val trackGroupIndex = trackGroups.indexOf(selection.trackGroup)
        val chunkSource = chunkSourceFactory.createChunkSource(
                manifestLoaderErrorThrower,
                manifest,
                trackGroupIndex,
                selection,
                transferListener,
                cmcdConfiguration
        )

        // The element's type becomes the stream's primary track type. The two nulls mean no
        // embedded tracks are created. Passing this makes the period the stream's callback, and
        // positionUs is where loading starts.
        return SmoothSampleStream(
                manifest.streamElements[trackGroupIndex].type,
                /* embeddedTrackType= */ null,
                /* embeddedTrackFormat= */ null,
                chunkSource,
                this,
                allocator,
                positionUs,
                drmSessionManager,
                drmEventDispatcher,
                loadErrorHandlingPolicy,
                mediaSourceEventDispatcher,
                false,
                null,
        )
    }

}
