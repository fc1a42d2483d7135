/*
 * Sample formats with explicit integer values and a reverse lookup. Unlike AudioCodec, the lookup
 * gives null for unknown numbers, so callers have to check for it.
 */
package com.evnono.clearvrenums;

/**
 * The sample format of the audio the core hands to the audio decoder bridge.
 */
public enum AudioSampleFormat {
    AudioSampleFormatEncoded(0),
    AudioSampleFormatSignedInt16(1),
    AudioSampleFormatSignedInt8(2),
    AudioSampleFormatSignedInt32(3),
    AudioSampleFormatFloat32(4);

    private final int value;

    AudioSampleFormat(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Null for a value no format has.
     */
    public static AudioSampleFormat getFromValue(int value) {
        // 4 gives AudioSampleFormatFloat32 and 9 gives null.
        for (AudioSampleFormat constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
