package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

/**
 * Holds a lowercase text that toString returns instead of the constant name, so any code that
 * parses the text form must use these strings.
 */
public enum TelemetryMode {
    FULL("full"),
	ERROR("error"),
	DISABLED("disabled")
	;

    private final String description;

    /**
     * Enum constructor.
     *
     * @param description the proper description for the enum
     */
    TelemetryMode(String description) {
        this.description = description;
    }

    /**
     * An unrecognised Core mode falls back to FULL instead of throwing, unlike the other
     * converters in this package.
     */
    public static TelemetryMode fromCoreValue(Core.TelemetryMode coreMode) {
        switch (coreMode) {
            case TELEMETRY_MODE_DISABLED:
                return DISABLED;
            case TELEMETRY_MODE_ERROR:
                return ERROR;
            case TELEMETRY_MODE_FULL:
                return FULL;

            default:
                return TelemetryMode.FULL;
        }
    }

    /**
     * Every constant has a case, so the FULL default is only hit if a constant is added without
     * one.
     */
    public Core.TelemetryMode getCoreMode() {
        switch (this) {
            case FULL:
                return Core.TelemetryMode.TELEMETRY_MODE_FULL;
            case ERROR:
                return Core.TelemetryMode.TELEMETRY_MODE_ERROR;
            case DISABLED:
                return Core.TelemetryMode.TELEMETRY_MODE_DISABLED;

            default:
                return Core.TelemetryMode.TELEMETRY_MODE_FULL;
        }
    }

    /**
     * Get the proper description for this enum.
     *
     * @return proper description for this enum
     */
    public String getDescription() {
        return description;
    }

    /**
     * Returns proper description of this enum.
     *
     * @return proper description of this enum
     */
    @Override
    public String toString() {
        // Overridden, so name() and toString() differ: FULL.toString() is "full".
        return description;
    }
}
