package com.evnono.clearvrcorewrapper;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Get a device or app specific unique identifier
 */
public final class DeviceAppIdGenerator {

    /*
     * Get application package name
     */
    public static final String getApplicationPackageName(Context context) {

        String packageName = context.getPackageName();

        return packageName;
    }


    /*
     * Returns complex identifier of this app on this device
     */
    public static final String getDeviceAppId(Context context) {

        // Joins the Android ID and the package name with "_". For example, an ID "abc" and package
        // "com.x" give "abc_com.x".
        return getDeviceId(context) + "_" + getApplicationPackageName(context);
    }

    /*
     * Returns the device identifier (Android id)
     */
    private static final String getDeviceId(Context context) {

        String deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        return deviceId;
    }


    /*
     * Returns complex identifier of this app on this device as SHA-256 hash
     */
    public static final String getSHA256DeviceAppId(Context context) throws NoSuchAlgorithmException {

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // Hashes the identifier in the platform default charset.
        byte[] hash = digest.digest(getDeviceAppId(context).getBytes());
        StringBuilder hexString = new StringBuilder();
        for (int i = 0; i < hash.length; i++) {
            // Each byte is masked to 0 to 255 before formatting, so negative bytes do not print as
            // ffffffxx.
            hexString.append(Integer.toHexString(0xFF & hash[i]));
        }

        return hexString.toString();
    }

}
