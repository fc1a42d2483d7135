/*
 * Keeps one shared monitor that, once given an application context, watches networks with internet
 * capability and, on API 29 and later, the device thermal status, and forwards changes to the Core
 * as asynchronous requests through QuasaRioWrapper. The context is held weakly and read by both
 * the network callback and the thermal path; once it is collected, nothing more is sent.
 * Registration is guarded by isMonitoring, so repeated calls only optionally re-send the thermal
 * status. Registering with a different context first unregisters the old one, and unregistering
 * needs the same context instance that was registered.
 */
package com.evnono.clearvrcorewrapper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.NetworkCapabilitiesWrapper;
import com.evnono.clearvrenums.ThermalLevel;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

import java.lang.ref.WeakReference;

/**
 * This class is responsible for monitoring network connectivity.
 */
public class ConnectivityMonitor {

    public static ConnectivityMonitor instance = new ConnectivityMonitor();

    /**
     * Tagged with this object's hash code, so log lines from this monitor can be told apart.
     */
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("ConnectivityManager", this.hashCode(), LogComponent.MEDIA_FLOW, null);

    /**
     * Set true only after registerNetworkCallback succeeds and cleared by unregister, so a failed
     * registration can be retried by the next register call.
     */
    private boolean isMonitoring = false; // Flag to track the monitoring status
    private WeakReference<Context> applicationContext = null; // Weak reference to avoid memory leaks
    /**
     * Stored as Object and cast back when removed; non-null exactly while addThermalStatusListener
     * has succeeded and removal has not run since.
     */
    private Object thermalStatusListener = null; // Listener to track thermal status changes


    /**
     * Returns null both before any registration and after the context was garbage collected; every
     * caller treats null as a reason to skip the work.
     */
    private @Nullable Context _getApplicationContextMaybe() {
        if (applicationContext != null) {
            return applicationContext.get();
        }
        return null;
    }

