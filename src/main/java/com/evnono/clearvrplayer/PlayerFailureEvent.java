/*
 * A request that did not succeed; the EvnonoErrorCode constructor stores the code's int value, so
 * getCode() is an int either way.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrenums.EvnonoErrorCode;

/**
 * A request that did not succeed; the player itself keeps running.
 */
public class PlayerFailureEvent extends PlayerEvent {
    public PlayerFailureEvent(String message, int code) {
        super(message, code);
    }

    public PlayerFailureEvent(String message, EvnonoErrorCode code) {
        super(message, code.getValue());
    }
}
