/*
 * Plain constants with no codes attached; a state is known by its constant alone, and nothing here
 * limits which state may follow which.
 */
package com.evnono.clearvrenums;

/**
 * The state of a player's media flow, from creation through playback to its end.
 */
public enum MediaflowState {
    UNINITIALIZED,
    CREATED,
    INITIALIZING,
    INITIALIZED,
    PREPARING_CORE,
    CORE_PREPARED,
    PREPARING_CONTENT_FOR_PLAYOUT,
    CONTENT_PREPARED_FOR_PLAYOUT,
    PLAYING,
    PAUSING,
    PAUSED,
    BUFFERING,
    SEEKING,
    SWITCHING_CONTENT,
    FINISHED,
    STOPPING,
    STOPPED,
    ERROR
}
