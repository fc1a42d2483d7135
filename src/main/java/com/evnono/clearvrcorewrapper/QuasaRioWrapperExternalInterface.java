package com.evnono.clearvrcorewrapper;

import cyvaren.AudioConfig;

/**
 * This interface is used internally by {@link QuasaRioWrapper}.
 */
public interface QuasaRioWrapperExternalInterface {

    /**
     * See {@link AudioTrackType#NonSpatial}
     */
    int TM_AUDIO_TRACK_TYPE_NON_SPATIAL = 100;
    /**
     * See {@link AudioTrackType#OmnistereoAmbiX}
     */
    int TM_AUDIO_TRACK_TYPE_FOA = 200;
    /**
     * See {@link AudioTrackType#OmnistereoSOL}
     */
    int TM_AUDIO_TRACK_TYPE_FOA_SOL = 201;
    /**
     * See {@link AudioTrackType#YawOnly}
     */
    int TM_AUDIO_TRACK_TYPE_HOA = 300;
    /**
     * See {@link AudioTrackType#YawOnlySOL}
     */
    int TM_AUDIO_TRACK_TYPE_HOA_SOL = 301;

    /**
     * See {@link AudioCodec#AAC}
     */
    String TM_AUDIO_CODEC_AAC = "aac_lc_adts";

    /**
     * Default audio decoder type.
     */
    int TM_AUDIO_DECODER_TYPE_DEFAULT = 1;
    /**
     * Hybrid audio decoder type.
     */
    int TM_AUDIO_DECODER_TYPE_HYBRID = 1;
    /**
     * Sigma audio decoder type.
     */
    int TM_AUDIO_DECODER_TYPE_SIGMA = 2;

    /**
     * Default audio playback engine type.
     */
    int TM_AUDIO_PLAYBACK_ENGINE_TYPE_DEFAULT = 1;
    /**
     * AudioTrack audio playback engine type.
     */
    int TM_AUDIO_PLAYBACK_ENGINE_TYPE_AUDIO_TRACK = 1;
    /**
     * OpenSL audio playback engine type.
     */
    int TM_AUDIO_PLAYBACK_ENGINE_TYPE_OPEN_SL = 2;

    /**
     * Indicates that a request ID has not been requested yet.
     */
    int TM_REQUEST_ID_NOT_SET = 1;
    /**
     * Indicates that a request ID is invalid.
     */
    int TM_REQUEST_ID_INVALID = 0;

    /**
     * Default timeout for preparing content, in milliseconds.
     */
    int DEFAULT_CLEAR_VR_CORE_PREPARE_CONTENT_TIMEOUT_IN_MILLISECONDS = 30 * 1000;

    /**
     * Default framerate for Clear VR Core in frames/sec
     */
    float TM_DEFAULT_CORE_FRAMERATE = 30;

    /**
     * Indicates that `gain` value is set to maintain its current value.
     */
    float TM_AUDIO_MAINTAIN_GAIN = -1.0f;

    /**
     * Called when the audio config has changed.
     *
     * @param audioConfig the new audio config
     */
    default void cbAudioConfigChanged(AudioConfig audioConfig) {
    }

    /**
     * Called when the audio session ID has changed.
     *
     * @param audioSessionID the new audio session ID
     * @param isGoVrAudioEnabled whether GoVr Audio is enabled
     */
    default void cbAudioSessionIDChanged(int audioSessionID, boolean isGoVrAudioEnabled) {
    }

    /**
     * Called from {@link QuasaRioWrapper} when something of interest happens.
     *
     * @param clearVRMessage a {@link ClearVRMessage} object with all relevant info
     */
    void cbQuasaRioWrapperMessage(ClearVRMessage clearVRMessage);

    /**
     * Called when an async request is completed.
     *
     * @param asyncRequestResponse a {@link ClearVRAsyncRequestResponse} object with all relevant info.
     */
    void cbQuasaRioWrapperRequestCompleted(ClearVRAsyncRequestResponse asyncRequestResponse);

}
