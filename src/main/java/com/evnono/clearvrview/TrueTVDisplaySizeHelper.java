/*
 * Swaps a reported screen size for the physical size of the default display's current mode. This
 * happens only on leanback devices at API 23 or later, and only when that mode has more pixels;
 * otherwise the given Point is returned unchanged.
 */
package com.evnono.clearvrview;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;

/**
 * On a TV the reported window size may be the UI resolution (e.g. 1080p) while the panel is larger (e.g. 2160p).
 * The display modes tell the physical size.
 */
public class TrueTVDisplaySizeHelper {
    private TrueTVDisplaySizeHelper() {
    }

    public static Point getTrueDisplaySizeIfTV(Activity activity, Point reportedScreenSize) {
        // Display.getMode exists only from API 23.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || !activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
            return reportedScreenSize;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        if (display == null) {
            return reportedScreenSize;
        }
        Display.Mode mode = display.getMode();
        int width = mode.getPhysicalWidth();
        int height = mode.getPhysicalHeight();
        // Pixel counts are compared as long so large sizes cannot overflow int. A 1920x1080 report
        // (2073600) loses to a 3840x2160 mode (8294400), while equal counts keep the report.
        if ((long) width * height > (long) reportedScreenSize.x * reportedScreenSize.y) {
            return new Point(width, height);
        }
        return reportedScreenSize;
    }
}
