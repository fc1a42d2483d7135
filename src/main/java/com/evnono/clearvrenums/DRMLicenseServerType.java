package com.evnono.clearvrenums;

import java.io.Serializable;

/**
 * Each constant is keyed by a lowercase hyphenated string that is matched exactly, with case
 * significant.
 */
public enum DRMLicenseServerType implements Serializable {
    /**
     * Most standard and generic external DRM license servers will be UNSPECIFIED.
     * You do not really need this type of license server to get things to work, but including this type
     * of license server may improve performance, robustness and troubleshooting. If below list looks confusing, and :
     * you do not really know what you are doing, and just want to get things to work quickly, then you can select
     * UNSPECIFIED for : your externally hosted license server.
     */
    UNSPECIFIED("unspecified"),
    VIACCESS_ORCA_TOKEN_BASED("viaccess-orca-token-based"),
    WIDEVINE_GENERIC("widevine-generic");

    private final String value;
    DRMLicenseServerType(String value) {
        this.value = value;
    }

    /**
     * Any unmatched name, null or differently-cased text included, falls back to UNSPECIFIED; this
     * never throws.
     */
    public static DRMLicenseServerType getClearVRDRMLicenseServerType(String serverName) {
        for (DRMLicenseServerType x : DRMLicenseServerType.values()) {
            if (x.compare(serverName)) {
                return x;
            }
        }
        return UNSPECIFIED;
    }

    /**
     * Case-sensitive; a null argument returns false instead of throwing.
     */
    public boolean compare(String other) {
        return this.value.equals(other);
    }

    public String getValue() {
        return this.value;
    }
}
