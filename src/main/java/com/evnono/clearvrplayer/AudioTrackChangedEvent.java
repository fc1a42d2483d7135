package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrparameters.AudioStream;

/**
 * An {@link AudioTrackChangedEvent} is fired whenever an audio track has been selected.
 */
public class AudioTrackChangedEvent extends PlayerEvent {

    private final AudioStream audioStream;

    public AudioTrackChangedEvent(AudioStream audioStream) {
        super(ClearVRMessage.getGenericOKMessage());
        this.audioStream = audioStream;
    }

    /**
     * Get the current audio stream corresponding to the event
     * @return Current audio stream
     */
    public AudioStream getAudioStream() {
        return this.audioStream;
    }

    public
    String toString() {
        return "AudioTrackChanged: " + audioStream;
    }
}
