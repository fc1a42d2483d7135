/*
 * Builds a timed-event registration from an event type and a timing-report configuration, then
 * embeds it with the observer ID, tag and return type in a binary-event registration of the
 * timed-event type. The sub-request is built once in the constructor, while each call to
 * getAsRegisterBinaryEventRequest builds a new outer message around it.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.BinaryEventReturnType;
import com.evnono.clearvrenums.TimedEventType;

class RegisterTimedEventRequest {

    private final long observerID;

    private final String tag;
    private final BinaryEventReturnType returnType;
    private final Core.RegisterTimedEventRequest coreRegisterTimedEventRequest;

    /**
     * The configuration supplies three values, its own core form, the filter-display-objects flag
     * and the display object ID, each set on the sub-request alongside the converted event type.
     */
    public RegisterTimedEventRequest(final long oid, String tag, final BinaryEventReturnType returnType, final TimedEventType eventType, final TimedTimingReportConfiguration timedTimingReportConfiguration) {
        this.observerID = oid;
        this.tag = tag;
        this.returnType = returnType;
        this.coreRegisterTimedEventRequest = Core.RegisterTimedEventRequest.newBuilder()
                .setTimedEventType(eventType.getAsCoreTimedEventType())
                .setTimedTimingReportConfiguration(timedTimingReportConfiguration.getAsCoreProtobuf())
                .setFilterDisplayObjects(timedTimingReportConfiguration.isFilterDisplayObjects())
                .setDisplayObjectID(timedTimingReportConfiguration.getDisplayObjectID())
                .build();
    }

    public Core.RegisterTimedEventRequest getAsCoreProtobuf() {
        return this.coreRegisterTimedEventRequest;
    }

    /**
     * The return type comes from the caller and is converted at call time, while the outer
     * message's event type is always the timed-event type.
     */
    public RegisterBinaryEventRequest getAsRegisterBinaryEventRequest() {
        return new RegisterBinaryEventRequest(
                Core.RegisterBinaryEventRequest.newBuilder()
                        .setObserverID(this.observerID)
                        .setTag(this.tag)
                        .setRegisterTimedEventRequest(this.getAsCoreProtobuf())
                        .setReturnType(this.returnType.getAsCoreBinaryEventReturnType())
                        .setType(Core.BinaryEventType.BINARY_EVENT_TYPE_TIMED_EVENT)
                        .build()
        );
    }

}
