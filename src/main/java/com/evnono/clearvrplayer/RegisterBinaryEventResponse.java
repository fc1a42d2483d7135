/*
 * Wraps a core register-binary-event response and exposes the listener ID it reports and its
 * is-updated-listener flag.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;

class RegisterBinaryEventResponse {

    private final Core.RegisterBinaryEventResponse coreRegisterBinaryEventResponse;

    public RegisterBinaryEventResponse(final Core.RegisterBinaryEventResponse coreRegisterBinaryEventResponse) {
        this.coreRegisterBinaryEventResponse = coreRegisterBinaryEventResponse;
    }

    /**
     * Returns the wrapped response as is.
     */
    public Core.RegisterBinaryEventResponse getAsCoreProtobuf() {
        return this.coreRegisterBinaryEventResponse;
    }

    public int getListenerID() {
        return this.coreRegisterBinaryEventResponse.getListenerID();
    }

    public boolean isUpdatedListener() {
        return this.coreRegisterBinaryEventResponse.getIsUpdatedListener();
    }
}
