/*
 * Pairs each preset with its integer code and resolves a code back to a preset.
 */
package com.evnono.clearvrenums;

/**
 * A known camera and lens combination for fisheye rendering; CUSTOM uses the ideal lens model
 * settings given with it.
 */
public enum FisheyePreset {
    CUSTOM(0);

    private final int value;

    FisheyePreset(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for an unknown value.
     */
    public static FisheyePreset byValue(int value) {
        // CUSTOM is the only constant, so 0 gives CUSTOM and every other code gives null.
        for (FisheyePreset preset : values()) {
            if (preset.value == value) {
                return preset;
            }
        }
        return null;
    }
}
