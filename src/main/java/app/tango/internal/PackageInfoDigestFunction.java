/*
 * Shared stateless function that casts its input to PackageInfo and returns
 * ProtectionException.access$75600 for it; a non-PackageInfo input throws ClassCastException.
 */
package app.tango.internal;

import android.content.pm.PackageInfo;

final class PackageInfoDigestFunction implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final PackageInfoDigestFunction INSTANCE = new PackageInfoDigestFunction();

    @Override
    public final Object BuildConfig(final Object packageInfo) {
        return ProtectionException.access$75600((PackageInfo) packageInfo);
    }

    public PackageInfoDigestFunction() {
    }
}
