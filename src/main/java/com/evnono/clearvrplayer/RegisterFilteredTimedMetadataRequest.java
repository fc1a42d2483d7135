/*
 * Builds a filtered timed-metadata registration from a list of subscriptions and wraps it, with
 * the observer ID and tag, in a binary-event registration. The inner message is built once in the
 * constructor; each call to getRegisterBinaryEventRequest builds a fresh outer message around it.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;

import java.util.List;

class RegisterFilteredTimedMetadataRequest {

    private final long observerID;
    private final String tag;

    private final Core.RegisterFilteredTimedMetadataEventRequest request;

    /**
     * Subscriptions are added in list order, each converted to its core form; an empty list yields
     * a request with no subscriptions.
     */
    public RegisterFilteredTimedMetadataRequest(long oid, final String tag, final List<MetadataSubscription> subscriptions) {
        this.observerID = oid;
        this.tag = tag;

        Core.RegisterFilteredTimedMetadataEventRequest.Builder builder = Core.RegisterFilteredTimedMetadataEventRequest.newBuilder();

        for (MetadataSubscription subscription : subscriptions) {
            builder.addSubscriptions(subscription.getAsCoreSubscription());
        }

        this.request = builder.build();
    }

    public RegisterBinaryEventRequest getRegisterBinaryEventRequest() {
        Core.RegisterBinaryEventRequest.Builder builder = Core.RegisterBinaryEventRequest.newBuilder();
        builder.setObserverID(observerID);
        builder.setTag(this.tag);
        builder.setRegisterFilteredTimedMetadataEventRequest(this.request);
        // The return type is fixed here rather than chosen by the caller, so this registration
        // always asks for proto messages.
        builder.setReturnType(Core.BinaryEventReturnType.BINARY_EVENT_RETURN_TYPE_PROTO_MESSAGE);
        builder.setType(Core.BinaryEventType.BINARY_EVENT_TYPE_FILTERED_TIMED_METADATA_EVENT);
        return new RegisterBinaryEventRequest(builder.build());
    }
}
