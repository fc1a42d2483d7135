/*
 * Maps between codec constants and their integer values in both directions, with unknown numbers
 * falling back to AudioCodecUnknown.
 */
package com.evnono.clearvrenums;

/**
 * The audio codec of a stream, as the core and the audio decoder bridge number it.
 */
public enum AudioCodec {
    AudioCodecUnknown(0),
    AudioCodecAAC(1),
    AudioCodecAC3(2),
    AudioCodecEAC3(3),
    AudioCodecAC4(4),
    AudioCodecPCM(5),
    AudioCodecFLAC(6);

    private final int value;

    AudioCodec(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * A value no constant has gives AudioCodecUnknown.
     */
    public static AudioCodec getFromValue(int value) {
        // A linear scan over the seven constants; 3 gives AudioCodecEAC3 and 42 gives
        // AudioCodecUnknown.
        for (AudioCodec constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return AudioCodecUnknown;
    }
}
