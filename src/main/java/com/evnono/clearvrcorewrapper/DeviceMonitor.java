/*
 * Tracks battery level and temperature through one static broadcast receiver, and classifies the
 * active network, so the core's statistics can read these values at any time. On registration the
 * values are filled at once from the sticky battery intent, and later broadcasts keep them
 * current. The getters read volatile fields, so any thread may call them. Register and unregister
 * are synchronized and guarded by a flag, so repeated calls do nothing.
 */
package com.evnono.clearvrcorewrapper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;

/**
 * Keeps track of the battery level and temperature and names the current network type, for the core's
 * statistics.
 */
public class DeviceMonitor {
    public static final BatteryInfoReceiver batteryInfoReceiver = new BatteryInfoReceiver();
    private static boolean isRegistered = false;

    private DeviceMonitor() {
    }

    public static class BatteryInfoReceiver extends BroadcastReceiver {
        /**
         * -1 means there is no reading yet; a value stays until a later intent carries a usable
         * one.
         */
        private volatile double level = -1;
        private volatile double temperatureInDegrees = -1;
        /**
         * Only ever grows: it starts at -1 and is never reset, not even on unregister.
         */
        private volatile double maxTemperatureInDegrees = -1;

        @Override
        public void onReceive(Context context, Intent intent) {
            update(intent);
        }

        void update(Intent intent) {
            // registerReceiver may return null; the current values then stay unchanged.
            if (intent == null) {
                return;
            }
            int rawLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (rawLevel >= 0 && scale > 0) {
                // Example: level 45 on scale 50 gives 90.0 percent; a missing extra or a
                // non-positive scale keeps the old level.
                level = rawLevel * 100.0 / scale;
            }
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, Integer.MIN_VALUE);
            if (temperature != Integer.MIN_VALUE) {
                // Reported in tenths of a degree Celsius.
                temperatureInDegrees = temperature / 10.0;
                // Example: 365 becomes 36.5 degrees, and the maximum changes only if the new
                // reading is higher.
                maxTemperatureInDegrees = Math.max(maxTemperatureInDegrees, temperatureInDegrees);
            }
        }

        /** The battery level in percent, or -1 when unknown. */
        public double getLevel() {
            return level;
        }

        public double getTemperatureInDegrees() {
            return temperatureInDegrees;
        }
    }

    public static synchronized void registerBatteryEventReceiver(Context context) {
        if (context == null || isRegistered) {
            return;
        }
        // For ACTION_BATTERY_CHANGED, registerReceiver returns the last sticky broadcast, so the
        // current state is known without waiting for the next change.
        Intent sticky = context.registerReceiver(batteryInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        batteryInfoReceiver.update(sticky);
        isRegistered = true;
    }

    public static synchronized void unregisterBatteryEventReceiver(Context context) {
        if (context == null || !isRegistered) {
            return;
        }
        // Unregistering through a context other than the one used to register throws
        // IllegalArgumentException; the flag is cleared either way, so a later register works
        // again.
        try {
            context.unregisterReceiver(batteryInfoReceiver);
        } catch (IllegalArgumentException e) {
            // Not registered with this context.
        }
        isRegistered = false;
    }

    /** The highest battery temperature seen since registration, or -1. */
    public static double getMaxBatteryTemperature() {
        return batteryInfoReceiver.maxTemperatureInDegrees;
    }

    /** "wifi", "cellular", "ethernet", "other", "none" or "unknown" (no context or no permission). */
    public static String getNetworkClass(Context context) {
        if (context == null) {
            return "unknown";
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return "unknown";
            }
            // When the active network has no capabilities, as when nothing is connected, the
            // result is none.
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (capabilities == null) {
                return "none";
            }
            // Transports are checked in this order, so a network with both Wi-Fi and cellular
            // transports reports wifi.
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return "wifi";
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return "cellular";
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return "ethernet";
            }
            return "other";
        } catch (SecurityException e) {
            return "unknown";
        }
    }
}
