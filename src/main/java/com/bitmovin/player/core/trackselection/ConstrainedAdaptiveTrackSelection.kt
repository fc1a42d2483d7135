/*
 * Wraps media3's adaptive track selection so that, after each adaptive decision, an optional
 * listener can replace the chosen index within this selection's tracks. The nested factory reads
 * the stability balance from player configuration when it is constructed. On each creation it
 * reads tweak values, which replace the factory's default buffer durations and bandwidth fraction
 * when they are set. Callers attach the listener with setListener after creation. Until then, or
 * once it is cleared with null, selections are exactly those of the base class.
 */
package com.bitmovin.player.core.trackselection

import androidx.media3.common.C
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Clock
import androidx.media3.exoplayer.source.chunk.MediaChunk
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection.AdaptationCheckpoint
import androidx.media3.exoplayer.upstream.BandwidthMeter

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.time.DurationConverter

internal class ConstrainedAdaptiveTrackSelection(
    group: TrackGroup,
    tracks: IntArray,
    type: Int,
    bandwidthMeter: BandwidthMeter,
    minDurationForQualityIncreaseMs: Long,
    maxDurationForQualityDecreaseMs: Long,
    minDurationToRetainAfterDiscardMs: Long,
    maxWidthToDiscard: Int,
    maxHeightToDiscard: Int,
    bandwidthFraction: Float,
    bufferedFractionToLiveEdgeForQualityIncrease: Float,
    adaptationCheckpoints: MutableList<AdaptationCheckpoint>,
    clock: Clock
) : AdaptiveTrackSelection(
    group,
    tracks,
    type,
    bandwidthMeter,
    minDurationForQualityIncreaseMs,
    maxDurationForQualityDecreaseMs,
    minDurationToRetainAfterDiscardMs,
    maxWidthToDiscard,
    maxHeightToDiscard,
    bandwidthFraction,
    bufferedFractionToLiveEdgeForQualityIncrease,
    adaptationCheckpoints,
    clock
) {
    /**
     * Called once per selection update with a group built from this selection's formats, the index
     * in use before the update and the index the adaptive logic just chose; the returned value
     * becomes the new index only if it is a valid position in this selection.
     */
    interface SelectionOverrideListener {
        fun selectIndex(trackGroup: TrackGroup?, currentIndex: Int, suggestedIndex: Int): Int
    }

    private var listener: SelectionOverrideListener? = null

    fun setListener(listener: SelectionOverrideListener?) {
        this.listener = listener
    }

    /**
     * Each created selection takes the factory's width, height and live-edge settings and its
     * clock; only the three buffer durations and the bandwidth fraction can come from tweaks.
     */
    class ConfiguredAdaptiveTrackSelectionFactory(
        private val config: PlayerConfig
    ) : Factory(
        DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS,
        DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS,
        DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
        DEFAULT_MAX_WIDTH_TO_DISCARD,
        DEFAULT_MAX_HEIGHT_TO_DISCARD,
        DEFAULT_BANDWIDTH_FRACTION,
        toStabilityBalance(config.adaptationConfig.qualityStabilityBalance),
        Clock.DEFAULT
    ) {
        override fun createAdaptiveTrackSelection(
            group: TrackGroup,
            tracks: IntArray,
            type: Int,
            bandwidthMeter: BandwidthMeter,
            adaptationCheckpoints: MutableList<AdaptationCheckpoint>
        ): AdaptiveTrackSelection {
            val configAdaptiveTrackSelection = config.tweaksConfig;
            val minForwardDurationMs: Long? = configAdaptiveTrackSelection.minForwardBufferLevelForQualityIncrease?.let {
                DurationConverter.toMilliseconds(it)
            }
            // One tweak value sets both the increase threshold and the retain-after-discard
            // duration, so with the tweak set the two are equal; without it each keeps the
            // factory's own value, widened to Long.
            val minDurationForQualityIncreaseMs = minForwardDurationMs ?: this.minDurationForQualityIncreaseMs.toLong()
            val minDurationToRetainAfterDiscardMs = minForwardDurationMs ?: this.minDurationToRetainAfterDiscardMs.toLong()
            // Unlike the two values above, the decrease threshold has its own tweak; a null tweak
            // keeps the factory default.
            val maxDurationForQualityDecreaseMs: Long = (configAdaptiveTrackSelection.maxForwardBufferLevelForQualityDecrease?.let(DurationConverter::toMilliseconds)
                ?: this.maxDurationForQualityDecreaseMs.toLong())
            val bandwidthFraction = configAdaptiveTrackSelection.bandwidthFractionAvailableToUse ?: this.bandwidthFraction

            return ConstrainedAdaptiveTrackSelection(
                group,
                tracks,
                type,
                bandwidthMeter,
                minDurationForQualityIncreaseMs,
                maxDurationForQualityDecreaseMs,
                minDurationToRetainAfterDiscardMs,
                maxWidthToDiscard,
                maxHeightToDiscard,
                bandwidthFraction,
                this.bufferedFractionToLiveEdgeForQualityIncrease,
                adaptationCheckpoints,
                this.clock
            )
        }
    }

    /**
     * Calls super.updateSelectedTrack() and then lets the listener replace the [selectedIndex],
     * applied only when the returned index lies within the available tracks.
     */
    override fun updateSelectedTrack(
        playbackPositionUs: Long,
        bufferedDurationUs: Long,
        availableDurationUs: Long,
        queue: MutableList<out MediaChunk>,
        mediaChunkIterators: Array<out MediaChunkIterator>
    ) {
        // Captured before super runs, because super overwrites selectedIndex and the listener
        // needs the index that was in use.
        val previousSelectedIndex = this.selectedIndex
        super.updateSelectedTrack(playbackPositionUs, bufferedDurationUs, availableDurationUs, queue, mediaChunkIterators)
        listener?.let {
            val originalSelectedIndex = this.selectedIndex
            val suggestedSelectedIndex = it.selectIndex(TrackGroup(*formats), previousSelectedIndex, originalSelectedIndex)
            // Example with length 4, previous index 2 and super choosing 3: a returned 1 sets
            // index 1 with the custom reason, while a returned 5 or -1 is ignored and 3 stays.
            if (suggestedSelectedIndex in 0..<length) {
                this.selectedIndex = suggestedSelectedIndex
                // If the listener returns the previous index, the selection reverts to it but
                // keeps the reason super set.
                if (previousSelectedIndex != suggestedSelectedIndex) {
                    // selection reason marking a change made by the listener
                    this.reason = C.SELECTION_REASON_CUSTOM_BASE
                }
            }
        }
    }
}
