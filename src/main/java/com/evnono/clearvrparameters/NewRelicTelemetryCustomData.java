/*
 * Holds the custom attributes that go with a content item's New Relic telemetry as a string map,
 * and converts between that map and the core's protobuf message.
 */
package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Core;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom attributes sent with a content item's New Relic telemetry.
 */
public class NewRelicTelemetryCustomData {
    private Map<String, String> customData;

    public NewRelicTelemetryCustomData(Map<String, String> customData) {
        // A null map becomes an empty one; any other map is kept as is, so later changes by the
        // caller show here.
        this.customData = customData != null ? customData : new HashMap<>();
    }

    public NewRelicTelemetryCustomData(Core.TelemetryCustomDataNewRelic customDataNewRelic) {
        // Copied into a HashMap so the attributes can be changed apart from the protobuf message.
        this.customData = new HashMap<>(customDataNewRelic.getCustomDataMap());
    }

    public Map<String, String> getCustomData() {
        return customData;
    }

    public void setCustomData(Map<String, String> customData) {
        this.customData = customData;
    }

    public Core.TelemetryCustomDataNewRelic getCoreProtobuf() {
        return Core.TelemetryCustomDataNewRelic.newBuilder().putAllCustomData(customData).build();
    }

    @Override
    public String toString() {
        return "NewRelicTelemetryCustomData - custom data: " + customData;
    }
}
