/*
 * Reports a failed ad with its message and code, as a PlayerEvent.
 */
package com.evnono.clearvrplayer;

/**
 * An ad could not be played.
 */
public class AdErrorEvent extends PlayerEvent {
    public AdErrorEvent(String message, int code) {
        super(message, code);
    }
}
