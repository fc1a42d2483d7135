/*
 * Four codec labels with no numeric values of their own.
 */
package com.evnono.clearvrenums;

/**
 * Codec of an audio stream as the player reports it; UNKNOWN when the stream does not say.
 */
public enum AudioCodecType {
    UNKNOWN,
    AAC_LC,
    AC3,
    EAC3
}
