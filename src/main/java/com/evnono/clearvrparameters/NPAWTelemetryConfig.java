package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.TelemetryIPSignallingType;
import com.evnono.clearvrenums.TelemetryMode;
import com.evnono.clearvrenums.TelemetryTargetType;

/**
 * NPAW telemetry target settings; telemetryMode defaults to FULL unless setTelemetryMode changes
 * it.
 */
public class NPAWTelemetryConfig {

    /**
     * Account code that indicates the NPAW account to which the telemetry data should be sent
     */
    private String accountCode;

    /**
     * User-friendly name of the application
     */
    private String appName;

    /**
     * Version of the application
     */
    private String appVersion;

    /**
     IP signalling configuration. See TelemetryIPSignallingType
     */
    private TelemetryIPSignallingType ipSignallingType;

    /**
     * The current telemetry mode.
     */
    private TelemetryMode telemetryMode = TelemetryMode.FULL;

    public NPAWTelemetryConfig(String accountCode, String appName, String appVersion, TelemetryIPSignallingType ipSignallingType) {
        this.accountCode = accountCode;
        this.appName = appName;
        this.appVersion = appVersion;
        this.ipSignallingType = ipSignallingType;
    }


    /**
     * Returns the {@link Core.TelemetryTarget} object representation of this telemetry target object.<br/>
     *
     * @return The {@link Core.TelemetryTarget} object representation of this telemetry target object
     */
    public Core.TelemetryTarget getCoreTelemetryTarget() {
        // Protobuf setters reject null, so accountCode, appName and appVersion must be non-null
        // before this is called.
        Core.TelemetryTargetConfigNPAW.Builder npawTelemetryBuilder = Core.TelemetryTargetConfigNPAW.newBuilder();
        npawTelemetryBuilder.setAccountCode(this.accountCode);
        npawTelemetryBuilder.setAppName(this.appName);
        npawTelemetryBuilder.setAppVersion(this.appVersion);

        Core.TelemetryTarget.Builder targetBuilder = Core.TelemetryTarget.newBuilder();
        targetBuilder.setType(TelemetryTargetType.NPAW.getAsCoreTelemetryTargetType());
        // ipSignallingType must be non-null here or the call throws.
        targetBuilder.setIPSignallingType(this.ipSignallingType.getAsCoreTelemetryIPSignallingType());
        // telemetryMode is dereferenced here, so setting it to null makes this method throw.
        targetBuilder.setTargetTelemetryMode(telemetryMode.getCoreMode());
        targetBuilder.setNPAWConfig(npawTelemetryBuilder.build());
        return targetBuilder.build();
    }


    /**
     * Get the account code that indicates the NPAW account to which the telemetry data should be sent
     *
     * @return The current account code that indicates the NPAW account to which the telemetry data should be sent
     */
    public String getAccountCode() {
        return this.accountCode;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public TelemetryIPSignallingType getIpSignallingType() {
        return this.ipSignallingType;
    }

    public TelemetryMode getTelemetryMode() {
        return this.telemetryMode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setIpSignallingType(TelemetryIPSignallingType ipSignallingType) {
        this.ipSignallingType = ipSignallingType;
    }

    public void setTelemetryMode(TelemetryMode telemetryMode) {
        this.telemetryMode = telemetryMode;
    }
}
