/*
 * Pairs the core's message and code with whether a cast session started or ended; the subclasses
 * fix the type.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.ClearVRMessage;

/**
 * A cast session started or ended.
 */
public class CastEvent extends PlayerEvent {
    public enum Type {
        START,
        END
    }

    private final Type type;

    public CastEvent(ClearVRMessage clearVRMessage, Type type) {
        super(clearVRMessage);
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
