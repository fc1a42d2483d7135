/*
 * A non-fatal player warning with its message and code.
 */
package com.evnono.clearvrplayer;

public class PlayerWarningEvent extends PlayerEvent {
    public PlayerWarningEvent(String message, int code) {
        super(message, code);
    }
}
