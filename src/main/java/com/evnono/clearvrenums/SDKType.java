/*
 * Names the kind of SDK integration and converts it to and from the Core.SDKType enum and plain
 * integer codes 0 to 6. fromCoreSDKType and getAsCoreSDKType are inverse switches over the same
 * seven pairs, and fromInt inverts getValue. Every path throws RuntimeException for a value it has
 * no case for, so adding a constant means adding a case to all three switches.
 */
package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

/**
 * SDK type.
 *
 */
public enum SDKType {
    // @formatter:off
    UNKNOWN(0),
	UNITY(1),
	NATIVE(2),
	WEB(3),
    DOME(4),
    APP_CORE(5),
    NATIVE_SPATIAL(6),
    ;
    // @formatter:on

    private final int
            value;

    /**
     * Enum constructor.
     *
     * @param value the value of this enum
     */
    SDKType(int value) {
        this.value = value;
    }

    /**
     * A null coreValue fails in the switch itself with NullPointerException before any case is
     * tried.
     */
    public static SDKType fromCoreSDKType(Core.SDKType coreValue) {
        switch (coreValue) {
            case SDK_TYPE_UNKNOWN:
                return UNKNOWN;
            case SDK_TYPE_UNITY:
                return UNITY;
            case SDK_TYPE_NATIVE:
                return NATIVE;
            case SDK_TYPE_WEB:
                return WEB;
            case SDK_TYPE_DOME:
                return DOME;
            case SDK_TYPE_APP_CORE:
                return APP_CORE;
            case SDK_TYPE_NATIVE_SPATIAL:
                return NATIVE_SPATIAL;
            default:
                // Covers Core constants that have no counterpart here.
                throw new RuntimeException("[Evnono] Core.SDKType." + coreValue + " cannot be converted to internal equivalent. Please report this crash to Evnono.");
        }
    }

    /**
     * fromInt(5) gives APP_CORE; 7 or any negative value throws.
     */
    public static SDKType fromInt(int intValue) {
        switch (intValue) {
            case 0x0:
                return UNKNOWN;
            case 0x1:
                return UNITY;
            case 0x2:
                return NATIVE;
            case 0x3:
                return WEB;
            case 0x4:
                return DOME;
            case 0x5:
                return APP_CORE;
            case 0x6:
                return NATIVE_SPATIAL;

            default:
                throw new RuntimeException(String.format("[Evnono] The provided Integer value %d cannot be converted to internal equivalent SDKType. Please report this crash to Evnono.", intValue));
        }
    }

    /**
     * Compare enum to an integer.
     *
     * @param intValue integer value to compare with
     * @return true if {@code intValue} matches this enum, else false
     */
    public boolean compare(int intValue) {
        // Compares the raw code only, so UNITY.compare(1) is true and UNITY.compare(2) is false.
        return value == intValue;
    }

    public Core.SDKType getAsCoreSDKType() {
        switch (this) {
            case UNKNOWN:
                return Core.SDKType.SDK_TYPE_UNKNOWN;
            case UNITY:
                return Core.SDKType.SDK_TYPE_UNITY;
            case NATIVE:
                return Core.SDKType.SDK_TYPE_NATIVE;
            case WEB:
                return Core.SDKType.SDK_TYPE_WEB;
            case DOME:
                return Core.SDKType.SDK_TYPE_DOME;
            case APP_CORE:
                return Core.SDKType.SDK_TYPE_APP_CORE;
            case NATIVE_SPATIAL:
                return Core.SDKType.SDK_TYPE_NATIVE_SPATIAL;

            // Unreachable while every constant has a case above.
            default:
                throw new RuntimeException("[Evnono] SDKType." + this + " cannot be converted to internal equivalent. Please report this crash to Evnono.");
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
