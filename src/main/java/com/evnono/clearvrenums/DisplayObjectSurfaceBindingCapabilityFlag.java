/*
 * Gives each capability its own bit, so a set of capabilities travels as one int made by OR-ing
 * values.
 */
package com.evnono.clearvrenums;

/**
 * What a display object's surface can be bound to; combined as a bit mask.
 */
public enum DisplayObjectSurfaceBindingCapabilityFlag {
    /**
     * Bits 0 to 6, one per constant; for example PROTECTED | HDR_HLG is 2 | 8 = 10.
     */
    NOT_PROTECTED(1),
    PROTECTED(1 << 1),
    HDR_BT2020PQ(1 << 2),
    HDR_HLG(1 << 3),
    MESH_TEXTURE_MODE_SPATIAL_BLIT_PASS_ALLOWED(1 << 4),
    SUPPORTS_ALL_PROJECTION_TYPES(1 << 5),
    DIRECT_TO_SCENE_SWAPCHAIN(1 << 6);

    private final int value;

    DisplayObjectSurfaceBindingCapabilityFlag(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
