/*
 * Pairs each live resume state with its integer code and resolves codes back to a constant, never
 * returning null.
 */
package com.evnono.clearvrenums;

/**
 * What a live stream does when the app comes back to it: keep the state it had or stay paused. The
 * value is the one the core's InitializeParams carry.
 */
public enum LiveResumeState {
    MAINTAIN_STATE(0),
    PAUSED(1);

    private final int value;

    LiveResumeState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * A value no constant has gives MAINTAIN_STATE.
     */
    public static LiveResumeState getFromValue(int value) {
        // 0 gives MAINTAIN_STATE and 1 gives PAUSED; anything else, such as 2 or -1, also gives
        // MAINTAIN_STATE.
        for (LiveResumeState constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return MAINTAIN_STATE;
    }
}
