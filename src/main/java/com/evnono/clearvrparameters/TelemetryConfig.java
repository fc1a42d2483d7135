package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.TelemetryMode;

public class TelemetryConfig {
    /**
     * Each target is optional; null means that target is left out of the Core configuration.
     */
    private BitmovinAnalyticsConfig bitmovinTelemetryConfig;
    private NewRelicTelemetryConfig newRelicTelemetryConfig;
    private NPAWTelemetryConfig npawTelemetryConfig;
    private TelemetryMode evnonoTelemetryMode;
    /**
     * Off unless setEnableCMCD(true) is called.
     */
    private boolean enableCMCD = false;

    public TelemetryConfig() {
        // With no arguments, Evnono telemetry defaults to FULL.
        this(TelemetryMode.FULL);
    }

    public TelemetryConfig(TelemetryMode evnonoTelemetryMode) {
        this.evnonoTelemetryMode = evnonoTelemetryMode;
    }

    /**
     * Returns the {@link BitmovinAnalyticsConfig} instance that is currently set.
     *
     * @return the {@link BitmovinAnalyticsConfig} instance that is currently set.
     */
    public BitmovinAnalyticsConfig getBitmovinAnalyticsConfig() {
        return this.bitmovinTelemetryConfig;
    }

    /**
     * Determines whether CMCD should be enabled.
     * By default, CMCD is not enabled.
     * See {@link #setEnableCMCD(boolean)} for an explanation of what CMCD is.
     *
     * @return A boolean indicating whether CMCD should be enabled.
     */
    public boolean getIsCMCDEnabled() {
        return this.enableCMCD;
    }

    /**
     * Returns the set of New Relic telemetry settings.
     *
     * @return A NewRelicTelemetryConfig struct with all New Relic settings.
     */
    public NewRelicTelemetryConfig getNewRelicTelemetryConfig() {
        return this.newRelicTelemetryConfig;
    }

    /**
     * Returns the set of NPAW telemetry settings.
     *
     * @return A NPAWTelemetryConfig struct with all NPAW settings.
     */
    public NPAWTelemetryConfig getNpawTelemetryConfig() {
        return this.npawTelemetryConfig;
    }

    /**
     * Returns the TelemetryMode setting.
     * For setup, see {@link #setEvnonoTelemetryMode(TelemetryMode)}.
     *
     * @return the TelemetryMode
     */
    public TelemetryMode getEvnonoTelemetryMode() {
        return this.evnonoTelemetryMode;
    }

    /**
     * See {@link #getBitmovinAnalyticsConfig()} for more information.
     *
     * @param bitmovinTelemetryConfig the new {@link BitmovinAnalyticsConfig}
     */
    public void setBitmovinAnalyticsConfig(BitmovinAnalyticsConfig bitmovinTelemetryConfig) {
        this.bitmovinTelemetryConfig = bitmovinTelemetryConfig;
    }

    /**
     * CMCD is a metadata protocol meant for analyzing Adaptive Bitrate algorithms and media performance measurements.
     * By default, CMCD is not enabled. Use this method to enable or disable CMCD.
     *
     * @param enableCMCD - whether CMCD should be enabled
     */
    public void setEnableCMCD(boolean enableCMCD) {
        this.enableCMCD = enableCMCD;
    }

    /**
     * See {@link #getNewRelicTelemetryConfig()} for more information.
     *
     * @param newRelicTelemetryConfig the new NewRelicTelemetryConfig
     */
    public void setNewRelicTelemetryConfig(NewRelicTelemetryConfig newRelicTelemetryConfig) {
        this.newRelicTelemetryConfig = newRelicTelemetryConfig;
    }

    /**
     * See {@link #getNpawTelemetryConfig()} for more information.
     *
     * @param npawTelemetryConfig the new NPAWTelemetryConfig
     */
    public void setNpawTelemetryConfig(NPAWTelemetryConfig npawTelemetryConfig) {
        this.npawTelemetryConfig = npawTelemetryConfig;
    }

    /**
     * @param evnonoTelemetryMode the desired {@link TelemetryMode}
     */
    public void setEvnonoTelemetryMode(TelemetryMode evnonoTelemetryMode) {
        this.evnonoTelemetryMode = evnonoTelemetryMode;
    }

    /**
     * A new Core configuration is built on every call, so changes made later do not affect
     * configurations built earlier.
     */
    public Core.TelemetryConfiguration toCoreProtobuf() {
        Core.TelemetryConfiguration.Builder config = Core.TelemetryConfiguration.newBuilder();
        // The mode must not be null, because getCoreMode is called on it without a check.
        config.setEvnonoTelemetryMode(this.evnonoTelemetryMode.getCoreMode());
        config.setEnableCMCDTelemetry(this.enableCMCD);
        // Unset targets are not added to the builder, so they keep the protobuf default.
        if (this.bitmovinTelemetryConfig != null) {
            config.setBitmovinAnalyticsTelemetryTarget(this.bitmovinTelemetryConfig.getCoreTelemetryTarget());
        }
        if (this.newRelicTelemetryConfig != null) {
            config.setNewRelicTelemetryTarget(this.newRelicTelemetryConfig.getCoreTelemetryTarget());
        }
        if (this.npawTelemetryConfig != null) {
            config.setNPAWTelemetryTarget(this.npawTelemetryConfig.getCoreTelemetryTarget());
        }
        return config.build();
    }

    @Override
    public String toString() {
        StringBuilder targetsStringBuilder = new StringBuilder();
        if (this.bitmovinTelemetryConfig != null) {
            targetsStringBuilder.append(this.bitmovinTelemetryConfig.getCoreTelemetryTarget().getType().toString());
            targetsStringBuilder.append(",");
        }
        if (this.newRelicTelemetryConfig != null) {
            targetsStringBuilder.append(this.newRelicTelemetryConfig.getCoreTelemetryTarget().getType().toString());
            targetsStringBuilder.append(",");
        }
        if (this.npawTelemetryConfig != null) {
            targetsStringBuilder.append(this.npawTelemetryConfig.getCoreTelemetryTarget().getType().toString());
            targetsStringBuilder.append(",");
        }
        // This runs only when no target is set; when targets are set, the text keeps a trailing
        // comma, for example "a,b,".
        if (this.bitmovinTelemetryConfig == null && this.newRelicTelemetryConfig == null && this.npawTelemetryConfig == null) {
            targetsStringBuilder.append("none set");
        }

        // Throws NullPointerException if the telemetry mode has been set to null.
        return "Telemetry mode: " + this.evnonoTelemetryMode.toString() + ", CMCD enabled: " + this.enableCMCD
                + ". Telemetry Targets: " + targetsStringBuilder;
    }
}
