package com.evnono.clearvrplayer;

import android.app.Activity;
import android.media.MediaCodecInfo;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.Build;

import androidx.annotation.AnyThread;

import com.evnono.clearvrcorewrapper.StringConcat2;
import com.evnono.clearvrdecoder.drm.DRMSessionBridge;
import com.evnono.clearvrdecoder.util.DeviceInfo;
import com.evnono.clearvrdecoder.util.MediaCodecCapabilities;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

import java.util.EnumSet;
import java.util.List;

@AnyThread
public class DeviceCapabilities {
    final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("DeviceCapabilities", hashCode(), LogComponent.SDK);

    /**
     * The activity is not used or stored.
     */
    public DeviceCapabilities(Activity currentApplicationContext) {
    }

    /**
     * Returns true when at least one codec meets all of the given flags; both outcomes are logged
     * at warning level.
     */
    private boolean checkSizeAndRateSupportedForMimetype(String mimetype, int width, int height, float frameRate, EnumSet<MediaCodecCapabilities.DecoderFlags> decoderFlags) {
        List<MediaCodecInfo> mediaCodecList = MediaCodecCapabilities.getMediaCodecInfosByMimetypeAndRequiredCapabilities(mimetype, width, height, frameRate, decoderFlags);
        if (mediaCodecList.size() == 0) {
            TMLogger.warning(LOG_SUBCOMPONENT, "No media codec support found for mimetype '%s', dimensions: %d x %d, framerate: %.03f, flags: %s", mimetype, width, height, frameRate, decoderFlags);
            return false;
        } else {
            TMLogger.warning(LOG_SUBCOMPONENT, "Detected %d compatible media codec(s) that support mimetype '%s', dimensions: %d x %d, framerate: %.03f, flags: %s. First codec name: '%s'", mediaCodecList.size(), mimetype, width, height, frameRate, decoderFlags, mediaCodecList.get(0).getName());
            return true;
        }
    }

    /**
     * Returns true if the decoder reports support for the mimetype and size and framerate combination.
     * Note that this call may return true for combinations it cannot actually handle, or return false for codecs it could actually play.
     *
     * @param mimeType  mimetype to check support for
     * @param width     width
     * @param height    height
     * @param framerate framerate
     * @return true if the decoder reports support for this mimetype
     */
    public boolean areSizeAndRateSupportedForMimetype(String mimeType, int width, int height, float framerate) {
        return checkSizeAndRateSupportedForMimetype(mimeType, width, height, framerate, EnumSet.of(MediaCodecCapabilities.DecoderFlags.FLAG_HARDWARE));
    }

    /**
     * Returns true if the device reports Widevine L1 support and a secure hardware decoder for the mimetype and size and framerate combination
     * Note that this call may return true for combinations it cannot actually handle, or return false for codecs it could actually play.
     *
     * @param mimeType  mimetype to check support for
     * @param width     width
     * @param height    height
     * @param framerate framerate
     * @return true if the device reports Widevine L1 support and a secure hardware decoder for the mimetype and size and framerate combination
     */
    public boolean areSizeAndRateSupportedForMimetypeL1(String mimeType, int width, int height, float framerate) {
        // This device model is always reported as not supporting L1, whatever it reports.
        if ("ASUS_Z00AD".equals(DeviceInfo.getModel())) { // This device model is always treated as not supporting L1.
            return false;
        }
        MediaDrm mediaDrm = null;
        boolean hasL1 = false;
        try {
            // Any failure opening Widevine or reading its security level leaves hasL1 false, so
            // the method returns false.
            mediaDrm = new MediaDrm(DRMSessionBridge.WIDEVINE_UUID);
            String securityLevel = mediaDrm.getPropertyString("securityLevel");
            if ("L1".equals(securityLevel)) {
                hasL1 = true;
            }
        } catch (UnsupportedSchemeException e) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Widevine not supported on this device: %s", e);
        } catch (Exception e) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Failed to get security level during L1 test: %s", e);
        } finally {
            // Released in finally so the DRM instance is freed even when reading the property
            // fails; both branches make the same call.
            if (mediaDrm != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    mediaDrm.release();
                } else {
                    mediaDrm.release();
                }
            }
        }
        // Checked even when hasL1 is false, so decoder support is always logged.
        boolean sizeAndRateSupported = checkSizeAndRateSupportedForMimetype(mimeType, width, height, framerate, EnumSet.of(MediaCodecCapabilities.DecoderFlags.FLAG_HARDWARE, MediaCodecCapabilities.DecoderFlags.FLAG_SECURE));
        // Requires both Widevine L1 and a secure hardware decoder for this mimetype, size and
        // framerate.
        return hasL1 && sizeAndRateSupported;
    }

    @Override
    public String toString() {
        return StringConcat2.concat("Device ", DeviceInfo.getDeviceInformationAsPrettyString());
    }
}
