/*
 * Converts performance event kinds between this enum, the Core.PerformanceEventType enum and raw
 * integers 0 to 3, in both directions. Each conversion is a switch that lists every constant and
 * throws RuntimeException for anything it does not list. A constant added here or in Core
 * therefore needs a matching case in each switch, and the literals in fromInt must match the
 * constructor values.
 */
package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

/**
 * The type of the performance event.
 *
 * @exclude
 */
public enum PerformanceEventType {
    UNSPECIFIED(0),
    CPU(1),
    VIDEO_DECODER_OVERFLOW(2),
    VIDEO_DECODER_UNDERRUN(3)
    ;

    /**
     * Integer code set once per constant; fromInt, compare and getValue all rely on it staying
     * unique within this enum.
     */
    private final int
            value;

    /**
     * Enum constructor.
     *
     * @param value the value of this enum
     */
    PerformanceEventType(int value) {
        this.value = value;
    }

    public static PerformanceEventType fromCorePerformanceEventType(Core.PerformanceEventType coreValue) {
        switch (coreValue) {
            case PERFORMANCE_EVENT_TYPE_UNSPECIFIED:
                return UNSPECIFIED;
            case PERFORMANCE_EVENT_TYPE_CPU:
                return CPU;
            case PERFORMANCE_EVENT_TYPE_VIDEO_DECODER_OVERFLOW:
                return VIDEO_DECODER_OVERFLOW;
            case PERFORMANCE_EVENT_TYPE_VIDEO_DECODER_UNDERRUN:
                return VIDEO_DECODER_UNDERRUN;
            default:
                // Reached for any Core constant without a case here, so a new Core value fails
                // loudly instead of being mapped silently.
                throw new RuntimeException("[Evnono] Core.PerformanceEventType." + coreValue + " cannot be converted to internal equivalent. Please report this crash to Evnono.");
        }
    }

    /**
     * Inverse of getValue: fromInt(2) returns VIDEO_DECODER_OVERFLOW, while 4 or -1 throws.
     */
    public static PerformanceEventType fromInt(int intValue) {
        switch (intValue) {
            case 0x0:
                return UNSPECIFIED;
            case 0x1:
                return CPU;
            case 0x2:
                return VIDEO_DECODER_OVERFLOW;
            case 0x3:
                return VIDEO_DECODER_UNDERRUN;

            default:
                throw new RuntimeException(String.format("[Evnono] The provided Integer value %d cannot be converted to internal equivalent PerformanceEventType. Please report this crash to Evnono.", intValue));
        }
    }

    /**
     * Compare enum to an integer.
     *
     * @param intValue integer value to compare with
     * @return true if {@code intValue} matches this enum, else false
     */
    public boolean compare(int intValue) {
        return this.value == intValue;
    }

    public Core.PerformanceEventType getAsCorePerformanceEventType() {
        switch (this) {
            case UNSPECIFIED:
                return Core.PerformanceEventType.PERFORMANCE_EVENT_TYPE_UNSPECIFIED;
            case CPU:
                return Core.PerformanceEventType.PERFORMANCE_EVENT_TYPE_CPU;
            case VIDEO_DECODER_OVERFLOW:
                return Core.PerformanceEventType.PERFORMANCE_EVENT_TYPE_VIDEO_DECODER_OVERFLOW;
            case VIDEO_DECODER_UNDERRUN:
                return Core.PerformanceEventType.PERFORMANCE_EVENT_TYPE_VIDEO_DECODER_UNDERRUN;

            // Only reachable if a constant is added to this enum without a case above.
            default:
                throw new RuntimeException("[Evnono] PerformanceEventType." + this + " cannot be converted to internal equivalent. Please report this crash to Evnono.");
        }
    }

    /**
     * Return enum value in integer type.
     *
     * @return integer value representing this enum
     */
    public int getValue() {
        return value;
    }
}
