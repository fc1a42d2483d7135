package com.evnono.clearvrcorewrapper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import quasario.Quasario;

import com.evnono.clearvrdecoder.util.DecoderCapability;
import com.evnono.clearvrdecoder.util.DecoderDebug;
import com.evnono.clearvrdecoder.util.DeviceCapabilitiesInternal;
import com.evnono.clearvrdecoder.util.DeviceInfo;
import com.evnono.clearvrdecoder.util.MediaCodecCapabilities;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class provides access to persistent storage of ClearVR related data, such as the
 * device decoder capabilities stored in the Media Flow persistence blob.
 */
public class PersistentDataStore {

    private static final String TM_SDK_EVENT_ID_DEVICE_NOT_SUPPORTED = "tm_android_device_not_supported";
    private final static TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent("PersistentDataStore", LogComponent.MEDIA_FLOW);
    private static boolean isBlobLogged = false;

    private static DeviceCapabilitiesInternal cachedCapabilities = null;
    private static byte [] cachedCapabilitiesBlobSHA265 = null;
    private static MessageDigest messageDigest = null;
    private static boolean isMessageDigestSupported = true;

    private static String _persistencePath = null;

    public static @Nullable DecoderCapability getCapabilityByMimeTypeProfileAndFlags(@NonNull final Activity activity, @NonNull final String mime, @NonNull final MediaCodecCapabilities.VideoProfile profile, @NonNull final EnumSet<MediaCodecCapabilities.DecoderFlags> flags) throws JSONException {
        DeviceCapabilitiesInternal deviceCapabilities = getDeviceCapabilities(activity);
        if (deviceCapabilities == null) {
            return null;
        }
        return deviceCapabilities.getCapabilityByMimetypeProfileAndFlags(mime, profile, flags);
    }

    /**
     * Returns the cached capabilities when the stored blob is unchanged. Otherwise it parses the
     * blob. If the stored data is missing or describes another device, it probes the decoders and
     * writes a fresh set.
     */
    public static @NonNull DeviceCapabilitiesInternal getDeviceCapabilities(@NonNull final Activity activity) throws JSONException {
        long startTimeNs = System.nanoTime();
        DeviceCapabilitiesInternal capabilities = null;
        final String blob = Quasario.loadMediaFlowPersistence("devicecapabilities");
        if (!isBlobLogged) {
            TMLogger.debug(LOG_SUBCOMPONENT_STATIC, "Persistent data store blob: %s", blob);
            isBlobLogged = true;
        }
        // An empty blob means nothing is stored, or it was flushed by writeDeviceCapabilities with
        // null.
        if (!blob.isEmpty()) {
            // The digest is created once and reused. If SHA-256 is unavailable,
            // isMessageDigestSupported stays false and creation is never tried again.
            if ((messageDigest == null) && isMessageDigestSupported) {
                try {
                    messageDigest = MessageDigest.getInstance("SHA-256");
                } catch (Exception e) {
                    TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "The SHA-256 hashing algorithm is not supported on this device. Cannot cache persistence blob which has a negative effect on performance. Exception: %s", e);
                    isMessageDigestSupported = false;
                }
            }

            byte[] blobSHA256 = null;
            if (messageDigest != null) {
                blobSHA256 = messageDigest.digest(blob.getBytes());
            }

            // Without a digest, blobSHA256 stays null and the blob is parsed on every call. The
            // first call parses because cachedCapabilitiesBlobSHA265 starts out null. A parse
            // error throws JSONException to the caller.
            if ((!isMessageDigestSupported) || (!Arrays.equals(blobSHA256, cachedCapabilitiesBlobSHA265))) {
                // Blob has changed
                cachedCapabilities = DeviceCapabilitiesInternal.fromJSONObject(new JSONObject(blob));
                cachedCapabilitiesBlobSHA265 = blobSHA256;
                TMLogger.debug(LOG_SUBCOMPONENT_STATIC, "Cached capabilities got updated. Took %.03f msec", (System.nanoTime() - startTimeNs) / 1000000.0);
            }
            capabilities = cachedCapabilities;
        }
        /**
         * Check whether we need to re-build the media capabilities. This happens when a flush
         * is forced or when the stored model or device description no longer match this device.
         */
        if (capabilities != null && (DecoderDebug.DEBUG_FORCE_FLUSH || !capabilities.getName().equals(DeviceInfo.getModel()) || !capabilities.getDescription().equals(DeviceInfo.getDeviceInformationAsPrettyString()))) {
            // The force flag is reset before rebuilding, so one forced flush triggers exactly one
            // re-probe. isBlobLogged is reset so the new blob gets logged.
            DecoderDebug.DEBUG_FORCE_FLUSH = false;
            isBlobLogged = false;
            // Flushes the stored blob before probing, so old data for another device does not stay
            // behind if the probe or the write fails.
            writeDeviceCapabilities(activity, null);
            capabilities = null;
        }

