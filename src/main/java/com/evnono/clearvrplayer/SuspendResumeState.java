/*
 * Immutable pair of audio track and playback parameters plus a flag that toString labels
 * loadFromCoreState; both values are fixed at construction and are only read back through getters.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrparameters.AudioTrackAndPlaybackParameters;

class SuspendResumeState {

    private final AudioTrackAndPlaybackParameters audioTrackAndPlaybackParameters;
    private final boolean useCoreState;

    public SuspendResumeState(AudioTrackAndPlaybackParameters audioTrackAndPlaybackParameters, boolean useCoreState) {
        this.audioTrackAndPlaybackParameters = audioTrackAndPlaybackParameters;
        this.useCoreState = useCoreState;
    }

    public AudioTrackAndPlaybackParameters getAudioTrackAndPlaybackParameters() {
        return audioTrackAndPlaybackParameters;
    }

    @Override
    public String toString() {
        return String.format("AudioTrackAndPlaybackParameters: %s, loadFromCoreState: %s", audioTrackAndPlaybackParameters, useCoreState);
    }

    /**
     * Returns the flag exactly as passed to the constructor, since nothing in this class changes
     * it afterward.
     */
    public boolean useCoreState() {
        return useCoreState;
    }
}
