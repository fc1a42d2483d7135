/*
 * Holds the settings for one Bitmovin Analytics telemetry target and turns them into a
 * Core.TelemetryTarget. The licence key and IP signalling type are fixed at construction, while
 * the telemetry mode, domain and other strings can be changed later through setters.
 * getCoreTelemetryTarget builds a new target from the current field values on every call, so a
 * setter called afterwards does not change a target that was already built.
 */
package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.TelemetryIPSignallingType;
import com.evnono.clearvrenums.TelemetryMode;
import com.evnono.clearvrenums.TelemetryTargetType;

/**
 * Sends the player's telemetry to Bitmovin Analytics under the given licence key.
 */
public class BitmovinAnalyticsConfig {
    private final String licenseKey;
    private final TelemetryIPSignallingType ipSignallingType;
    /**
     * Defaults to FULL. Setting it to null makes getCoreTelemetryTarget throw when it calls
     * getCoreMode.
     */
    private TelemetryMode telemetryMode = TelemetryMode.FULL;
    private String domain;
    private String customUserID;
    private String videoID;
    private String videoTitle;

    public BitmovinAnalyticsConfig(String licenseKey, TelemetryIPSignallingType ipSignallingType) {
        this.licenseKey = licenseKey;
        this.ipSignallingType = ipSignallingType;
    }

    public Core.TelemetryTarget getCoreTelemetryTarget() {
        Core.TelemetryTargetConfigBitmovin.Builder bitmovinConfig = Core.TelemetryTargetConfigBitmovin.newBuilder()
                .setLicenseKey(this.licenseKey);
        // The domain is optional: a null leaves that field unset on the builder.
        if (this.domain != null) {
            bitmovinConfig.setDomain(this.domain);
        }
        // The type is always the Bitmovin analytics target, while IP signalling and mode come from
        // the fields. A null ipSignallingType throws here.
        return Core.TelemetryTarget.newBuilder()
                .setType(TelemetryTargetType.BITMOVIN_ANALYTICS.getAsCoreTelemetryTargetType())
                .setIPSignallingType(this.ipSignallingType.getAsCoreTelemetryIPSignallingType())
                .setTargetTelemetryMode(this.telemetryMode.getCoreMode())
                .setBitmovinConfig(bitmovinConfig)
                .build();
    }

    public String getLicenseKey() {
        return licenseKey;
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

    /** The domain reported with the analytics (e.g. the app's package name); null for the default. */
    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getCustomUserID() {
        return customUserID;
    }

    public void setCustomUserID(String customUserID) {
        this.customUserID = customUserID;
    }

    public String getVideoID() {
        return videoID;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    @Override
    public String toString() {
        // Prints the signalling type, mode and domain; the licence key and the user and video
        // strings are not included.
        return String.format("BitmovinAnalyticsConfig - ip signalling: %s, mode: %s, domain: %s", ipSignallingType, telemetryMode, domain);
    }
}
