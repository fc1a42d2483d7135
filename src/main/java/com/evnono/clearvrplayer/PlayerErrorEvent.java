/*
 * A fatal player error, built from a message and code or from the core's message.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.ClearVRMessage;

public class PlayerErrorEvent extends PlayerEvent {
    public PlayerErrorEvent(String message, int code) {
        super(message, code);
    }

    public PlayerErrorEvent(ClearVRMessage clearVRMessage) {
        super(clearVRMessage);
    }
}
