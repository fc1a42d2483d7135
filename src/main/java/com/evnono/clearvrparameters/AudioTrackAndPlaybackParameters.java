package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Core;

/**
 * Immutable wrapper around the Core protobuf message; every getter reads straight from it, and
 * changes go through clone.
 */
public class AudioTrackAndPlaybackParameters {

    private final Core.AudioTrackAndPlaybackParametersMediaFlow coreAudioTrackAndPlaybackParametersMediaFlow;

    /**
     * Constructor
     *
     * @param audioTrackIndex Audio (sub) track index
     */
    public AudioTrackAndPlaybackParameters(int audioTrackIndex) {
        // Defaults to decoder type 1, playback engine type 1 and gain -1.0f, matching getDefault
        // except for the chosen track index.
        this(audioTrackIndex, 1, 1, -1.0f);
    }

    /**
     * Constructor
     *
     * @param audioTrackIndex Audio (sub) track index
     * @param audioGain Audio gain value
     */
    public AudioTrackAndPlaybackParameters(int audioTrackIndex, float audioGain) {
        this(audioTrackIndex, 1, 1, audioGain);
    }

    /**
     * Constructor
     *
     * @param audioTrackIndex Audio (sub) track index
     * @param atmosDecoderType audio decoder type
     * @param audioPlaybackEngineType audio playback engine type
     * @param audioGain Audio gain value
     */
    public AudioTrackAndPlaybackParameters(int audioTrackIndex, int atmosDecoderType, int audioPlaybackEngineType, float audioGain) {
        // Content ID -1 and zero estimated latency are the values used when no content or latency
        // is given.
        this(audioTrackIndex, atmosDecoderType, audioPlaybackEngineType, audioGain, -1, 0L);
    }

    /**
     * Constructor
     *
     * @param audioTrackIndex   Audio (sub) track index
     * @param atmosDecoderType  audio decoder type
     * @param audioPlaybackEngineType audio playback engine type
     * @param audioGain         Audio gain value
     * @param contentID         ID of the content related to this AudioTrackAndPlaybackParameters object.
     * @param estimatedPlaybackLatencyInNanoseconds
     *                          The estimated playback latency in nanoseconds.
     */
    public AudioTrackAndPlaybackParameters(int audioTrackIndex,
                                           int atmosDecoderType,
                                           int audioPlaybackEngineType,
                                           float audioGain,
                                           int contentID,
                                           long estimatedPlaybackLatencyInNanoseconds) {
        Core.AudioTrackAndPlaybackParametersMediaFlow.Builder coreBuilder = Core.AudioTrackAndPlaybackParametersMediaFlow.newBuilder();
        coreBuilder.setAudioDecoderType(atmosDecoderType);
        coreBuilder.setAudioPlaybackEngineType(audioPlaybackEngineType);
        coreBuilder.setAudioGain(audioGain);
        coreBuilder.setAudioTrackIndex(audioTrackIndex);
        coreBuilder.setContentID(contentID);
        coreBuilder.setEstimatedPlaybackLatencyInNanoseconds(estimatedPlaybackLatencyInNanoseconds);
        this.coreAudioTrackAndPlaybackParametersMediaFlow = coreBuilder.build();
    }

    /**
     * Constructor
     *
     * @param coreAudioTrackAndPlaybackParametersMediaFlow Core version of this object
     */
    public AudioTrackAndPlaybackParameters(Core.AudioTrackAndPlaybackParametersMediaFlow coreAudioTrackAndPlaybackParametersMediaFlow) {
        // The message is stored as passed, without validation, so default protobuf values such as
        // 0 apply to unset fields.
        this.coreAudioTrackAndPlaybackParametersMediaFlow = coreAudioTrackAndPlaybackParametersMediaFlow;
    }

    @Override
    public AudioTrackAndPlaybackParameters clone() {
        // A protobuf message cannot be changed, so clone builds a new one. Since that message
        // cannot change, sharing it would also be fine.
        return clone(this.getAudioGain());
    }

    /**
     * Copies every field except the gain, which is replaced. For example, a clone with gain 0.5f
     * keeps the track index, decoder, engine, content ID and latency.
     */
    public AudioTrackAndPlaybackParameters clone(float audioGain) {
        return new AudioTrackAndPlaybackParameters(this.getAudioTrackIndex(), this.getAudioDecoderType(), this.getAudioPlaybackEngineType(), audioGain, this.getContentID(), this.getEstimatedPlaybackLatencyInNanoseconds());
    }

    public static AudioTrackAndPlaybackParameters fromCoreProtobuf(Core.AudioTrackAndPlaybackParametersMediaFlow param) {
        return new AudioTrackAndPlaybackParameters(param);
    }

    public static AudioTrackAndPlaybackParameters getDefault() {
        // Same as the one-argument constructor with index 0: decoder 1, engine 1, gain -1.0f,
        // content ID -1, latency 0.
        return new AudioTrackAndPlaybackParameters(0, 1, 1, -1.0f);
    }

    public int getAudioDecoderType() {
        return this.coreAudioTrackAndPlaybackParametersMediaFlow.getAudioDecoderType();
    }

    public float getAudioGain() {
        return this.coreAudioTrackAndPlaybackParametersMediaFlow.getAudioGain();
    }

    public int getAudioPlaybackEngineType() {
        return this.coreAudioTrackAndPlaybackParametersMediaFlow.getAudioPlaybackEngineType();
    }

    public int getAudioTrackIndex() {
        return this.coreAudioTrackAndPlaybackParametersMediaFlow.getAudioTrackIndex();
    }

    public int getContentID() {
        return this.coreAudioTrackAndPlaybackParametersMediaFlow.getContentID();
    }

    /**
     * Get the protobuf obj
     *
     * @return Protobuf obj
     */
    public Core.AudioTrackAndPlaybackParametersMediaFlow getCoreAudioTrackAndPlaybackParametersMediaFlow() {
        return this.coreAudioTrackAndPlaybackParametersMediaFlow;
    }

    public long getEstimatedPlaybackLatencyInNanoseconds() {
        return this.coreAudioTrackAndPlaybackParametersMediaFlow.getEstimatedPlaybackLatencyInNanoseconds();
    }

    @Override
    public String toString() {
        // The gain uses %f, so it shows six decimals, for example -1.000000 for the default.
        return String.format("Index: %d, audioDecoderType: %d, audioPlaybackEngineType: %d, gain: %f, contentID: %d, estimated playback latency: %d (nsec)",
                this.getAudioTrackIndex(),
                this.getAudioDecoderType(),
                this.getAudioPlaybackEngineType(),
                this.getAudioGain(),
                this.getContentID(),
                this.getEstimatedPlaybackLatencyInNanoseconds()
        );
    }
}
