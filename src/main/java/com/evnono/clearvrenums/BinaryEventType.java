/*
 * Maps each SDK binary event kind one-to-one onto a Core.BinaryEventType constant, held in a final
 * field set by the constructor. getAsCoreBinaryEventType gives the core constant for a kind, and
 * fromCoreBinaryEventType goes the other way by scanning the constants.
 */
package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

/**
 * The kind of a binary event that the core sends to the SDK's listeners.
 */
public enum BinaryEventType {
    TIMED_METADATA_EVENT(Core.BinaryEventType.BINARY_EVENT_TYPE_TIMED_METADATA_EVENT),
    FILTERED_TIMED_METADATA_EVENT(Core.BinaryEventType.BINARY_EVENT_TYPE_FILTERED_TIMED_METADATA_EVENT),
    TIMED_EVENT(Core.BinaryEventType.BINARY_EVENT_TYPE_TIMED_EVENT),
    TRACK_CHANGED_EVENT(Core.BinaryEventType.BINARY_EVENT_TYPE_TRACK_CHANGED_EVENT),
    TIMELINE_EVENTS_UPDATE(Core.BinaryEventType.BINARY_EVENT_TYPE_TIMELINE_EVENTS_UPDATE),
    SUBTITLE_EVENT(Core.BinaryEventType.BINARY_EVENT_TYPE_SUBTITLE_EVENT),
    SET_FEED_LAYOUT_INFO(Core.BinaryEventType.BINARY_EVENT_TYPE_SET_FEED_LAYOUT_INFO),
    PERFORMANCE_EVENT(Core.BinaryEventType.BINARY_EVENT_TYPE_PERFORMANCE_EVENT),
    DOWNLOAD_PROGRESS_EVENT(Core.BinaryEventType.BINARY_EVENT_TYPE_DOWNLOAD_PROGRESS_EVENT),
    CORE_PERFORMANCE_EVENT(Core.BinaryEventType.BINARY_EVENT_TYPE_CORE_PERFORMANCE_EVENT),
    CONTENT_INFO_UPDATED_EVENT(Core.BinaryEventType.BINARY_EVENT_TYPE_CONTENT_INFO_UPDATED_EVENT),
    CASTING_EVENT(Core.BinaryEventType.BINARY_EVENT_TYPE_CASTING_EVENT),
    AUDIO_MUTED_STATE_CHANGED_EVENT(Core.BinaryEventType.BINARY_EVENT_TYPE_AUDIO_MUTED_STATE_CHANGED_EVENT);

    /**
     * Fixed per constant. It is both the value sent to the core and the key the reverse lookup
     * compares against.
     */
    private final Core.BinaryEventType coreValue;

    BinaryEventType(Core.BinaryEventType coreValue) {
        this.coreValue = coreValue;
    }

    public Core.BinaryEventType getAsCoreBinaryEventType() {
        return coreValue;
    }

    /**
     * A Core type this SDK has no event for (UNRECOGNIZED among them) throws.
     */
    public static BinaryEventType fromCoreBinaryEventType(Core.BinaryEventType coreBinaryEventType) {
        // A linear scan over values() that compares by identity, which works because enum
        // constants are singletons. A null argument matches nothing and reaches the exception,
        // whose message then reads "null".
        for (BinaryEventType type : values()) {
            if (type.coreValue == coreBinaryEventType) {
                return type;
            }
        }
        throw new IllegalArgumentException("Core BinaryEventType " + coreBinaryEventType + " has no SDK binary event type.");
    }
}