    /**
     * A single callback instance is kept in a field because unregisterNetworkCallback must receive
     * the same object that was registered.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {

        // onAvailable and onLost pass null, so the capabilities are looked up here; for a network
        // that is gone the lookup can return null, and then nothing is logged.
        private void _logNetworkCapabilities(@NonNull Network network, @Nullable NetworkCapabilities networkCapabilities) {
            if (networkCapabilities == null) {
                // Fetch the capabilities for the network
                Context ctx = _getApplicationContextMaybe();
                if (ctx != null) {
                    final ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                    networkCapabilities = cm.getNetworkCapabilities(network);
                }
            }
            if (networkCapabilities != null) {
                String capabilitiesString = "n/a";
                // The capability list getter exists only from API 31, so older devices log "n/a"
                // while still logging bandwidth.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    capabilitiesString = NetworkCapabilitiesWrapper.arrayToString(networkCapabilities.getCapabilities());
                }
                TMLogger.debug(LOG_SUBCOMPONENT, "Network (%s) capabilities: %s. Down/upstream: %d/%d kbps", network.toString(), capabilitiesString, networkCapabilities.getLinkDownstreamBandwidthKbps(), networkCapabilities.getLinkUpstreamBandwidthKbps());
            }
        }

        @Override
        public void onAvailable(@NonNull Network network) {
            TMLogger.debug(LOG_SUBCOMPONENT, "Network connection '%s' available.", network.toString());
            _logNetworkCapabilities(network, null);

            // Signal the Core that the network settings have changed.
            {
                // Only a networkChanged flag is sent; capability details stay in the log and are
                // not passed to the Core.
                Core.CallCoreRequest.Builder callCoreRequestBuilder = Core.CallCoreRequest.newBuilder();
                callCoreRequestBuilder.setCallCoreRequestType(Core.CallCoreRequestType.NETWORK_CAPABILITIES_CHANGED);
                Core.NetworkCapabilitiesChanged.Builder networkCapabilitiesChanged = Core.NetworkCapabilitiesChanged.newBuilder();
                networkCapabilitiesChanged.setNetworkChanged(true);
                callCoreRequestBuilder.setNetworkCapabilitiesChanged(networkCapabilitiesChanged);
                Context ctx = _getApplicationContextMaybe();
                // Without a live context the Core is not told about the new network; the event is
                // only logged.
                if (ctx != null) {
                    QuasaRioWrapper.callCoreAsyncStatic(callCoreRequestBuilder.build(), ctx, message -> {
                        // Failures are logged at debug level only and the request is not retried.
                        if (!message.isSuccess) {
                            TMLogger.debug(LOG_SUBCOMPONENT, "An error was reported while signalling network changed to the Core. Error: %s", message);
                        }
                    });
                }
            }

        }

        @Override
        public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
            // Capability changes are logged but never forwarded to the Core.
            _logNetworkCapabilities(network, networkCapabilities);
        }

        @Override
        public void onLost(@NonNull Network network) {
            // A lost network is only logged; the Core receives no signal for it.
            TMLogger.debug(LOG_SUBCOMPONENT, "Network connection '%s' lost.", network.toString());
            _logNetworkCapabilities(network, null);
        }
    };

    private void _registerThermalStatusListener(@NonNull Context ctx) {
        PowerManager powerManager = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) {
            return;
        }
        // Returns early when already registered so the same monitor never adds a second listener.
        if (thermalStatusListener != null) {
            return;
        }
        // A method reference to _signalThermalStatus, so every status change goes through the same
        // mapping and Core request.
        PowerManager.OnThermalStatusChangedListener listener = ConnectivityMonitor.this::_signalThermalStatus;
        try {
            powerManager.addThermalStatusListener(listener);
        } catch (Exception e) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to register thermal status listener. Exception: %s", e);
            // There's nothing more we can do at this point. The user will not receive any thermal metrics.
            return;
        }
        // Assigned only after the add succeeded, then the current status is sent so the Core gets
        // a value without waiting for a change.
        thermalStatusListener = listener;
        // Send the initial signal
        _signalThermalStatus(powerManager.getCurrentThermalStatus());
    }

    /**
     * Used for forced re-signals; does nothing when the context is gone or no listener was
     * registered.
     */
    private void _resignalThermalStatus() {
        Context ctx = _getApplicationContextMaybe();
        if (ctx != null) {
            if (thermalStatusListener != null) {
                // Notify the Core
                PowerManager powerManager = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
                if (powerManager != null) {
                    _signalThermalStatus(powerManager.getCurrentThermalStatus());
                }
            }
        }
    }

    /**
     * Sends both the mapped level and the raw status; for example raw status 3 is sent as
     * THROTTLED with raw level 3. The status is logged before the context check, so it is logged
     * even when it cannot be sent.
     */
    private void _signalThermalStatus(int thermalStatus) {
        ThermalLevel elevatedLevel = _thermalLevelFromStatus(thermalStatus);
        TMLogger.debug(LOG_SUBCOMPONENT, "Device thermal status: %d (level: %s).", thermalStatus, elevatedLevel);
        Context ctx = _getApplicationContextMaybe();
        if (ctx == null) {
            return;
        }

        Core.DeviceMetricsUpdate.Builder deviceMetricsUpdateBuilder = Core.DeviceMetricsUpdate.newBuilder()
                .setDeviceThermalLevel(elevatedLevel.getValue())
                .setDeviceRawThermalLevel(thermalStatus);

        Core.CallCoreRequest.Builder callCoreRequestBuilder = Core.CallCoreRequest.newBuilder();
        callCoreRequestBuilder.setCallCoreRequestType(Core.CallCoreRequestType.DEVICE_METRICS_UPDATE);
        callCoreRequestBuilder.setDeviceMetricsUpdate(deviceMetricsUpdateBuilder);

        QuasaRioWrapper.callCoreAsyncStatic(callCoreRequestBuilder.build(), ctx, message -> {
            if (!message.isSuccess) {
                TMLogger.debug(LOG_SUBCOMPONENT, "An error was reported while signalling device metrics to the Core. Error: %s", message);
            }
        });
    }

