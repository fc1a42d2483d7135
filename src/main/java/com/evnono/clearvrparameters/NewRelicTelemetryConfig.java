/*
 * Holds the settings for one New Relic telemetry target and turns them into core messages. The
 * account, licence key, endpoint and IP signalling type are fixed at construction, while the mode
 * and country override can change later. getCoreTelemetryTarget builds the target through
 * getTelemetryTargetConfigNewRelic, which in turn builds the New Relic config, so every call
 * reflects the current field values.
 */
package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.TelemetryIPSignallingType;
import com.evnono.clearvrenums.TelemetryMode;
import com.evnono.clearvrenums.TelemetryTargetType;

/**
 * Sends the player's telemetry to New Relic: the account, its licence key and the collector endpoint.
 */
public class NewRelicTelemetryConfig {
    private final String accountID;
    private final String licenseKey;
    private final String endpointURL;
    private final TelemetryIPSignallingType ipSignallingType;
    /**
     * Defaults to FULL. A null here makes both target builders throw when they call getCoreMode.
     */
    private TelemetryMode telemetryMode = TelemetryMode.FULL;
    private String countryOverride;

    public NewRelicTelemetryConfig(String accountID, String licenseKey, String endpointURL, TelemetryIPSignallingType ipSignallingType) {
        this.accountID = accountID;
        this.licenseKey = licenseKey;
        this.endpointURL = endpointURL;
        this.ipSignallingType = ipSignallingType;
    }

    public Core.TelemetryTargetConfigNewRelic getCoreTelemetryTargetConfigNewRelic() {
        // The account, licence key and endpoint are always set on the builder, while the country
        // override is set only when it is not null.
        Core.TelemetryTargetConfigNewRelic.Builder builder = Core.TelemetryTargetConfigNewRelic.newBuilder()
                .setAccountID(this.accountID)
                .setLicenseKey(this.licenseKey)
                .setEndpointURL(this.endpointURL);
        if (this.countryOverride != null) {
            builder.setCountryOverride(this.countryOverride);
        }
        return builder.build();
    }

    public Core.TelemetryTarget getCoreTelemetryTarget() {
        // Builds the builder returned by getTelemetryTargetConfigNewRelic, so both methods give
        // the same target for the same field values.
        return getTelemetryTargetConfigNewRelic().build();
    }

    /** The target as a builder, for requests that set it on their own builder. */
    public Core.TelemetryTarget.Builder getTelemetryTargetConfigNewRelic() {
        // Returns an unbuilt builder, so a caller can still change fields before building it. Each
        // call starts a fresh builder and rebuilds the New Relic config.
        return Core.TelemetryTarget.newBuilder()
                .setType(TelemetryTargetType.NEW_RELIC.getAsCoreTelemetryTargetType())
                .setIPSignallingType(this.ipSignallingType.getAsCoreTelemetryIPSignallingType())
                .setTargetTelemetryMode(this.telemetryMode.getCoreMode())
                .setNewRelicConfig(getCoreTelemetryTargetConfigNewRelic());
    }

    public String getAccountID() {
        return accountID;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public String getEndpointURL() {
        return endpointURL;
    }

    public TelemetryIPSignallingType getIpSignallingType() {
        return ipSignallingType;
    }

    public TelemetryMode getTelemetryMode() {
        return telemetryMode;
    }

    public void setTelemetryMode(TelemetryMode telemetryMode) {
        this.telemetryMode = telemetryMode;
    }

    /** The ISO country code to report instead of the one New Relic derives from the address; null for none. */
    public String getCountryOverride() {
        return countryOverride;
    }

    public void setCountryOverride(String countryOverride) {
        this.countryOverride = countryOverride;
    }

    @Override
    public String toString() {
        return String.format("NewRelicTelemetryConfig - account: %s, endpoint: %s, ip signalling: %s, mode: %s, country override: %s",
                accountID, endpointURL, ipSignallingType, telemetryMode, countryOverride);
    }
}
