package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

/**
 * Type of the telemetry target.
 * @exclude
 */
public enum TelemetryTargetType {
    NEW_RELIC(0),
	BITMOVIN_ANALYTICS(1),
	NPAW(2),
	;

    private final int
            value;

    /**
     * Enum constructor.
     *
     * @param value the value of this enum
     */
    TelemetryTargetType(int value) {
        this.value = value;
    }

    /**
     * Any Core target without a case here throws.
     */
    public static TelemetryTargetType fromCoreTelemetryTargetType(Core.TelemetryTargetType coreValue) {
        switch (coreValue) {
            case TELEMETRY_TARGET_TYPE_NEW_RELIC:
                return NEW_RELIC;
            case TELEMETRY_TARGET_TYPE_BITMOVIN_ANALYTICS:
                return BITMOVIN_ANALYTICS;
            case TELEMETRY_TARGET_TYPE_NPAW:
                return NPAW;

            default:
                throw new RuntimeException("[Evnono] Core.TelemetryTargetType." + coreValue + " cannot be converted to internal equivalent. Please report this crash to Evnono.");
        }
    }

    /**
     * Accepts only 0, 1 and 2, in step with the constructor values; any other integer throws.
     */
    public static TelemetryTargetType fromInt(int intValue) {
        switch (intValue) {
            case 0x0:
                return NEW_RELIC;
            case 0x1:
                return BITMOVIN_ANALYTICS;
            case 0x2:
                return NPAW;
            default:
                throw new RuntimeException(String.format("[Evnono] The provided Integer value %d cannot be converted to internal equivalent TelemetryTargetType. Please report this crash to Evnono.", intValue));
        }
    }

    /**
     * Compare enum to an integer.
     *
     * @param intValue integer value to compare with
     * @return true if {@code intValue} matches this enum, else false
     */
    public boolean compare(int intValue) {
        // Compares with the stored number, not the ordinal.
        return this.value == intValue;
    }

    /**
     * The reverse of fromCoreTelemetryTargetType; both switches must change together when a target
     * is added.
     */
    public Core.TelemetryTargetType getAsCoreTelemetryTargetType() {
        switch (this) {
            case NEW_RELIC:
                return Core.TelemetryTargetType.TELEMETRY_TARGET_TYPE_NEW_RELIC;
            case BITMOVIN_ANALYTICS:
                return Core.TelemetryTargetType.TELEMETRY_TARGET_TYPE_BITMOVIN_ANALYTICS;
            case NPAW:
                return Core.TelemetryTargetType.TELEMETRY_TARGET_TYPE_NPAW;

            default:
                throw new RuntimeException("[Evnono] TelemetryTargetType." + this + " cannot be converted to internal equivalent. Please report this crash to Evnono.");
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
