/*
 * Shared stateless function that casts its input to PackageInfo and returns
 * ProtectionException.access$93000 for it; an input of another type throws ClassCastException.
 */
package app.tango.internal;

import android.content.pm.PackageInfo;

final class PackageInfoCertFunction implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final PackageInfoCertFunction INSTANCE = new PackageInfoCertFunction();

    @Override
    public final Object BuildConfig(final Object packageInfo) {
        return ProtectionException.access$93000((PackageInfo) packageInfo);
    }

    public PackageInfoCertFunction() {
    }
}
