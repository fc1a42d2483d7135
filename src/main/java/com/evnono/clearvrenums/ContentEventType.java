/*
 * Labels how content is published, as video on demand, live or finished live, and converts those
 * labels to and from the core protobuf type and plain integers. Conversions throw RuntimeException
 * instead of returning a fallback when no match exists.
 */
package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

public enum ContentEventType {
    VOD(0),         // Video on demand content. This is content that becomes available only once fully authored.
    LIVE(1),        // ClearVR Live content. Frames and corresponding data become available in real-time.
    FINISHED_LIVE(2),   // Content that was first authored as LIVE but has since been fully authored.
    UNKNOWN(3);

    private final int value;
    ContentEventType(int value) {
        this.value = value;
    }

    /**
     * Null input makes the switch throw NullPointerException; protobuf constants without a case
     * hit the default and throw.
     */
    public static ContentEventType fromCoreContentEventType(Core.ContentEventType coreContentEventType) {
        switch (coreContentEventType) {
            case CONTENT_EVENT_TYPE_VOD:
                return VOD;
            case CONTENT_EVENT_TYPE_LIVE:
                return LIVE;
            case CONTENT_EVENT_TYPE_FINISHED_LIVE:
                return FINISHED_LIVE;
            case CONTENT_EVENT_TYPE_UNKNOWN:
                return UNKNOWN;
            default:
                throw new RuntimeException("[Evnono] Core.ContentEventType." + coreContentEventType + " cannot be converted to internal equivalent. Please report this crash to Evnono.");
        }
    }

    /**
     * The trailing throw exists because the switch lacks a default and the method must end in a
     * return or throw on every path.
     */
    public Core.ContentEventType getAsCoreContentEventType() {
        switch (this) {
            case VOD:
                return Core.ContentEventType.CONTENT_EVENT_TYPE_VOD;
            case LIVE:
                return Core.ContentEventType.CONTENT_EVENT_TYPE_LIVE;
            case FINISHED_LIVE:
                return Core.ContentEventType.CONTENT_EVENT_TYPE_FINISHED_LIVE;
            case UNKNOWN:
                return Core.ContentEventType.CONTENT_EVENT_TYPE_UNKNOWN;
        }
        throw new RuntimeException("[Evnono] ContentEventType." + this + " cannot be converted to internal equivalent. Please report this crash to Evnono.");
    }

    /**
     * Maps 0 through 3 directly; any other number, such as 4 or -1, falls out of the switch and
     * throws with the value in the message.
     */
    public static ContentEventType fromInt(int value) {
        switch (value) {
            case 0:
                return VOD;
            case 1:
                return LIVE;
            case 2:
                return FINISHED_LIVE;
            case 3:
                return UNKNOWN;
        }
        throw new RuntimeException(String.format("[Evnono] The provided Integer value %d cannot be converted to internal equivalent ContentEventType. Please report this crash to Evnono.", value));
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Checks a raw code without conversion, so out-of-range values give false instead of throwing.
     */
    public boolean compare(int candidate) {
        return this.value == candidate;
    }
}