        if (capabilities == null) {
            // There is no existing capabilities for this configuration. Create a new list of capabilities now.
            ArrayList<DecoderCapability> decoders = MediaCodecCapabilities.getAllSDKSupportedDecoderCapabilities();
            // Create a new empty object with the defaults the supported capabilities
            capabilities = new DeviceCapabilitiesInternal(DeviceInfo.getModel(), DeviceInfo.getDeviceInformationAsPrettyString(), null, true, decoders);
            // A failed write is turned into a RuntimeException. The device is then treated as
            // unsupported, not given capabilities that were never persisted.
            try {
                writeDeviceCapabilities(activity, capabilities);
            } catch (Exception e) {
                throw new RuntimeException("Unable to write any device capabilities to the persistent storage. Device not supported. Exception: " + Log.getStackTraceString(e));
            }
        }
        return capabilities;
    }

    /**
     * Checks whether the Persistent Data Store contains valid data for the current configuration
     * and it's able to deserialize its content. If it returns false, the caller should clear
     * the persistent storage using {@link #writeDeviceCapabilities(Activity, DeviceCapabilitiesInternal)}
     * with null as an input parameter.
     */
    public static boolean getDoesPersistentDataStorageContainValidData(@NonNull final Activity activity) {
        // Any exception while loading counts as invalid data, including a JSON parse error or a
        // failed write.
        boolean result = false;
        try {
            DeviceCapabilitiesInternal deviceCapabilities = getDeviceCapabilities(activity);
            if (deviceCapabilities != null) {
                result = true;
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /**
     * Get the path of the persistent storage. If it was not set yet, it is set from the
     * given application context.
     */
    public static String getFileFullPath(@NonNull final Context applicationContext) {
        // Falls back to setting the path from the given context. That way callers still get a
        // usable path even if setPersistentPath was not called first.
        if (_persistencePath == null) {
            TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "PersistentDataStore.getFileFullPath() was called before PersistentDataStore.setPersistentPath(). This is a bug. Call trace: %s", Log.getStackTraceString(new RuntimeException()).replace("java.lang.RuntimeException", ""));
            setPersistentPath(applicationContext);
        }
        return _persistencePath;
    }

    /**
     * Sets the path of the persistent storage.
     */
    public static void setPersistentPath(@NonNull final Context applicationContext) {
        // The path is set only once per process. Later calls with another context are ignored.
        if (_persistencePath != null) {
            return;
        }
        String dataDir = applicationContext.getApplicationInfo().dataDir;
        // The core is told about the path before the field is set, so the field is non-null only
        // after the core has the path.
        Quasario.setMediaFlowPersistencePath(dataDir);
        _persistencePath = dataDir;
        TMLogger.debug(LOG_SUBCOMPONENT_STATIC, "Persistence path is now set to '%s'", _persistencePath);
    }


    /**
     * Save complete list of decoder capabilities to persistent cache.
     * The deviceCapabilities parameter can be set to null if the data storage needs to be flushed.
     */
    public static void writeDeviceCapabilities(
            @NonNull final Activity activity,
            @Nullable final DeviceCapabilitiesInternal deviceCapabilities) throws JSONException {
        // A null input stores an empty string. getDeviceCapabilities treats that as nothing
        // stored.
        String capabilitiesBlob = "";
        if (deviceCapabilities != null) {
            capabilitiesBlob = deviceCapabilities.toJSONObject().toString();
        }
        Quasario.saveMediaFlowPersistence("devicecapabilities", capabilitiesBlob);
        // Any write clears the force-flush flag, so a pending forced flush is counted as done.
        DecoderDebug.DEBUG_FORCE_FLUSH = false;
    }
}
