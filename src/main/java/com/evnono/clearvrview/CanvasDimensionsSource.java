/*
 * Tells where a canvas size was taken from.
 */
package com.evnono.clearvrview;

/**
 * Where canvas dimensions came from: nowhere yet, a placeholder, the view or the surface.
 */
public enum CanvasDimensionsSource {
    NONE,
    PLACEHOLDER,
    VIEW,
    SURFACE
}
