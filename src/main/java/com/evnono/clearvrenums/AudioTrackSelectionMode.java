/*
 * Maps the only selection mode onto its constant in the core's protobuf enum, fixed for each
 * constant when the class loads.
 */
package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

/**
 * How the core switches to a newly selected audio track.
 */
public enum AudioTrackSelectionMode {
    SELECTED_TRACK_EXISTING_AUDIO_DURING_SWITCH(Core.AudioTrackSelectionMode.AUDIO_TRACK_SELECTION_MODE_SELECTED_TRACK_EXISTING_AUDIO_DURING_SWITCH);

    private final Core.AudioTrackSelectionMode coreValue;

    AudioTrackSelectionMode(Core.AudioTrackSelectionMode coreValue) {
        this.coreValue = coreValue;
    }

    /**
     * Returns the core enum constant directly, with no conversion through integers.
     */
    public Core.AudioTrackSelectionMode getAsCoreAudioTrackSelectionMode() {
        return coreValue;
    }
}
