/*
 * Builds subtitle sources that behave like SingleSampleMediaSource but create SubtitleMediaPeriod
 * instances. createPeriod passes the parent's stored data spec, data source factory, transfer
 * listener, format, duration, error policy and end-of-stream flag to the new period. The nested
 * Factory keeps the parent factory's settings (track id, error policy, end-of-stream flag, tag)
 * and changes only the class it builds.
 */
package com.bitmovin.player.core.exoplayer

import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.SingleSampleMediaSource
import androidx.media3.exoplayer.upstream.Allocator
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.bitmovin.player.core.subtitle.SubtitleMediaPeriod

/**
 * The `SubtitleMediaSource` uses the custom `SubtitleMediaPeriod`
 * instead of the `SingleSampleMediaPeriod` used by its parent
 * `SingleSampleMediaSource`.
 */
internal class SubtitleMediaSource(
    id: String?,
    subtitle: MediaItem.SubtitleConfiguration,
    dataSourceFactory: DataSource.Factory,
    durationUs: Long,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    treatLoadErrorsAsEndOfStream: Boolean,
    tag: Any?,
) : SingleSampleMediaSource(
    id,
    subtitle,
    dataSourceFactory,
    durationUs,
    loadErrorHandlingPolicy,
    treatLoadErrorsAsEndOfStream,
    tag,
) {

    /**
     * The return type is narrowed to SubtitleMediaPeriod, so callers get the subtitle period type
     * without casting.
     */
    override fun createPeriod(
        id: MediaSource.MediaPeriodId,
        allocator: Allocator,
        startPositionUs: Long,
    ): SubtitleMediaPeriod {
        // Each call makes a new period with its own event dispatcher for the given period id, so
        // events are tagged with that id.
        return SubtitleMediaPeriod(
            dataSpec,
            dataSourceFactory,
            transferListener,
            format,
            durationUs,
            loadErrorHandlingPolicy,
            createEventDispatcher(id),
            treatLoadErrorsAsEndOfStream,
        )
    }

    /**
     * Callers that set up the parent factory's options get the same options carried into the
     * subtitle source.
     */
    class Factory(
        dataSourceFactory: DataSource.Factory,
    ) : SingleSampleMediaSource.Factory(dataSourceFactory) {
        /**
         * Arguments are passed in the parent constructor's order, so a change to that order must
         * be made here too.
         */
        override fun createMediaSource(
            subtitleConfiguration: MediaItem.SubtitleConfiguration,
            durationUs: Long,
        ): SubtitleMediaSource {
            // trackId, error policy, end-of-stream flag and tag come from the factory's current
            // settings when this is called.
            return SubtitleMediaSource(
                trackId,
                subtitleConfiguration,
                dataSourceFactory,
                durationUs,
                loadErrorHandlingPolicy,
                treatLoadErrorsAsEndOfStream,
                tag,
            )
        }
    }
}
