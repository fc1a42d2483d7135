/*
 * Translates preferred audio, video and subtitle selections into track-selection overrides on a
 * parameters builder, using the mapped track info for one period. Every lookup first finds the
 * first renderer of the needed type, then searches its track groups either by format id or by
 * group equality. Audio pins a track group and either one quality or all of its tracks, and video
 * pins a single track unless the quality is auto. Subtitles either disable the text renderer or
 * enable it and pin the chosen track.
 */
package com.bitmovin.player.core.trackselection

import androidx.media3.common.C
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector.MappedTrackInfo

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.core.media.PeriodUidMapper
import com.bitmovin.player.core.media.TrackFormatList
import com.bitmovin.player.core.track.TrackIdIndexMapper
import com.bitmovin.player.core.state.SourceState
import com.bitmovin.player.core.state.currentAudioSelection
import com.bitmovin.player.core.quality.VideoQualityConstants

internal object TrackOverrideUtils {

    /**
     * Scans the groups of the first renderer of the given type in order and returns the first
     * format whose id equals the requested one, or null if the renderer or id is absent; a null id
     * matches only a format without an id.
     */
    private fun findTrackIdentifier(
        mappedTrackInfo: MappedTrackInfo,
        selectedTrackId: String?,
        type: Int,
    ): TrackIdentifier? {
        val rendererIndex = findRendererIndex(mappedTrackInfo, type)
        if (rendererIndex == -1) {
            return null
        }

        for (trackGroupIndex in (0 until mappedTrackInfo.getTrackGroups(rendererIndex).length)) {
            for (formatIndex in (0 until mappedTrackInfo.getTrackGroups(rendererIndex)[trackGroupIndex].length)) {
                if (mappedTrackInfo.getTrackGroups(rendererIndex)[trackGroupIndex]
                        .getFormat(formatIndex).id == selectedTrackId
                ) {
                    return TrackIdentifier(
                        mappedTrackInfo.getTrackGroups(rendererIndex)[trackGroupIndex],
                        formatIndex
                    )
                }
            }
        }
        return null
    }

    /**
     * The first renderer of the type wins if several exist; -1 means none has it.
     */
    private fun findRendererIndex(info: MappedTrackInfo, type: Int): Int {
        var rendererIndex = -1
        for (i in 0 until info.rendererCount) {
            if (info.getRendererType(i) == type) {
                rendererIndex = i
                break
            }
        }
        return rendererIndex
    }

    fun applyAudioOverride(
        builder: TrackSelectionParameters.Builder,
        mappedTrackInfo: MappedTrackInfo,
        trackIdIndexMapper: TrackIdIndexMapper,
        activeAudioTrackPreference: AudioTrack?,
        selectedAudioQuality: AudioQuality,
        fallbackBaseTrackId: AudioTrack?,
    ) = setAudioOverride(
        builder,
        mappedTrackInfo,
        trackIdIndexMapper,
        activeAudioTrackPreference,
        selectedAudioQuality,
        fallbackBaseTrackId
    )

    fun applySubtitleOverride(
        builder: DefaultTrackSelector.Parameters.Builder,
        mappedTrackInfo: MappedTrackInfo,
        subtitle: SubtitleTrack?,
    ) = setSubtitleOverride(
        builder,
        mappedTrackInfo,
        subtitle
    )

    fun applyVideoOverride(
        builder: TrackSelectionParameters.Builder,
        mappedTrackInfo: MappedTrackInfo,
        videoQuality: VideoQuality,
    ) = setVideoOverride(
        builder,
        mappedTrackInfo,
        videoQuality
    )

    fun resolveAudioTrack(mediaPeriodId: MediaSource.MediaPeriodId, sourceState: SourceState): AudioTrack? {
        return findActiveAudioTrack(mediaPeriodId, sourceState)
    }

    private fun setSubtitleOverride(
        builder: DefaultTrackSelector.Parameters.Builder,
        mappedTrackInfo: MappedTrackInfo,
        subtitle: SubtitleTrack?,
    ) {
        // When no subtitle is selected, the whole text renderer is disabled rather than an
        // override being cleared.
        if (subtitle == null) {
            builder.setRendererDisabled(findRendererIndex(mappedTrackInfo, C.TRACK_TYPE_TEXT), true)
            return
        }

        // The renderer is re-enabled even if the track is not found below, which leaves text
        // selection to the base parameters.
        builder.setRendererDisabled(findRendererIndex(mappedTrackInfo, C.TRACK_TYPE_TEXT), false)
        findTrackIdentifier(mappedTrackInfo, subtitle.id, C.TRACK_TYPE_TEXT)?.let { (trackGroup, trackIndex) ->
            builder.setOverrideForType(TrackSelectionOverride(trackGroup, listOf(trackIndex)))
        }
    }

