/*
 * Pairs each bridge type with the integer code returned by getValue; there is no reverse lookup.
 */
package com.evnono.clearvrenums;

/**
 * The bridge between the views and the native renderer plugin. The value is the one the renderer
 * takes.
 */
public enum NRPBridgeTypes {
    NativeAndroid(0);

    private final int value;

    NRPBridgeTypes(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
