/*
 * An informational player message with its code.
 */
package com.evnono.clearvrplayer;

public class PlayerInfoEvent extends PlayerEvent {
    public PlayerInfoEvent(String message, int code) {
        super(message, code);
    }
}
