package com.evnono.clearvrengine;

/**
 * Defines what type of coordinate space transformation will be used.
 */
public enum ClearVRSpaces{
    /**
     * The coordinates are defined relative to the coordinate space of the parent.
     */
    Local,
    /**
     * The coordinates are relative to the world space.
     */
    World,
}
