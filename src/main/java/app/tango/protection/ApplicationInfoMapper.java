package app.tango.protection;

import android.content.pm.ApplicationInfo;

final class ApplicationInfoMapper implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final ApplicationInfoMapper INSTANCE = new ApplicationInfoMapper();

    public ApplicationInfoMapper() {
    }

    @Override // com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable
    public final Object BuildConfig(Object obj) {
        return ProtectionException.access$74300((ApplicationInfo) obj);
    }
}