    private fun setVideoOverride(
        builder: TrackSelectionParameters.Builder,
        mappedTrackInfo: MappedTrackInfo,
        videoQuality: VideoQuality,
    ) {
        // Auto leaves video entirely to adaptive selection; an id not found below likewise adds no
        // override.
        if (videoQuality == VideoQualityConstants.AUTO_QUALITY) {
            return
        }

        val trackIdentifier = findTrackIdentifier(mappedTrackInfo, videoQuality.id, C.TRACK_TYPE_VIDEO)

        trackIdentifier?.let { (trackGroup, trackIndex) ->
            builder.setOverrideForType(TrackSelectionOverride(trackGroup, listOf(trackIndex)))
        }
    }

    /**
     * Compares the period's id, as mapped by PeriodUidMapper, with the playing period; only a
     * match yields the current audio selection's track, and every other period gets null.
     */
    private fun findActiveAudioTrack(
        mediaPeriodId: MediaSource.MediaPeriodId,
        sourceState: SourceState
    ): AudioTrack? {
        if (PeriodUidMapper.toPeriodId(mediaPeriodId.periodUid) == sourceState.playingPeriodId.value) {
            return sourceState.currentAudioSelection()?.audioTrack
        }
        return null
    }

    private fun setAudioOverride(
        builder: TrackSelectionParameters.Builder,
        mappedTrackInfo: MappedTrackInfo,
        trackIdIndexMapper: TrackIdIndexMapper,
        activeAudioTrackPreference: AudioTrack?,
        selectedAudioQuality: AudioQuality,
        fallbackBaseTrackId: AudioTrack?,
    ) {

        // With no preferred track and auto quality, nothing is pinned and the base parameters
        // decide.
        if (activeAudioTrackPreference == null && selectedAudioQuality.id == "auto") {
            return
        }

        val activeTrackGroup = activeAudioTrackPreference?.let { track ->
            // find the preferred track group associated with active audio track
            val trackGroup = trackIdIndexMapper.getTrackGroup(track.id)
            findMatchingTrackGroup(mappedTrackInfo, trackGroup)
        }

        val fallbackTrackGroup = fallbackBaseTrackId?.let { trackId ->
            // fallback, track group of the audio track active in this period
            val mappedTrackGroup = trackIdIndexMapper.getTrackGroup(trackId.id)
            findMatchingTrackGroup(mappedTrackInfo, mappedTrackGroup)
        }

        // The preferred track's group wins; the active-period group is used only when there is no
        // preference or its group is not among this period's audio groups.
        val targetTrackGroup = activeTrackGroup ?: fallbackTrackGroup ?: run {
            // neither preferred track nor fallback available, nothing do to
            return
        }

        // For auto or an unknown quality id this list holds every track of the group, which pins the
        // group while leaving adaptive choice among all of its tracks.
        val targetIndicies = getTrackReferenceIndices(targetTrackGroup, selectedAudioQuality.id)
        builder.setOverrideForType(TrackSelectionOverride(targetTrackGroup, targetIndicies))
    }

    /**
     * Example for a group whose tracks have ids a, b and c: "b" gives [1], while "auto" or "x"
     * gives [0, 1, 2].
     */
    private fun getTrackReferenceIndices(
        targetTrackGroup: TrackGroup,
        trackId: String
    ): List<Int> {

        if (trackId == "auto") {
            return (0 until targetTrackGroup.length).toList()
        }

        val trackIndex =
            TrackFormatList.formatsOf(targetTrackGroup)
                .indexOfFirst { it.id == trackId }
                .takeIf { it != -1 }
                ?.let { listOf(it) }

        return trackIndex ?: (0 until targetTrackGroup.length).toList()
    }

    /**
     * Matches by TrackGroup equality within the audio renderer's groups and returns the last equal
     * group from the mapped info, so a null or unknown group yields null.
     */
    private fun findMatchingTrackGroup(
        mappedTrackInfo: MappedTrackInfo,
        trackGroup: TrackGroup?
    ): TrackGroup? {
        return mappedTrackInfo.getTrackGroups(findRendererIndex(mappedTrackInfo, C.TRACK_TYPE_AUDIO))
            .run { (0 until length).lastOrNull { get(it) == trackGroup }?.let { get(it) } }
    }
}
