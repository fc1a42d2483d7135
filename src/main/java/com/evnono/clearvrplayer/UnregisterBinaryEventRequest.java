package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;

/**
 *  This is a request sent to the Core to turn off listeners after they are no longer needed
 */
class UnregisterBinaryEventRequest {
    private final Core.UnregisterBinaryEventRequest coreUnregisterBinaryEventRequest;

    /**
     * The ID must match the one the listener was registered with, or the core will not know which
     * listener to stop.
     */
    public UnregisterBinaryEventRequest(int listenedID) {
        Core.UnregisterBinaryEventRequest.Builder builder = Core.UnregisterBinaryEventRequest.newBuilder();
        builder.setListenerID(listenedID);
        // Built once here; every later call returns this same message.
        this.coreUnregisterBinaryEventRequest = builder.build();
    }

    public Core.UnregisterBinaryEventRequest getAsCoreProtobuf() {
        return this.coreUnregisterBinaryEventRequest;
    }
}
