/*
 * Holds the fields of a binary-event registration that has no event-specific sub-request, and
 * turns them into a core register message on demand. The caller picks both the event type and the
 * return type, which are converted to their core equivalents only when
 * getAsRegisterBinaryEventRequest runs.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.BinaryEventReturnType;
import com.evnono.clearvrenums.BinaryEventType;

class RegisterGenericBinaryEventRequest {
    private final long observerID;
    private final String tag;
    private final BinaryEventReturnType returnType;
    private final BinaryEventType eventType;

    public RegisterGenericBinaryEventRequest(final BinaryEventType eventType, long observerID, final String tag, final BinaryEventReturnType returnType) {
        this.observerID = observerID;
        this.tag = tag;
        this.returnType = returnType;
        this.eventType = eventType;
    }

    /**
     * Each call builds a new core message; no sub-request field is set, unlike the typed
     * registration wrappers.
     */
    public RegisterBinaryEventRequest getAsRegisterBinaryEventRequest() {
        Core.RegisterBinaryEventRequest.Builder builder = Core.RegisterBinaryEventRequest.newBuilder();
        builder.setObserverID(this.observerID);
        builder.setTag(this.tag);
        builder.setReturnType(this.returnType.getAsCoreBinaryEventReturnType());
        builder.setType(this.eventType.getAsCoreBinaryEventType());
        return new RegisterBinaryEventRequest(builder.build());
    }
}
