/*
 * A two-valued mode with an integer form for the core and a lenient reverse lookup.
 */
package com.evnono.clearvrenums;

/**
 * Whether playback starts by itself once content is prepared. The value is the one the core's
 * InitializeParams carry.
 */
public enum AutoPlayMode {
    DISABLED(0),
    ENABLED(1);

    private final int value;

    AutoPlayMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * A value no mode has gives ENABLED, the player's default.
     */
    public static AutoPlayMode getFromValue(int value) {
        // Only 0 maps to DISABLED; 1, 2 and -1 all map to ENABLED.
        return value == DISABLED.value ? DISABLED : ENABLED;
    }
}
