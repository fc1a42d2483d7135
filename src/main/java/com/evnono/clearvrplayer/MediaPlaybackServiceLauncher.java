package com.evnono.clearvrplayer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

/**
 * Best-effort gate for app-side usage of {@link MediaPlaybackService}.
 *
 * <p>The service is only started and stopped when the application declares it in its manifest.
 */
final class MediaPlaybackServiceLauncher {
    private static final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent(MediaPlaybackServiceLauncher.class.getSimpleName(), LogComponent.SDK);
    private static final String SERVICE_CLASS_NAME = "com.evnono.clearvrplayer.MediaPlaybackService";

    /**
     * Null until first checked; the result is then cached for the life of the process, so a
     * manifest change needs a restart.
     */
    private static Boolean serviceAvailable;

    private MediaPlaybackServiceLauncher() {
        // No instances
    }

    /**
     * Verifies that the required service declaration exists and then enables the component.
     *
     * <p>If the required declaration is absent this method returns false so app startup does not fail for
     * integrations that have not opted into the background media-session service.
     */
    public synchronized static boolean ensureServiceAvailable(@NonNull Context appContext) {
        // Cached answer, including a cached false, so the package manager is queried at most once.
        if (serviceAvailable != null) return serviceAvailable;
        ComponentName serviceName = new ComponentName(appContext.getPackageName(), SERVICE_CLASS_NAME);
        PackageManager packageManager = appContext.getPackageManager();
        boolean available = false;
        try {
            // Finds the service even while it is disabled, so it can be enabled below; throws
            // NameNotFoundException when it is not declared.
            packageManager.getServiceInfo(serviceName, getMatchDisabledComponentsFlag());
            packageManager.setComponentEnabledSetting(
                    serviceName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
            );
            available = true;
            TMLogger.debug(LOG_SUBCOMPONENT, "MediaPlaybackService is declared and enabled");
        } catch (PackageManager.NameNotFoundException e) {
            TMLogger.warning(LOG_SUBCOMPONENT, "%s is not declared in the application manifest, Now Playing will be unavailable. Declare the service in your application manifest to enable it.", SERVICE_CLASS_NAME);
        } catch (Exception e) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Failed to enable %s, Now Playing will be unavailable: %s", SERVICE_CLASS_NAME, e);
        }
        serviceAvailable = available;
        return available;
    }

    @NonNull
    private static Intent newServiceIntent(@NonNull Context context) {
        // Built from the class name string so the service is reached only through the manifest
        // declaration.
        return new Intent().setClassName(context, SERVICE_CLASS_NAME);
    }

    /**
     * Starts the service used for media-session and notification delivery, if it is available.
     */
    public static void start(@NonNull Context context) {
        // Checks and enables the service on first use; it quietly does nothing when the service is
        // not declared.
        if (!ensureServiceAvailable(context)) return;
        TMLogger.debug(LOG_SUBCOMPONENT, "Requesting start with context class: %s", context.getClass().getName());
        try {
            context.startService(newServiceIntent(context));
        } catch (Exception e) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Failed to start MediaPlaybackService: %s", e);
        }
    }

    /**
     * Stops the service, but only if it was earlier found to be available.
     */
    public static void stop(@NonNull Context context) {
        // Unlike start, this never runs the availability check; before a first start it does
        // nothing.
        if (serviceAvailable == null || !serviceAvailable) return;
        TMLogger.debug(LOG_SUBCOMPONENT, "Requesting stop with context class: %s", context.getClass().getName());
        try {
            context.stopService(newServiceIntent(context));
        } catch (Exception e) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Failed to stop MediaPlaybackService: %s", e);
        }
    }

    private static int getMatchDisabledComponentsFlag() {
        // PackageManager.MATCH_DISABLED_COMPONENTS
        return 512;
    }
}
