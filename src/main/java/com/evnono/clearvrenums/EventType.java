/*
 * Assigns each event kind an integer code from 0 to 3 and converts to and from the Core protobuf
 * EventType and from the integer. The codes follow declaration order, so fromInt(getValue())
 * returns the same constant for all four. The Core counterpart of UNKNOWN is named
 * EVENT_TYPE_UNKNOWN, while the other three share their names.
 */
package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

/**
 * Event type: VoD, Live, Finished Live or Unknown
 */
public enum EventType {
    VOD(0),
    LIVE(1),
    FINISHED_LIVE(2),
    UNKNOWN(3);

    private final int value;

    EventType(int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }

    /**
     * Compares against the explicit code, not the ordinal, so LIVE.compare(1) is true.
     */
    public boolean compare(int integer) {
        return this.getValue() == integer;
    }

    // Get this name as a Core Protobuf enum
    public Core.EventType getAsCoreEventType() {
        switch (this) {
            case VOD:
                return Core.EventType.VOD;
            case LIVE:
                return Core.EventType.LIVE;
            case FINISHED_LIVE:
                return Core.EventType.FINISHED_LIVE;
            case UNKNOWN:
                return Core.EventType.EVENT_TYPE_UNKNOWN;
            default:
                throw new RuntimeException("[Evnono] EventType cannot be converted to Core Protobuf equivalent. Please report this crash to Evnono.");
        }
    }

    // Create an EventType from a Core Protobuf enum
    public static EventType fromCoreEventType(Core.EventType eventType) {
        switch (eventType) {
            case VOD:
                return VOD;
            case LIVE:
                return LIVE;
            case FINISHED_LIVE:
                return FINISHED_LIVE;
            case EVENT_TYPE_UNKNOWN:
                return UNKNOWN;
            // Any Core value without a case above throws rather than mapping to UNKNOWN.
            default:
                throw new RuntimeException("[Evnono] Core Protobuf EventType cannot be converted to internal equivalent. Please report this crash to Evnono.");
        }
    }

    // Create an EventType from an integer
    public static EventType fromInt(int value) {
        switch (value) {
            case 0:
                return VOD;
            case 1:
                return LIVE;
            case 2:
                return FINISHED_LIVE;
            case 3:
                return UNKNOWN;
            // Values outside 0 to 3, such as -1 or 4, end up here and throw.
            default: {
                throw new RuntimeException("[Evnono] The provided Integer value cannot be converted to internal equivalent EventType. Please report this crash to Evnono.");
            }
        }
    }
}
