package com.evnono.clearvrplayer;

import com.evnono.clearvrenums.MediaflowState;

import java.io.Serializable;

/**
 * Enumerator for the player state, which is set by the SDK.
 *
 * @see PlayerEvent
 */
public enum PlayerState implements Serializable {

    /**
     * The player is idle.
     */
    IDLE("idle"),

    /**
     * The player is actively playing back content.
     */
    PLAYING("playing"),

    /**
     * The player is preparing to pause.
     */
    PREPARING_PAUSE("preparingPause"),

    /**
     * The player is paused.
     */
    PAUSED("paused"),

    /**
     * The player is buffering content.
     */
    BUFFERING("buffering"),

    /**
     * The player is seeking.
     */
    SEEKING("seeking"),

    /**
     * The last frame of a content item has been played back.
     */
    FINISHED("finished"),

    /**
     * The player is stopping, before it moves into the {@link PlayerState#IDLE} state.
     *
     * @see #FINISHED
     */
    STOPPING("stopping"),

    /**
     * The player is loading or preparing content.
     */
    LOADING("loading");

    PlayerState(String v) {        
        this.value = v;
    }

    private final String value;

    /**
     * Compare a string to a PlayerState instance, as part of an event message
     * @param compCommand The string to compare
     * @return true if string matches PlayerState instance value
     */
    public boolean compare(String compCommand) {
        // Matching is exact and case-sensitive against the value string, such as "preparingPause",
        // not against the enum name.
        return value.equals(compCommand);
    }

    public String getValue() {
        return value;
    }

    /**
     * Get PlayerState from string, or null if the string matches no state
     */
    public static PlayerState from(String s) {
        // Unknown or null input returns null. This includes enum names such as "PREPARING_PAUSE",
        // which do not match the camelCase value.
        for (final PlayerState v : values()) {
            if (v.value.equals(s)) {
                return v;
            }
        }
        return null; // Continue without causing an exception if unknown state code
    }

    public static PlayerState from(MediaflowState v) {
        // Several core states collapse into one player state. Both UNINITIALIZED and STOPPED map
        // to IDLE, and every setup or switching phase maps to LOADING. A null argument throws
        // NullPointerException.
        switch (v) {
            case UNINITIALIZED:
            case STOPPED:
                return IDLE;
            case SEEKING:
                return SEEKING;
            case FINISHED:
                return FINISHED;
            case STOPPING:
                return STOPPING;
            case BUFFERING:
                return BUFFERING;
            case PLAYING:
                return PLAYING;
            case PAUSING:
                return PREPARING_PAUSE;
            case PAUSED:
                return PAUSED;
            case INITIALIZING:
            case INITIALIZED:
            case PREPARING_CORE:
            case CORE_PREPARED:
            case SWITCHING_CONTENT:
            case PREPARING_CONTENT_FOR_PLAYOUT:
            case CONTENT_PREPARED_FOR_PLAYOUT:
                return LOADING;
            // Any core state not listed here is reported as IDLE rather than throwing.
            default: // If the core comes with more states, continue without crashing
                return IDLE;
        }
    }
}
