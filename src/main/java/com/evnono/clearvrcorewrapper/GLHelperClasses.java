/*
 * Reads the OpenGL ES version the device declares through ActivityManager's configuration info and
 * folds it to 2, 3 or -1. A missing context, service or configuration, or an undefined version,
 * gives -1.
 */
package com.evnono.clearvrcorewrapper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;

/**
 * OpenGL ES helpers of the core wrapper.
 */
public class GLHelperClasses {
    private GLHelperClasses() {
    }

    /** The device's OpenGL ES major version (2 or 3), or -1 when it has no usable OpenGL ES. */
    public static int determineOpenGLVersion(Context context) {
        if (context == null) {
            return -1;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return -1;
        }
        ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        if (configurationInfo == null || configurationInfo.reqGlEsVersion == ConfigurationInfo.GL_ES_VERSION_UNDEFINED) {
            return -1;
        }
        // reqGlEsVersion keeps the major version in its upper 16 bits and the minor version in the
        // lower 16; 0x00030002 gives major 3.
        int major = configurationInfo.reqGlEsVersion >> 16;
        // Majors above 3 are reported as 3, and majors below 2 as -1; for example major 4 returns
        // 3.
        return major >= 3 ? 3 : (major == 2 ? 2 : -1);
    }
}