    /**
     * Groups raw statuses into levels: 0 is NORMAL, 1 and 2 ELEVATED, 3 THROTTLED, 4 to 6
     * CRITICAL, and any other value, including negatives, UNKNOWN; for example 5 maps to CRITICAL.
     */
    private static @NonNull ThermalLevel _thermalLevelFromStatus(int thermalStatus) {
        switch (thermalStatus) {
            case 0:
                return ThermalLevel.NORMAL;
            case 1:
            case 2:
                return ThermalLevel.ELEVATED;
            case 3:
                return ThermalLevel.THROTTLED;
            case 4:
            case 5:
            case 6:
                return ThermalLevel.CRITICAL;
            default:
                return ThermalLevel.UNKNOWN;
        }
    }

    private void _unregisterThermalStatusListener(@NonNull Context ctx) {
        PowerManager powerManager = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) {
            return;
        }
        if (thermalStatusListener == null) {
            return;
        }
        try {
            powerManager.removeThermalStatusListener((PowerManager.OnThermalStatusChangedListener) thermalStatusListener);
        } catch (Exception e) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to unregister thermal status listener. Exception: %s", e);
            // There's nothing more we can do at this point.
        }
        // Cleared even when removal threw, so a later registration will try to add a listener
        // again.
        thermalStatusListener = null;
    }

    public void registerConnectivityMonitorMaybe(@NonNull Context applicationContext) {
        // Same as the two-argument form with forceResignal false.
        registerConnectivityMonitorMaybe(applicationContext, false);
    }

    public void unregisterConnectivityMonitorMaybe(@NonNull Context applicationContext) {
        if (!isMonitoring) {
            return;
        }
        // If the stored context was collected, this warns and returns with isMonitoring still
        // true, so later register calls keep returning early.
        Context currentApplicationContext = _getApplicationContextMaybe();
        if (currentApplicationContext == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Cannot unregister Connectivity Monitor. Application context is null!");
            return;
        }
        // Reference comparison: a call with any other context instance is silently ignored.
        if (applicationContext != currentApplicationContext) {
            return;
        }
        // Cleared before the callback is removed.
        isMonitoring = false;
        final ConnectivityManager connectivityManager = (ConnectivityManager) currentApplicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.unregisterNetworkCallback(networkCallback);
        TMLogger.debug(LOG_SUBCOMPONENT, "Unregistered Network Connectivity Monitor.");

        // Matches registration, which adds the thermal listener only on API 29 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            _unregisterThermalStatusListener(currentApplicationContext);
        }

    }

    public void registerConnectivityMonitorMaybe(@NonNull Context applicationContext, boolean forceResignal) {
        if (this.isMonitoring) {
            // forceResignal only has an effect while already monitoring, where it re-sends the
            // current thermal status on API 29 and later.
            if (forceResignal) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    _resignalThermalStatus();
                }
            }
            return; // Prevent multiple registrations
        }

        // Guards against a null argument despite the annotation.
        if (applicationContext == null) {
            return;
        }

        Context currentApplicationContext = null;
        if (this.applicationContext != null) {
            currentApplicationContext = this.applicationContext.get();
        }

        // The same context held in the weak reference needs no switch, so nothing is
        // unregistered and registration goes ahead.
        if (currentApplicationContext != null && currentApplicationContext != applicationContext) {
            // Passing the stored context makes the identity check in unregister pass, so the old
            // callback and thermal listener are removed before switching.
            unregisterConnectivityMonitorMaybe(currentApplicationContext);
        }

        // Replaced before registering, so if registerNetworkCallback throws, the new context is
        // still stored while isMonitoring stays false.
        this.applicationContext = new WeakReference<>(applicationContext);

        final ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Only networks advertising internet capability trigger the callbacks above.
        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();

        try {
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
        } catch (Exception e) {
            TMLogger.error(LOG_SUBCOMPONENT, "Unable to register network callback listener. Exception: %s", e);
            // There's nothing more we can do at this point.
            return;
        }

        this.isMonitoring = true;
        TMLogger.debug(LOG_SUBCOMPONENT, "Registered Network Connectivity Monitor (SDK type: %s).", QuasaRioWrapper.SDK_TYPE);

        // Thermal listener APIs exist only from API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            _registerThermalStatusListener(applicationContext);
        }
    }
}
