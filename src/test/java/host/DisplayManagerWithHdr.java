/*
 * Extends Robolectric's DisplayManager shadow with an HDR conversion mode that can be set and read
 * back, and gives the system mode while none is set.
 */
package host;

import android.hardware.display.DisplayManager;
import android.hardware.display.HdrConversionMode;
import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDisplayManager;

/**
 * The host's display service as a device has it: Robolectric's keeps no HDR conversion mode, a device answers
 * the system's choice (HDR_CONVERSION_SYSTEM) until one is set.
 */
@Implements(DisplayManager.class)
public class DisplayManagerWithHdr extends ShadowDisplayManager {

    /**
     * Static, so the mode is shared by every DisplayManager; nothing here clears it.
     */
    private static HdrConversionMode hdrConversionMode;

    /**
     * Applies only from API 34, where HdrConversionMode exists.
     */
    @Implementation(minSdk = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    protected HdrConversionMode getHdrConversionMode() {
        // While nothing is set, each call builds a fresh HDR_CONVERSION_SYSTEM mode.
        return hdrConversionMode != null ? hdrConversionMode : new HdrConversionMode(HdrConversionMode.HDR_CONVERSION_SYSTEM);
    }

    @Implementation(minSdk = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    protected void setHdrConversionMode(HdrConversionMode mode) {
        // Setting null goes back to the system-mode answer.
        hdrConversionMode = mode;
    }
}
