/*
 * Holds a track change from a BinaryEvent, either as a core protobuf or as a JSON message. The
 * protobuf is kept only when the event has one; the JSON string is always copied.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

public class TrackChangedEvent {

    private static final TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent("TrackChangedEvent", LogComponent.SDK);

    private Core.TrackChangedEvent coreTrackChangedEvent;

    private final String jsonMessage;

    public TrackChangedEvent(BinaryEvent be) {
        if (be.getCoreBinaryEvent().hasTrackChangedEvent()) {
            coreTrackChangedEvent = be.getCoreBinaryEvent().getTrackChangedEvent();
        }
        jsonMessage = be.getJsonMessage();
    }

    public Core.TrackChangedEvent getCoreTrackChangedEvent() {
        if (coreTrackChangedEvent == null) {
            // No protobuf means a JSON event; this is logged as fatal, yet null is still returned.
            TMLogger.fatal(LOG_SUBCOMPONENT_STATIC, "Tried to access info from a JSON BinaryEvent");
        }
        return coreTrackChangedEvent;
    }

    public String getJsonMessage() {
        return jsonMessage;
    }

    @Override
    public String toString() {
        // Protobuf text takes precedence over JSON; "null" is returned when neither is set.
        if (coreTrackChangedEvent != null) {
            return coreTrackChangedEvent.toString();
        }
        if (jsonMessage != null) {
            return jsonMessage;
        }
        return "null";
    }

}
