package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.BinaryEventType;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

/**
 * Wraps a binary event of the ClearVR core, which is passed on as a protobuf message.
 */
public class BinaryEvent {
    /**
     * A single static logger is shared by all instances.
     */
    private static final TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent("TMBinaryEvent", LogComponent.SDK);

    private final Core.BinaryEvent coreBinaryEvent;
    private final String jsonMessage;
    private final byte[] binaryEventBytes;

    public BinaryEvent(Core.BinaryEvent binaryEvent) {
        this.coreBinaryEvent = binaryEvent;
        this.jsonMessage = binaryEvent.getJSONMessage();
        // Serialises the whole core message, JSON field included.
        this.binaryEventBytes = binaryEvent.toByteArray();
    }
    
    /**
     * Builds a core event that holds only the type. Targets stay at their protobuf defaults, and
     * the JSON text is kept outside the core message.
     */
    public BinaryEvent(String jsonMessage, BinaryEventType binaryEventType) {
        this.jsonMessage = jsonMessage;
        this.coreBinaryEvent = Core.BinaryEvent.newBuilder().setBinaryEventType(binaryEventType.getAsCoreBinaryEventType()).build();
        // The bytes here are taken from the built core message, so they do not include
        // jsonMessage.
        this.binaryEventBytes = coreBinaryEvent.toByteArray();
    }

    /**
     * Retrieve the binary event type.
     *
     * @return The binary event type.
     */
    public BinaryEventType getBinaryEventType() {
        return BinaryEventType.fromCoreBinaryEventType(this.coreBinaryEvent.getBinaryEventType());
    }

    public Core.BinaryEvent getCoreBinaryEvent() {
        return coreBinaryEvent;
    }

    /**
     * Retrieve the JSON message that corresponds with the binary event.
     *
     * @return The JSON message for the corresponding event.
     */
    public String getJsonMessage() {
        return jsonMessage;
    }

    /**
     * Retrieve the targets that should receive this binary event.
     *
     * @return A BinaryEventTargets object from the ClearVR core, containing information on the targets that should receive this binary event.
     */
    public Core.BinaryEventTargets getTargets() {
        return coreBinaryEvent.getTargets();
    }
}
