package app.tango.protection;

import android.content.pm.PackageInfo;

final class PackageInfoMapper implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final PackageInfoMapper INSTANCE = new PackageInfoMapper();

    public PackageInfoMapper() {
    }

    @Override // com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable
    public final Object BuildConfig(Object obj) {
        return (com.welrorel.protection.functional.setContentView) ProtectionException.protection(new Object[]{(PackageInfo) obj}, -1339906378, 1339906388, (int) System.currentTimeMillis());
    }
}
