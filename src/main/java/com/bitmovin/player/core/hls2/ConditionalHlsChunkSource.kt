/*
 * Extends Media3's HlsChunkSource only to gate the hook that decides whether the selected track
 * may be updated. When checkPartDuration is off, the hook allows the update. Otherwise the
 * decision goes to HlsPartUtils.isPartDurationAligned. All constructor arguments except that flag
 * are passed unchanged to the base class.
 */
package com.bitmovin.player.core.hls2

import android.net.Uri
import androidx.media3.common.Format
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.hls.HlsChunkSource
import androidx.media3.exoplayer.hls.HlsExtractorFactory
import androidx.media3.exoplayer.hls.HlsMediaChunk
import androidx.media3.exoplayer.hls.TimestampAdjusterProvider
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import androidx.media3.exoplayer.upstream.CmcdConfiguration

@OptIn(UnstableApi::class)
internal class ConditionalHlsChunkSource(
    extractorFactory: HlsExtractorFactory,
    playlistTracker: HlsPlaylistTracker,
    playlistUrls: Array<Uri>,
    playlistFormats: Array<Format>,
    dataSourceFactory: MediaTypeRemappingDataSourceFactory,
    mediaTransferListener: TransferListener?,
    timestampAdjusterProvider: TimestampAdjusterProvider,
    timestampAdjusterInitializationTimeoutMs: Long,
    muxedCaptionFormats: List<Format>?,
    playerId: PlayerId,
    cmcdConfiguration: CmcdConfiguration?,
    private val checkPartDuration: Boolean,
) : HlsChunkSource(
        extractorFactory,
        playlistTracker,
        playlistUrls,
        playlistFormats,
        dataSourceFactory,
        mediaTransferListener,
        timestampAdjusterProvider,
        timestampAdjusterInitializationTimeoutMs,
        muxedCaptionFormats,
        playerId,
        cmcdConfiguration,
    ) {
    override fun bitmovinShouldUpdateSelectedTrack(
        previous: HlsMediaChunk?,
        playlist: HlsMediaPlaylist?,
        newSelectionReason: Boolean,
    ): Boolean {
        if (!checkPartDuration) return true
        // A false newSelectionReason, a previous chunk that is a full segment or null, or a null
        // playlist gives true. Otherwise the update is allowed only when the trailing parts up to
        // the previous chunk's part index add up to within 1% of the last segment's duration. For
        // example, 1 s parts against a 6 s segment pass at index 5 (6 s, ratio 1.0) but fail at
        // index 2 (3 s, ratio 0.5).
        return HlsPartUtils.isPartDurationAligned(previous, playlist, newSelectionReason)
    }
}
