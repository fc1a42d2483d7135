/*
 * Gives each subtype an integer code, 0 for WIDEVINE_L1 and 1 for WIDEVINE_L3. It converts to and
 * from the Core protobuf DrmSubtype and from that integer. fromInt and getValue are inverse for 0
 * and 1. Any other integer, and any Core value without a case here, throws a RuntimeException.
 */
package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

/**
 * Drm subType
 */
public enum DrmSubtype {
    WIDEVINE_L1(0),
    WIDEVINE_L3(1);

    private final int value;

    DrmSubtype(int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }

    /**
     * True only when the argument equals this constant's code, so WIDEVINE_L3.compare(1) is true
     * and WIDEVINE_L3.compare(0) is false.
     */
    public boolean compare(int integer) {
        return this.getValue() == integer;
    }

    // Get this name as a Core Protobuf enum
    public Core.DrmSubtype getAsCoreDrmSubtype() {
        switch (this) {
            case WIDEVINE_L1:
                return Core.DrmSubtype.DRM_SUBTYPE_WIDEVINE_L1;
            case WIDEVINE_L3:
                return Core.DrmSubtype.DRM_SUBTYPE_WIDEVINE_L3;
            default:
                throw new RuntimeException("[Evnono] DrmSubtype cannot be converted to Core Protobuf equivalent. Please report this crash to Evnono.");
        }
    }

    // Create an DrmSubtype from a Core Protobuf enum
    public static DrmSubtype fromCoreDrmSubtype(Core.DrmSubtype coreDrmSubtype) {
        switch (coreDrmSubtype) {
            case DRM_SUBTYPE_WIDEVINE_L1:
                return WIDEVINE_L1;
            case DRM_SUBTYPE_WIDEVINE_L3:
                return WIDEVINE_L3;
            // Any Core value not listed above throws here instead of falling back, unlike
            // DRMTypes.fromCoreDRMType, which maps unknown values to Unspecified.
            default:
                throw new RuntimeException("[Evnono] Core Protobuf DrmSubtype cannot be converted to internal equivalent. Please report this crash to Evnono.");
        }
    }

    // Create an DrmSubtype from an integer
    public static DrmSubtype fromInt(int value) {
        switch (value) {
            case 0:
                return WIDEVINE_L1;
            case 1:
                return WIDEVINE_L3;
            default: {
                throw new RuntimeException("[Evnono] The provided Integer value cannot be converted to internal equivalent DrmSubtype. Please report this crash to Evnono.");
            }
        }
    }
}
