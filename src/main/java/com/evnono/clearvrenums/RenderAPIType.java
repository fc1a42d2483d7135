package com.evnono.clearvrenums;

/**
 * The numbers are not contiguous, and the Android-only constants sit apart at 9995 to 9999.
 */
public enum RenderAPIType {
    UNKNOWN(1000),
    OPEN_GLES_20(1002),
    OPEN_GLES_30(1003),
    VULKAN(1009),

    // Extra enum for Android
    SURFACEVIEW_COMPATIBLE_VULKAN(9990), // Android only
    AUTO_DETECT_SPATIAL_SDK(9991),      // Android only
    AUTO_DETECT_VULKAN_PREFERRED(9992), // Android only
    AUTO_DETECT_ON_ANDROID_TV(9993),    // Android only
    PREFER_VULKAN(9995),                // Android only
    FORCE_VULKAN_ONLY_ON_ANDROID_TV(9996),    // Android only
    PREFER_VULKAN_ONLY_ON_ANDROID_TV(9997),   // Android only
    AUTO_DETECT_OPEN_GLES_ONLY(9998),   // Android only
    AUTO_DETECT(9999); // Android only

    final int
            value;

    RenderAPIType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * AUTO_DETECT_OPEN_GLES_ONLY counts as OpenGL ES even before a version is chosen, while
     * AUTO_DETECT and the PREFER_ modes count as neither.
     */
    public final boolean isOpenGLES() {
        return this == RenderAPIType.OPEN_GLES_30 || this == RenderAPIType.OPEN_GLES_20 || this == RenderAPIType.AUTO_DETECT_OPEN_GLES_ONLY;
    }

    public final boolean isVulkan() {
        return this == RenderAPIType.VULKAN || this == RenderAPIType.SURFACEVIEW_COMPATIBLE_VULKAN;
    }
}
