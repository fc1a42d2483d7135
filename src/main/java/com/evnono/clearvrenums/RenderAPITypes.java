/*
 * Gives each render API constant a fixed integer code, starting at 1000 and skipping 1004 and
 * 1005.
 */
package com.evnono.clearvrenums;

public enum RenderAPITypes {
    Unknown(1000),
    Direct3D11(1001),
    OpenGLES20(1002),
    OpenGLES30(1003),
    Metal(1006),
    OpenGLCore(1007),
    Direct3D12(1008);

    final int value;

    RenderAPITypes(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
