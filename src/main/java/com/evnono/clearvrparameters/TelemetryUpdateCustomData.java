/*
 * Wraps a list of per-target telemetry custom data and turns it into a single Core protobuf
 * message whose repeated entries follow list order. The constructor and setter keep the caller's
 * list by reference, so changes made to it later show up in later toCoreProtobuf and toString
 * calls.
 */
package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Core;

import java.util.ArrayList;

public class TelemetryUpdateCustomData {
    private ArrayList<TelemetryUpdateTargetCustomData> telemetryUpdateTargetCustomData;
    public TelemetryUpdateCustomData(ArrayList<TelemetryUpdateTargetCustomData> telemetryUpdateTargetCustomData){
        this.telemetryUpdateTargetCustomData = telemetryUpdateTargetCustomData ;
    }

    public Core.TelemetryUpdateCustomData toCoreProtobuf() {
        Core.TelemetryUpdateCustomData.Builder builder = Core.TelemetryUpdateCustomData.newBuilder();
        for(TelemetryUpdateTargetCustomData utcd : this.telemetryUpdateTargetCustomData){
            // Null entries are dropped, so the message can hold fewer entries than the list; for
            // example [a, null, b] yields two entries.
            if(utcd== null)continue;
            builder.addTargetSpecificCustomMetadata(utcd.toCoreProtobuf());
        }

        return builder.build();
    }

    /**
     * Gets the TelemetryUpdate custom data.
     */
    public ArrayList<TelemetryUpdateTargetCustomData> getTelemetryUpdateTargetCustomData() {
        return telemetryUpdateTargetCustomData;
    }

    /**
     * Sets the TelemetryUpdate custom data.
     */
    public void setTelemetryUpdateTargetCustomData(ArrayList<TelemetryUpdateTargetCustomData> telemetryUpdateTargetCustomData) {
        this.telemetryUpdateTargetCustomData = telemetryUpdateTargetCustomData;
    }

    @Override
    public String toString() {
        // Each entry's text is followed by a semicolon, so two entries give "x;y;".
        StringBuilder updateCustomDate = new StringBuilder();
        for(TelemetryUpdateTargetCustomData u : this.telemetryUpdateTargetCustomData){
            updateCustomDate.append(u.toString()).append(";");
        }
        return String.format("Telemetry update target custom data: %s", updateCustomDate);
    }
}
