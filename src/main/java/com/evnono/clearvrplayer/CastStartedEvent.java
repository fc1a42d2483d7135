/*
 * A CastEvent of type START, built from the core's message.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.ClearVRMessage;

public class CastStartedEvent extends CastEvent {
    public CastStartedEvent(ClearVRMessage clearVRMessage) {
        super(clearVRMessage, Type.START);
    }
}
