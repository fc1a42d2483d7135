package com.evnono.clearvrplayer;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

import org.json.JSONObject;

/**
 * Contains information about the current device or a cast device
 */
public class CastDeviceInfo {
    /**
     * A shared, non-final default for local playback with an empty name. Reassigning it affects
     * every user.
     */
    public static CastDeviceInfo LOCAL = new CastDeviceInfo(CastingState.LOCAL, "");
    private final CastingState state;
    private final String deviceName;

    public CastDeviceInfo(CastingState state, String deviceName) {
        this.state = state;
        this.deviceName = deviceName;
    }

    public String asJSON() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "chromecast");
            // The state enum is stored as an object. It is encoded through its toString when
            // serialised.
            jsonObject.put("state", this.state);
            jsonObject.put("deviceName", this.deviceName);
            // Goes through the New Relic instrumentation wrapper instead of calling
            // jsonObject.toString() directly.
            return JSONObjectInstrumentation.toString(jsonObject);
        } catch (Exception ex) {
            TMLogger.warning(new TMLoggerSubcomponent("CastDeviceInfo", LogComponent.SDK),
                    "Unable to encode the CastDeviceInfo as JSON. Error: %s", ex);
            // Callers must handle a null result when encoding fails.
            return null;
        }
    }

    /**
     * The "friendly" name of the casting device
     * @return Human-readable name of the casting device
     */
    public String getDeviceName() {
        return deviceName;
    }
    /**
     * The "friendly" name of the casting device
     * @return Human-readable name of the casting device
     */
    public String getName() {
        // Same value as getDeviceName.
        return deviceName;
    }

    /**
     * The current state of the casting device
     */
    public CastingState getState() {
        return state;
    }
}
