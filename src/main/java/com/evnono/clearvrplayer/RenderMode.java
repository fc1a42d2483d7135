/*
 * Render modes of a display object, each tied to the text its events carry, with a lookup from
 * that text.
 */
package com.evnono.clearvrplayer;

/**
 * How a display object is rendered: as the content is (NATIVE), as one view (MONOSCOPIC, or
 * FORCED_MONOSCOPIC when stereoscopic content is shown as one view) or as two (STEREOSCOPIC).
 * The value is the text a display object event carries.
 */
public enum RenderMode {
    NATIVE("native"),
    MONOSCOPIC("monoscopic"),
    FORCED_MONOSCOPIC("forced-monoscopic"),
    STEREOSCOPIC("stereoscopic");

    private final String value;

    RenderMode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Unknown text gives NATIVE.
     */
    public static RenderMode getRenderMode(String value) {
        // Exact, case-sensitive match on the text: "forced-monoscopic" gives FORCED_MONOSCOPIC,
        // while "Stereoscopic" or null give NATIVE.
        for (RenderMode renderMode : values()) {
            if (renderMode.value.equals(value)) {
                return renderMode;
            }
        }
        return NATIVE;
    }
}
