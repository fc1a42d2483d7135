package com.evnono.clearvrview.TMUserInterface.subtitles;

import com.evnono.clearvrparameters.AudioTrack;
import com.evnono.clearvrparameters.SubtitleTrack;
import com.evnono.clearvrparameters.VideoQuality;

/**
 * Listener for track and quality selections; every method has an empty default, so implementers
 * override only the callbacks they need.
 */
public interface OnTrackSelectedListener {
    /**
     * Called when a new AudioTrack has been selected.
     * @param selectedAudioTrack The newly selected AudioTrack.
     */
    default void onAudioTrackSelected(AudioTrack selectedAudioTrack)
    {
    }

    /**
     * Called when a new SubtitleTrack has been selected.
     * @param selectedSubtitleTrack The newly selected SubtitleTrack. Can be null.
     */
    default void onSubtitleTrackSelected(SubtitleTrack selectedSubtitleTrack)
    {
    }

    /**
     * Called when new subtitle styling preferences are selected
     * @param newStylingPreferences The new subtitle styling preferences ({@link SubtitleStylingPreferences}).
     */
    default void onSubtitleStylingSelected(SubtitleStylingPreferences newStylingPreferences)
    {
    }

    /**
     * Called when a new VideoQuality has been selected.
     */
    default void onVideoQualitySelected( VideoQuality videoQuality)
    {
    }
}
