package com.evnono.clearvrhelpers;

import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.LogLevel;
import com.evnono.clearvrplayer.LogConfig;

/**
 * A {@link TMLoggerSubcomponent} carries the tag and {@link LogComponent} used by {@link TMLogger} log statements.
 * The log level of the {@link TMLoggerSubcomponent} can be overridden in code; otherwise it is taken from the log config,
 * using the component specific log level if set and the global log level otherwise.
 */
public class TMLoggerSubcomponent {
    private final String tag;
    /**
     * Only set when an override is given; otherwise it is left at its default and never read.
     */
    private int logLevel;
    private final LogComponent component;
    // Allows for manually overriding the log level from within code. If true, the log level is not taken from the log config.
    private final boolean logLevelOverriden;

    public TMLoggerSubcomponent(String tagString, LogComponent component) {
        // An index of -1 means no index suffix is added to the tag.
        this(tagString, -1, component, null);
    }

    public TMLoggerSubcomponent(String tagString, int index, LogComponent component) {
        this(tagString, index, component, null);
    }


    public TMLoggerSubcomponent(String tagString, LogComponent component, LogLevel logLevelOverride) {
        this(tagString, -1, component, logLevelOverride);
    }

    public TMLoggerSubcomponent(String tagString, int index, LogComponent component, LogLevel logLevelOverride) {

        // A non-negative index is appended to the tag, e.g. "Player" with index 3 becomes "Player
        // (3)".
        if (index >= 0) {
            tagString = tagString + " (" + index + ")";
        }
        this.tag = tagString;
        this.component = component;

        if (logLevelOverride == null) {
            this.logLevelOverriden = false;
        } else {
            this.logLevelOverriden = true;
            // The override is converted once here, so later changes to the log config never affect
            // this subcomponent.
            this.logLevel = LogConfig.getAsEfficientLogLevel(logLevelOverride);
        }
    }

    public LogComponent getComponent() {
        return this.component;
    }

    public String getTag() {
        return tag;
    }

    public int getLogLevel() {
        if (this.logLevelOverriden) {
            return this.logLevel;
        }
        try {
            // With no log config yet, default to the debug level (2), which lets everything but
            // forced-only output through.
            if (QuasaRioWrapper.logConfig == null) {
                return 2;
            }
        } catch (Exception e) {
            // Fall back to the debug level if the log config cannot be read
            return 2;
        }

        LogLevel absoluteComponentLogLevel;
        // A null component makes this switch throw NullPointerException, which writeToLog catches
        // and falls back on.
        switch (this.component) {
            case TM_CORE:
                absoluteComponentLogLevel = QuasaRioWrapper.logConfig.getCoreLogLevel();
                break;
            case NRP:
                absoluteComponentLogLevel = QuasaRioWrapper.logConfig.getNrpLogLevel();
                break;
            case MEDIA_FLOW:
                absoluteComponentLogLevel = QuasaRioWrapper.logConfig.getMfLogLevel();
                break;
            case SDK:
                absoluteComponentLogLevel = QuasaRioWrapper.logConfig.getSdkLogLevel();
                break;
            case SIGMA_AUDIO:
                absoluteComponentLogLevel = QuasaRioWrapper.logConfig.getSigmaAudioLogLevel();
                break;
            default:
                // Components without their own setting use debug, bypassing the global level.
                absoluteComponentLogLevel = LogLevel.DEBUG;
        }
        // An unset component level falls back to the global log level from the config.
        if (absoluteComponentLogLevel == null) {
            return LogConfig.getAsEfficientLogLevel(QuasaRioWrapper.logConfig.getLogLevel());
        }
        return LogConfig.getAsEfficientLogLevel(absoluteComponentLogLevel);
    }
}
