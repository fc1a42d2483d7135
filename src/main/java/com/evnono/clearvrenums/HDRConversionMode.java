/*
 * Pairs each HDR conversion mode with the integer code returned by getValue; there is no reverse
 * lookup.
 */
package com.evnono.clearvrenums;

/**
 * The display's HDR conversion mode, as sent to the core in the device parameters.
 */
public enum HDRConversionMode {
    HDRConversionModeMatchContent(0),
    HDRConversionModeForce(1);

    private final int value;

    HDRConversionMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
