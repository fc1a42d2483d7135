package com.evnono.clearvrview;

/**
 * Various view types that can be used when inflating views.
 */
public enum ViewType {
    /**
     * View type based on Android's TextureView.
     */
    TEXTURE_VIEW,
    /**
     * View type based on Android's SurfaceView.
     */
    SURFACE_VIEW,
    /**
     * View type based on an Android spatial video entity.
     */
    SPATIAL_VIDEO_ENTITY;

    /**
     * Converts a string value to the corresponding {@link ViewType} enum value
     *
     * @throws IllegalAccessException when the string argument is not recognized and no {@link ViewType} mapping could be constructed
     */
    public static ViewType fromAttr(String attrVal) throws IllegalAccessException {
        // Attribute values are the enum ordinals as strings: "0", "1" and "2". Names such as
        // "texture_view" are rejected, even though the error message lists them as supported.
        switch (attrVal) {
            default:
                // A null attrVal never reaches this line, because switching on a null String
                // throws NullPointerException instead.
                throw new IllegalAccessException("Unsupported ViewType: " + attrVal + ". Supported types: [texture_view, surface_view]");
            case "0":
                return TEXTURE_VIEW;
            case "1":
                return SURFACE_VIEW;
            case "2":
                return SPATIAL_VIDEO_ENTITY;
        }
    }
}
