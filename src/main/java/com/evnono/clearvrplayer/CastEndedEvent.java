/*
 * A CastEvent of type END, built from the core's message.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.ClearVRMessage;

public class CastEndedEvent extends CastEvent {
    public CastEndedEvent(ClearVRMessage clearVRMessage) {
        super(clearVRMessage, Type.END);
    }
}
