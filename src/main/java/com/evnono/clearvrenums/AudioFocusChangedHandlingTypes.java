/*
 * An enum with one constant, the only audio focus handling mode.
 */
package com.evnono.clearvrenums;

/**
 * How the player reacts when the audio focus is gained or lost.
 */
public enum AudioFocusChangedHandlingTypes {
    Recommended
}
