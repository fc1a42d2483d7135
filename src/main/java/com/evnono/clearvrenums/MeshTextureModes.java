/*
 * Pairs each mesh texture mode with its code and resolves codes back to a constant, falling back
 * to Unknown.
 */
package com.evnono.clearvrenums;

/**
 * How the video texture reaches a display object's mesh. The values are the codes
 * QuerySurfaceParameters reads from the renderer's display object mapping; 3 and 4 are unused.
 */
public enum MeshTextureModes {
    Unknown(0),
    UVShuffling(1),
    OVROverlay(2),
    Simple(5),
    SpatialBlitPass(6),
    None(7),
    Slate(8),
    DirectSceneSwapchain(9);

    private final int value;

    MeshTextureModes(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * A value no mode has gives Unknown.
     */
    public static MeshTextureModes getFromValue(int value) {
        // A linear scan by code. No constant holds 3 or 4, so those codes give Unknown, just as 10
        // or -1 would.
        for (MeshTextureModes mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return Unknown;
    }
}
