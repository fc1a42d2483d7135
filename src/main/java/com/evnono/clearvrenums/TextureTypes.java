/*
 * Pairs the RGBA and NV12 texture kinds with int codes 0 and 1.
 */
package com.evnono.clearvrenums;

/**
 * @exclude
 */
public enum TextureTypes {
    RGBA(0),
    NV12(1);

    final int value;

    TextureTypes(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
