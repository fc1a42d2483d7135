/*
 * Pairs the live resume position with its integer code and resolves a code back to a constant.
 */
package com.evnono.clearvrenums;

/**
 * Where a live stream resumes when the app comes back to it. The value is the one the core's
 * InitializeParams carry.
 */
public enum LiveResumePosition {
    AUTO(0);

    private final int value;

    LiveResumePosition(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * A value no constant has gives AUTO.
     */
    public static LiveResumePosition getFromValue(int value) {
        // AUTO is the only constant, so every input, matched or not, ends as AUTO. The scan only
        // makes a difference once more constants are added.
        for (LiveResumePosition constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return AUTO;
    }
}
