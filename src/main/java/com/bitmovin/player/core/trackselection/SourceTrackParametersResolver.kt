/*
 * Turns a source's stored track preferences into track-selector parameters for one media period.
 * It starts from the given base parameters and adds audio, video and subtitle overrides on a
 * single builder, in that order. If either the source's state or its media source is missing, the
 * base parameters are returned unchanged.
 */
package com.bitmovin.player.core.trackselection

import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector.MappedTrackInfo

import com.bitmovin.player.core.source.MediaSourceProvider
import com.bitmovin.player.core.state.SourceState
import com.bitmovin.player.core.state.SourceStore

internal class SourceTrackParametersResolver(
    private val store: SourceStore,
    private val sourceProvider: MediaSourceProvider
) : TrackParametersProvider {
    override fun resolveParameters(
        baseParameters: DefaultTrackSelector.Parameters,
        sourceId: String,
        mediaPeriodId: MediaSource.MediaPeriodId,
        mappedTrackInfo: MappedTrackInfo
    ): DefaultTrackSelector.Parameters {
        val sourceState = store[SourceState::class, sourceId] ?: return baseParameters
        // The media source is needed for its track-id-to-group mapper, which the audio override
        // uses.
        val source = sourceProvider[sourceId] ?: return baseParameters

        return baseParameters.buildUpon()
            .apply {
                // Non-null only when this period is the one currently playing; for other periods
                // the audio override gets no active-track fallback.
                val activeAudioTrackForPeriod = TrackOverrideUtils.resolveAudioTrack(mediaPeriodId, sourceState)

                TrackOverrideUtils.applyAudioOverride(
                    this,
                    mappedTrackInfo,
                    source.getTrackIdIndexMapper(),
                    sourceState.preferredAudioTrack.value,
                    sourceState.preferredAudioQuality.value,
                    activeAudioTrackForPeriod
                )

                TrackOverrideUtils.applyVideoOverride(
                    this,
                    mappedTrackInfo,
                    sourceState.preferredVideoQuality.value
                )

                TrackOverrideUtils.applySubtitleOverride(
                    this,
                    mappedTrackInfo,
                    sourceState.selectedSubtitleTrack.value
                )
            }.build()
    }
}
