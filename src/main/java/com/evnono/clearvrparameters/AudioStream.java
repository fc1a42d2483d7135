/*
 * Wraps one stream's core info together with a weak link back to the track that holds it, plus a
 * codec type that is set separately.
 */
package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.AudioCodecType;

import java.lang.ref.WeakReference;

/**
 * One stream of a {@link AudioTrack}, known by its sub-track index within that track.
 */
public class AudioStream {
    private Core.AudioStreamInfo coreAudioStreamInfo;
    /**
     * Weak, so this stream does not keep its track alive; getAudioTrack returns null once the
     * track has been collected.
     */
    private final WeakReference<AudioTrack> audioTrack;
    /**
     * Starts as UNKNOWN and is not derived from the core info; only setAudioCodecType changes it.
     */
    private AudioCodecType audioCodecType = AudioCodecType.UNKNOWN;

    public AudioStream(Core.AudioStreamInfo coreAudioStreamInfo, AudioTrack audioTrack) {
        this.coreAudioStreamInfo = coreAudioStreamInfo;
        this.audioTrack = new WeakReference<>(audioTrack);
    }

    public Core.AudioStreamInfo getCoreAudioStreamInfo() {
        return coreAudioStreamInfo;
    }

    public void setCoreAudioStreamInfo(Core.AudioStreamInfo coreAudioStreamInfo) {
        this.coreAudioStreamInfo = coreAudioStreamInfo;
    }

    public int getSubTrackIdx() {
        // Read from whichever core info is current, so it changes after setCoreAudioStreamInfo. A
        // null core info makes this method and toString throw.
        return coreAudioStreamInfo.getSubTrackID().getSubTrackIdx();
    }

    public AudioTrack getAudioTrack() {
        return audioTrack.get();
    }

    public AudioCodecType getAudioCodecType() {
        return audioCodecType;
    }

    public void setAudioCodecType(AudioCodecType audioCodecType) {
        this.audioCodecType = audioCodecType;
    }

    @Override
    public String toString() {
        return "AudioStream - sub track index: " + getSubTrackIdx();
    }
}
