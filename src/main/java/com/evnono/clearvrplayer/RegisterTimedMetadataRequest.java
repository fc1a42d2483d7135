/*
 * Builds a timed-metadata registration for one display object and wraps it, with observer ID and
 * tag, in a binary-event registration of the timed-metadata type. Only the display object ID goes
 * into the sub-request, which is built once in the constructor.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;

class RegisterTimedMetadataRequest {

    private final long observerID;
    private final String tag;
    private final int doid;

    private final Core.RegisterTimedMetadataEventRequest request;

    public RegisterTimedMetadataRequest(long oid, final String tag, int doid) {
        this.observerID = oid;
        this.tag = tag;
        this.doid = doid;

        Core.RegisterTimedMetadataEventRequest.Builder builder = Core.RegisterTimedMetadataEventRequest.newBuilder();
        builder.setDisplayObjectID(this.doid);

        this.request = builder.build();
    }

    public RegisterBinaryEventRequest getRegisterBinaryEventRequest() {
        Core.RegisterBinaryEventRequest.Builder builder = Core.RegisterBinaryEventRequest.newBuilder();
        builder.setObserverID(observerID);
        builder.setTag(this.tag);
        builder.setRegisterTimedMetadataEventRequest(this.request);
        // As in the filtered variant, the return type is fixed to proto messages and not chosen by
        // the caller.
        builder.setReturnType(Core.BinaryEventReturnType.BINARY_EVENT_RETURN_TYPE_PROTO_MESSAGE);
        builder.setType(Core.BinaryEventType.BINARY_EVENT_TYPE_TIMED_METADATA_EVENT);
        return new RegisterBinaryEventRequest(builder.build());
    }
}
