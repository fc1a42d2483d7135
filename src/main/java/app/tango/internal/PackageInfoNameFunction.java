/*
 * Shared stateless function that casts its input to PackageInfo and hands it to
 * ProtectionException.access$77200; any other input type throws ClassCastException.
 */
package app.tango.internal;

import android.content.pm.PackageInfo;

final class PackageInfoNameFunction implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final PackageInfoNameFunction INSTANCE = new PackageInfoNameFunction();

    @Override
    public final Object BuildConfig(final Object packageInfo) {
        return ProtectionException.access$77200((PackageInfo) packageInfo);
    }

    public PackageInfoNameFunction() {
    }
}
