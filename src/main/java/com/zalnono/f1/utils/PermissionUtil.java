/*
 * Static helpers around Android runtime permissions. checkPermission asks ContextCompat whether
 * one permission is granted right now, and verifyPermissions reads the int array handed to a
 * permission-result callback. The class holds no state and cannot be instantiated.
 */
package com.zalnono.f1.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Checks of runtime permissions and of the grant results the system hands back.
 */
public final class PermissionUtil {

    private PermissionUtil() {
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only when every result is granted; an empty result (a cancelled request) counts as
     * denied.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        if (grantResults == null || grantResults.length < 1) {
            return false;
        }
        // The first entry that is not granted ends the check with false, so {GRANTED, DENIED}
        // fails.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
