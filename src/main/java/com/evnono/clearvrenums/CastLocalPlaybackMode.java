/*
 * Pairs the cast local playback setting with its integer code; getValue and fromRawValue convert
 * between the two.
 */
package com.evnono.clearvrenums;

/**
 * Whether the device keeps playing locally while it casts. The value is the one the core's
 * InitializeParams carry.
 */
public enum CastLocalPlaybackMode {
    DISABLED(0),
    ENABLED(1);

    private final int value;

    CastLocalPlaybackMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * A value no mode has gives DISABLED.
     */
    public static CastLocalPlaybackMode fromRawValue(int value) {
        // Only 1 gives ENABLED; 0, -1 or 7 all give DISABLED.
        return value == ENABLED.value ? ENABLED : DISABLED;
    }
}
