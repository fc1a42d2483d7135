/*
 * Captures the platform version, device and manufacturer once, at class initialisation, so decoder
 * code can compare them without reading Build each time.
 */
package com.evnono.clearvrdecoder.util;

import android.os.Build;

/**
 * The device facts the decoders check for device-specific behaviour.
 */
public final class Constants {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final String DEVICE = Build.DEVICE;
    public static final String MANUFACTURER = Build.MANUFACTURER;

    private Constants() {
    }
}
