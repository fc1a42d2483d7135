/*
 * Extends Robolectric's ActivityManager shadow and changes only the device configuration, so code
 * that reads the supported OpenGL ES version gets a value.
 */
package host;

import android.app.ActivityManager;
import android.content.pm.ConfigurationInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * The host's activity service as a device has it: Robolectric's device configuration names no OpenGL ES version,
 * a device names the one its GPU supports (here 3.0) unless a test sets another.
 */
@Implements(ActivityManager.class)
public class ActivityManagerWithGles extends ShadowActivityManager {

    @Implementation
    protected ConfigurationInfo getDeviceConfigurationInfo() {
        // Works on a copy, so the base shadow's info stays unchanged and a version a test has set
        // passes through as it is.
        ConfigurationInfo info = new ConfigurationInfo(super.getDeviceConfigurationInfo());
        if (info.reqGlEsVersion == ConfigurationInfo.GL_ES_VERSION_UNDEFINED) {
            // reqGlEsVersion holds the major version in its upper 16 bits and the minor in the
            // lower, so 0x30000 reads as 3.0.
            info.reqGlEsVersion = 0x30000;
        }
        return info;
    }
}
