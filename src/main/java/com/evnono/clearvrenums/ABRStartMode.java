/*
 * Maps each start mode to a string value that both getValue and toString return, and custom() lets
 * a caller supply the value carried by CUSTOM.
 */
package com.evnono.clearvrenums;

public enum ABRStartMode {
    STANDARD("default"),
    LOWEST("lowest"),
    MIDDLE("middle"),
    HIGHEST("highest"),
    CUSTOM(""); // Value is set through custom()

    private String value;

    ABRStartMode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    // User can set custom value
    public static ABRStartMode custom(String customName) {
        // CUSTOM is one shared constant, so each call to custom replaces the value seen by every
        // holder of CUSTOM, while a null name leaves it untouched and yields STANDARD.
        if (customName != null) {
            CUSTOM.value = customName;
            return CUSTOM;
        }
        return STANDARD;
    }

    @Override
    public String toString() {
        return value;
    }
}
