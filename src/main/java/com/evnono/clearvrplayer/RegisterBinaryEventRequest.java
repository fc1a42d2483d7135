/*
 * Wraps a core register-binary-event message so the player can pass it around, read its observer
 * ID, and pull out an embedded state-changed registration when one is present.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;

class RegisterBinaryEventRequest {

    private final Core.RegisterBinaryEventRequest coreRegisterBinaryEventRequest;

    public RegisterBinaryEventRequest(final Core.RegisterBinaryEventRequest coreRegisterBinaryEventRequest) {
        this.coreRegisterBinaryEventRequest = coreRegisterBinaryEventRequest;
    }

    /**
     * Returns the wrapped message itself, not a rebuilt one.
     */
    public Core.RegisterBinaryEventRequest getAsCoreProtobuf() {
        return this.coreRegisterBinaryEventRequest;
    }

    public long getObserverID() {
        return this.coreRegisterBinaryEventRequest.getObserverID();
    }

    /**
     * Returns null when no state-changed sub-request is embedded; otherwise wraps that sub-request
     * together with this message's observer ID.
     */
    public RegisterStateChangedEventRequest getRegisterStateChangedEventRequest() {
        if (this.coreRegisterBinaryEventRequest.hasRegisterStateChangedEventRequest()) {
            return new RegisterStateChangedEventRequest(this.coreRegisterBinaryEventRequest.getRegisterStateChangedEventRequest(), this.coreRegisterBinaryEventRequest.getObserverID());
        }
        return null;
    }
}
