/*
 * Holds an ApplicationInfo and a function, and on each Protection() call passes both to
 * ProtectionException.access$82100 and returns its result, so that work waits until the supplier
 * is invoked.
 */
package app.tango.internal;

import android.content.pm.ApplicationInfo;

final class AppInfoSupplier implements com.welrorel.protection.functional.ProtectionException {
    private final ApplicationInfo applicationInfo;
    private final com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable function;

    public AppInfoSupplier(final ApplicationInfo applicationInfo, final com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable function) {
        this.applicationInfo = applicationInfo;
        this.function = function;
    }

    @Override
    public final Object Protection() {
        return ProtectionException.access$82100(applicationInfo, function);
    }
}
