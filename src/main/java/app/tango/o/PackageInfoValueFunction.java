/*
 * Maps a PackageInfo to a Long through PackageInfoReader.dispatch; INSTANCE is the shared
 * stateless instance.
 */
package app.tango.o;

import android.content.pm.PackageInfo;

final class PackageInfoValueFunction implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final PackageInfoValueFunction INSTANCE = new PackageInfoValueFunction();

    @Override
    public final Object BuildConfig(Object info) {
        Object[] args = {(PackageInfo) info};
        // Casting fails with ClassCastException if the input is not a PackageInfo or the result is
        // not a Long.
        Object value = PackageInfoReader.dispatch(args, 1785529859, -1785529852, (int) System.currentTimeMillis());
        return (Long) value;
    }

    public PackageInfoValueFunction() {
    }
}
