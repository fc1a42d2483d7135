package com.evnono.clearvrenums;

/**
 * Flags for a render mesh.
 *
 * @exclude
 */
public enum RenderMeshFlags {
    /**
     * Each value is a single bit so flags can be OR-ed into one mask; NONE is the empty mask.
     */
    NONE(0),
    WILL_BECOME_INVISIBLE(0x1),
    REQUIRES_QUAD_MESH_COPY_BYPASS_MODE(0x2),
    FORCE_ALPHA_TEXTURE(0x4),
    SPATIAL_BLIT_PASS_SCENE_LAYER_IS_CREATED(0x8),
    RENDER_THREAD_IS_SHARED(0x10),
    RENDER_THREAD_IS_EXTERNAL(0x20)
    ;

    private final int value;

    /**
     * Enum constructor.
     *
     * @param value the value of this enum
     */
    RenderMeshFlags(int value) {
        this.value = value;
    }

    /**
     * Construct from raw integer value.
     *
     * @param intValue integer to construct a valid enum object
     * @return valid enum object
     */
    public static RenderMeshFlags fromRawValue(int intValue) {
        // Only a single flag or 0 decodes; a combined mask such as 0x3 throws, so masks must be
        // tested bit by bit rather than passed here.
        switch (intValue) {
            case 0x0:
                return NONE;
            case 0x1:
                return WILL_BECOME_INVISIBLE;
            case 0x2:
                return REQUIRES_QUAD_MESH_COPY_BYPASS_MODE;
            case 0x4:
                return FORCE_ALPHA_TEXTURE;
            case 0x8:
                return SPATIAL_BLIT_PASS_SCENE_LAYER_IS_CREATED;
            case 0x10:
                return RENDER_THREAD_IS_SHARED;
            case 0x20:
                return RENDER_THREAD_IS_EXTERNAL;

            default:
                throw new RuntimeException(String.format("[Evnono] The provided Integer value %d cannot be converted to internal equivalent RenderMeshFlags. Please report this crash to Evnono.", intValue));
        }
    }

    /**
     * Compare enum to an integer.
     *
     * @param intValue integer value to compare with
     * @return true if {@code intValue} matches this enum, else false
     */
    public boolean compare(int intValue) {
        // Exact equality, so a mask holding this flag plus another bit returns false.
        return this.value == intValue;
    }

    /**
     * Return enum value in integer type.
     *
     * @return integer value representing this enum
     */
    public int getValue() {
        return value;
    }
}
