package com.evnono.clearvrplayer;

/**
 * An {@link AudioGainChangedEvent} is fired when the audio gain changes.
 */
public class AudioGainChangedEvent extends PlayerEvent {
    /**
     * The gain is stored exactly as given. No range check is made here.
     */
    private final float audioGain;

    public AudioGainChangedEvent(float audioGain, String message, int wallclockTimestamp) {
        super(message, wallclockTimestamp);
        this.audioGain = audioGain;
    }

    /**
     * The new audio gain
     * @return the new audio gain
     */
    public float getAudioGain() {
        return audioGain;
    }

    public
    String toString() {
        return "AudioGainChangedEvent - new audio gain: " + audioGain;
    }
}
