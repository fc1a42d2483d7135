/*
 * Holds each render mode's code only to resolve codes back to constants; there is no getter for
 * the code.
 */
package com.evnono.clearvrenums;

/**
 * How a view renders its display object. The values are the codes QuerySurfaceParameters reads
 * from the renderer's display object mapping ('u', 'r', 'o', 'slt', 'd').
 */
public enum ViewRenderMode {
    UNSET(0),
    RECTILINEAR(1),
    OMNIDIRECTIONAL(2),
    SLATE(3),
    DIRECT(4);

    private final int value;

    ViewRenderMode(int value) {
        this.value = value;
    }

    /**
     * A value no mode has gives UNSET.
     */
    public static ViewRenderMode getFromValue(int value) {
        // A linear scan by code: 2 gives OMNIDIRECTIONAL, while 5 or -1 gives UNSET.
        for (ViewRenderMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return UNSET;
    }
}
