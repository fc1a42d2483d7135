/*
 * Restarts the application by launching a given activity in a cleared task and then ending the
 * current process.
 */
package com.zalnono.f1.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import timber.log.Timber;

public final class ActivityUtils {

    public static void forceRestartApp(Context activity, Class<?> launchActivity) {
        Timber.w("---> Force restart from %s", activity);
        // NEW_TASK allows launching from a non-Activity Context, and CLEAR_TASK removes the
        // existing back stack.
        activity.startActivity(new Intent(activity, launchActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}
