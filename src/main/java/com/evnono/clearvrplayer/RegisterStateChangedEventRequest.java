/*
 * Wraps a state-changed registration, made of an observer ID and a list of state names used as a
 * mask, and can embed it in a binary-event registration of the state-changed type. One constructor
 * wraps an existing core sub-request, such as one taken from an incoming binary-event
 * registration; the other builds the sub-request from a state mask and also records the return
 * type that getAsRegisterBinaryEventRequest reads.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.BinaryEventReturnType;

import java.util.List;

class RegisterStateChangedEventRequest {

    /**
     * Not final because only the state-mask constructor assigns it; it is read when the outer
     * binary-event message is built.
     */
    private BinaryEventReturnType returnType;
    private final long observerID;
    private final Core.RegisterStateChangedEventRequest coreRegisterStateChangedRequest;

    public RegisterStateChangedEventRequest(final Core.RegisterStateChangedEventRequest coreRegisterStateChangedRequest, long observerID) {
        this.coreRegisterStateChangedRequest = coreRegisterStateChangedRequest;
        this.observerID = observerID;
    }

    public Core.RegisterStateChangedEventRequest getAsCoreProtobuf() {
        return this.coreRegisterStateChangedRequest;
    }

    /**
     * Unlike the other registration wrappers, no tag is set on the outer message.
     */
    public RegisterBinaryEventRequest getAsRegisterBinaryEventRequest() {
        Core.RegisterBinaryEventRequest.Builder builder = Core.RegisterBinaryEventRequest.newBuilder();
        builder.setObserverID(this.observerID);
        builder.setRegisterStateChangedEventRequest(this.getAsCoreProtobuf());
        builder.setReturnType(this.returnType.getAsCoreBinaryEventReturnType());
        builder.setType(Core.BinaryEventType.BINARY_EVENT_TYPE_STATE_CHANGED_EVENT);
        return new RegisterBinaryEventRequest(builder.build());
    }

    /**
     * Returns the state names from the core sub-request, in the order they were added.
     */
    public List<String> getStateMask() {
        return this.coreRegisterStateChangedRequest.getStateMaskList();
    }

    public RegisterStateChangedEventRequest(long observerID, final BinaryEventReturnType returnType, final List<String> stateMask) {
        this.observerID = observerID;
        this.returnType = returnType;
        Core.RegisterStateChangedEventRequest.Builder builder = Core.RegisterStateChangedEventRequest.newBuilder();
        // All mask entries are added in list order.
        builder.addAllStateMask(stateMask);
        this.coreRegisterStateChangedRequest = builder.build();
    }
}
