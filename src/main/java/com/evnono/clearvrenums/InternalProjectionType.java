/*
 * Pairs each projection with the number the renderer reports for it and resolves such a number
 * back to a constant.
 */
package com.evnono.clearvrenums;

/**
 * The renderer's projection of a display object's mesh, as the number it reports for it.
 */
public enum InternalProjectionType {
    /**
     * Numbered 0 to 16 without gaps in declaration order, so each value equals its ordinal.
     * fromInt still matches on value, so reordering the constants would not change lookups.
     */
    UNKNOWN(0),
    MESH_BOX_MONO(1),
    MESH_BOX_STEREO(2),
    RECTILINEAR_MONO(3),
    RECTILINEAR_STEREO_TOP_BOTTOM(4),
    RECTILINEAR_STEREO_SIDE_BY_SIDE(5),
    ERP360_MONO(6),
    ERP360_STEREO_TOP_BOTTOM(7),
    ERP180_MONO(8),
    ERP180_STEREO_SIDE_BY_SIDE(9),
    FISHEYE_MONO(10),
    FISHEYE_STEREO_SIDE_BY_SIDE(11),
    RECTILINEAR_STEREO_SIDE_BY_SIDE_ALPHA_BOTTOM(12),
    RECTILINEAR_STEREO_TOP_BOTTOM_ALPHA_RIGHT(13),
    ERP180_MONO_ALPHA_BOTTOM(14),
    RECTILINEAR_MONO_ALPHA_BOTTOM(15),
    ERP180_STEREO_SIDE_BY_SIDE_ALPHA_BOTTOM(16);

    private final int value;

    InternalProjectionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Null for a number no projection type has; callers fall back themselves.
     */
    public static InternalProjectionType fromInt(int value) {
        // A linear scan over all 17 constants: 12 gives
        // RECTILINEAR_STEREO_SIDE_BY_SIDE_ALPHA_BOTTOM, while 17 gives null.
        for (InternalProjectionType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
