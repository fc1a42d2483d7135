/*
 * Holds a telemetry target index and a list of string key/value pairs, and builds a Core protobuf
 * message from them. Keys and values go into two parallel repeated fields, added together for each
 * pair, so position i of the key list matches position i of the value list. Pairs with a null key
 * or a null value are skipped after logging a warning.
 */
package com.evnono.clearvrparameters;

import android.util.Pair;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

import java.util.ArrayList;
import java.util.Locale;

public class TelemetryUpdateTargetCustomData {
    private int telemetryTargetIndex;
    private ArrayList<Pair<String, String>> customDatas;

    /**
     * The logger subcomponent name includes this instance's hashCode, so warnings from different
     * instances can be told apart.
     */
    private final TMLoggerSubcomponent SUB_COMPONENT = new TMLoggerSubcomponent(String.format(Locale.US, "TelemetryUpdateTargetCustomData (%d)", this.hashCode()), LogComponent.SDK);

    public TelemetryUpdateTargetCustomData(int telemetryTargetIndex, ArrayList<Pair<String, String>> customDatas) {
        this.telemetryTargetIndex = telemetryTargetIndex;
        this.customDatas = customDatas;
    }

    public Core.TelemetryUpdateTargetCustomData toCoreProtobuf() {
        Core.TelemetryUpdateTargetCustomData.Builder builder = Core.TelemetryUpdateTargetCustomData.newBuilder();
        builder.setTelemetryTargetIdx(this.telemetryTargetIndex);
        for(Pair<String, String> item : this.customDatas){
            // Both null checks run before either add call, so a skipped pair never leaves one list
            // longer than the other; for example pairs (a,1), (b,null), (c,3) produce keys [a,c]
            // and values [1,3].
            if(item.first == null) {
                TMLogger.warning(SUB_COMPONENT, "[ClearVR] One of your TelemetryUpdateTargetCustomData key/value pairs has a 'null' key, This key/value pair will be skipped.");
                continue;
            }

            if(item.second == null){
                TMLogger.warning(SUB_COMPONENT, "[ClearVR] One of your TelemetryUpdateTargetCustomData key/value pairs has a 'null' value, This key/value pair will be skipped.");
                continue;
            }

            builder.addCustomDataKey(item.first);
            builder.addCustomDataValue(item.second);
        }
        return builder.build();
    }

    /**
     * Gets the telemetry target index.
     */
    public int getTelemetryTargetIndex() {
        return telemetryTargetIndex;
    }

    /**
     * Sets the telemetry target index.
     */
    public void setTelemetryTargetIndex(int telemetryTargetIndex) {
        this.telemetryTargetIndex = telemetryTargetIndex;
    }

    /**
     * Gets the custom target data.
     */
    public ArrayList<Pair<String, String>> getCustomDatas() {
        return customDatas;
    }

    /**
     * Sets the custom target data.
     */
    public void setCustomDatas(ArrayList<Pair<String, String>> customDatas) {
        this.customDatas = customDatas;
    }

    @Override
    public String toString() {
        StringBuilder customData = new StringBuilder();
        // Each pair's own toString text is followed by a semicolon.
        for(Pair<String, String> c : this.customDatas){
            customData.append(c.toString()).append(";");
        }
        return String.format("Telemetry target index: %d, custom datas: %s", this.telemetryTargetIndex,customData);
    }
}
