/*
 * Shared stateless function that casts its input to PackageInfo and returns the result of
 * ProtectionException.access$78300 for it; other input types throw ClassCastException.
 */
package app.tango.internal;

import android.content.pm.PackageInfo;

final class PackageInfoSignatureFunction implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final PackageInfoSignatureFunction INSTANCE = new PackageInfoSignatureFunction();

    @Override
    public final Object BuildConfig(final Object packageInfo) {
        return ProtectionException.access$78300((PackageInfo) packageInfo);
    }

    public PackageInfoSignatureFunction() {
    }
}
