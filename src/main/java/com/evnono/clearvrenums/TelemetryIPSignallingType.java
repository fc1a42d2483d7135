/*
 * Three IP signalling levels for telemetry, DISABLED, MASKED and FULL with codes 0 to 2, converted
 * between this enum, Core.TelemetryIPSignallingType and raw integers. The three conversions are
 * independent switches, and each throws RuntimeException on a value it does not list.
 */
package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

/**
 * @exclude
 */
public enum TelemetryIPSignallingType {
    DISABLED(0),
	MASKED(1),
	FULL(2),
	;

    /**
     * Code fixed by the constructor; the literals in fromInt and the compare method depend on it.
     */
    private final int
            value;

    /**
     * Enum constructor.
     *
     * @param value the value of this enum
     */
    TelemetryIPSignallingType(int value) {
        this.value = value;
    }

    /**
     * A Core constant with no case here reaches the default and throws instead of picking a level.
     */
    public static TelemetryIPSignallingType fromCoreTelemetryIPSignallingType(Core.TelemetryIPSignallingType coreValue) {
        switch (coreValue) {
            case TELEMETRY_IP_SIGNALLING_TYPE_DISABLED:
                return DISABLED;
            case TELEMETRY_IP_SIGNALLING_TYPE_MASKED:
                return MASKED;
            case TELEMETRY_IP_SIGNALLING_TYPE_FULL:
                return FULL;

            default:
                throw new RuntimeException("[Evnono] Core.TelemetryIPSignallingType." + coreValue + " cannot be converted to internal equivalent. Please report this crash to Evnono.");
        }
    }

    /**
     * fromInt(1) returns MASKED and fromInt(3) throws; there is no fallback level.
     */
    public static TelemetryIPSignallingType fromInt(int intValue) {
        switch (intValue) {
            case 0x0:
                return DISABLED;
            case 0x1:
                return MASKED;
            case 0x2:
                return FULL;

            default:
                throw new RuntimeException(String.format("[Evnono] The provided Integer value %d cannot be converted to internal equivalent TelemetryIPSignallingType. Please report this crash to Evnono.", intValue));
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

    /**
     * Mirror of fromCoreTelemetryIPSignallingType, so converting to Core and back returns the same
     * constant.
     */
    public Core.TelemetryIPSignallingType getAsCoreTelemetryIPSignallingType() {
        switch (this) {
            case DISABLED:
                return Core.TelemetryIPSignallingType.TELEMETRY_IP_SIGNALLING_TYPE_DISABLED;
            case MASKED:
                return Core.TelemetryIPSignallingType.TELEMETRY_IP_SIGNALLING_TYPE_MASKED;
            case FULL:
                return Core.TelemetryIPSignallingType.TELEMETRY_IP_SIGNALLING_TYPE_FULL;

            default:
                throw new RuntimeException("[Evnono] TelemetryIPSignallingType." + this + " cannot be converted to internal equivalent. Please report this crash to Evnono.");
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
