/*
 * Holds a logging setup of global settings plus optional overrides for five components, and
 * converts it to and from the core library's InitializeLoggingRequest protobuf. Each component has
 * four values (level, file name, memory flag and stderr flag), and each is paired with an
 * IsOverridden flag that only its setter turns on. A component getter returns the component value
 * when that flag is set, and otherwise the global value as it stands at the time of the call.
 * toCoreProtobuf writes the global fields plus one override entry per set flag, and the request
 * constructor replays such entries through the same setters. getDefaultLoggingConfiguration builds
 * a ready-made instance for an Activity, and toString prints the globals plus only the overridden
 * values.
 */
package com.evnono.clearvrplayer;

import android.app.Activity;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrcorewrapper.PersistentDataStore;
import com.evnono.clearvrenums.LogLevel;

/**
 * Instances are mutable plain holders, and no member shown has any side effect beyond its own
 * fields. Settings leave the object only through the getters, toCoreProtobuf and toString.
 */
public class LoggingConfig {
    /**
     * Name that getDefaultLoggingConfiguration gives the global log file; every component without
     * a file-name override falls back to it.
     */
    private final static String CLEARVR_LOG_GLOBAL_FILE_NAME = "clearvr.tmlog";

    /**
     * Name that getDefaultLoggingConfiguration gives the interaction recorder file; toCoreProtobuf
     * sends it as its own request field.
     */
    private final static String CLEARVR_LOG_RECORDER_FILE_NAME = "recorder.tmerp";

    /**
     * Global values, used as the fallback by every component getter whose override flag is unset.
     * logNetwork and interactionRecorderFileName have no per-component counterpart.
     */
    private LogLevel globalLogLevel;
    private String globalLogFolder;
    private String globalLogFileName;
    private boolean globalLogToMemory;
    private boolean globalLogToStderr;
    private boolean logNetwork;
    private String interactionRecorderFileName;

    /**
     * TM_CORE overrides, each consulted only while its IsOverridden flag is true. The level and
     * file-name flags are boxed Booleans, but every constructor sets them to false, so the
     * unboxing in the getters and in toCoreProtobuf never meets null.
     */
    private LogLevel coreLogLevel;
    private Boolean coreLogLevelIsOverridden;
    private String coreLogFileName;
    private Boolean coreLogFileNameIsOverridden;
    private boolean coreLogToMemory;
    private boolean coreLogToStderr;
    private boolean coreLogToMemoryIsOverridden;
    private boolean coreLogToStderrIsOverridden;

    /**
     * NRP overrides, with the same layout and rules as the TM_CORE group.
     */
    private LogLevel nrpLogLevel;
    private Boolean nrpLogLevelIsOverridden;
    private String nrpLogFileName;
    private Boolean nrpLogFileNameIsOverridden;
    private boolean nrpLogToMemory;
    private boolean nrpLogToStderr;
    private boolean nrpLogToMemoryIsOverridden;
    private boolean nrpLogToStderrIsOverridden;

    /**
     * MEDIA_FLOW overrides (the MF accessors), with the same layout and rules as the TM_CORE
     * group.
     */
    private LogLevel mfLogLevel;
    private Boolean mfLogLevelIsOverridden;
    private String mfLogFileName;
    private Boolean mfLogFileNameIsOverridden;
    private boolean mfLogToMemory;
    private boolean mfLogToStderr;
    private boolean mfLogToMemoryIsOverridden;
    private boolean mfLogToStderrIsOverridden;

    /**
     * SDK overrides, with the same layout and rules as the TM_CORE group.
     */
    private LogLevel sdkLogLevel;
    private Boolean sdkLogLevelIsOverridden;
    private String sdkLogFileName;
    private Boolean sdkLogFileNameIsOverridden;
    private boolean sdkLogToMemory;
    private boolean sdkLogToStderr;
    private boolean sdkLogToMemoryIsOverridden;
    private boolean sdkLogToStderrIsOverridden;

    /**
     * SIGMA_AUDIO overrides, with the same layout and rules as the TM_CORE group.
     */
    private LogLevel sigmaAudioLogLevel;
    private Boolean sigmaAudioLogLevelIsOverridden;
    private String sigmaAudioLogFileName;
    private Boolean sigmaAudioLogFileNameIsOverridden;
    private boolean sigmaAudioLogToMemory;
    private boolean sigmaAudioLogToStderr;
    private boolean sigmaAudioLogToMemoryIsOverridden;
    private boolean sigmaAudioLogToStderrIsOverridden;

    /**
     * Default state: global level WARN, empty folder and file names, every flag false and no
     * component overridden. Calling toCoreProtobuf on such an instance yields only the global
     * fields and two empty override lists.
     */
    public LoggingConfig() {
        this.globalLogLevel = LogLevel.WARN;
        this.globalLogFolder = "";
        this.globalLogFileName = "";
        this.globalLogToMemory = false;
        this.globalLogToStderr = false;
        this.logNetwork = false;
        this.interactionRecorderFileName = "";

        this.coreLogLevel = LogLevel.WARN;
        this.coreLogLevelIsOverridden = false;
        this.coreLogFileName = "";
        this.coreLogFileNameIsOverridden = false;
        this.coreLogToMemory = false;
        this.coreLogToStderr = false;
        this.coreLogToMemoryIsOverridden = false;
        this.coreLogToStderrIsOverridden = false;

        this.nrpLogLevel = LogLevel.WARN;
        this.nrpLogLevelIsOverridden = false;
        this.nrpLogFileName = "";
        this.nrpLogFileNameIsOverridden = false;
        this.nrpLogToMemory = false;
        this.nrpLogToStderr = false;
        this.nrpLogToMemoryIsOverridden = false;
        this.nrpLogToStderrIsOverridden = false;

        this.mfLogLevel = LogLevel.WARN;
        this.mfLogLevelIsOverridden = false;
        this.mfLogFileName = "";
        this.mfLogFileNameIsOverridden = false;
        this.mfLogToMemory = false;
        this.mfLogToStderr = false;
        this.mfLogToMemoryIsOverridden = false;
        this.mfLogToStderrIsOverridden = false;

        this.sdkLogLevel = LogLevel.WARN;
        this.sdkLogLevelIsOverridden = false;
        this.sdkLogFileName = "";
        this.sdkLogFileNameIsOverridden = false;
        this.sdkLogToMemory = false;
        this.sdkLogToStderr = false;
        this.sdkLogToMemoryIsOverridden = false;
        this.sdkLogToStderrIsOverridden = false;

        this.sigmaAudioLogLevel = LogLevel.WARN;
        this.sigmaAudioLogLevelIsOverridden = false;
        this.sigmaAudioLogFileName = "";
        this.sigmaAudioLogFileNameIsOverridden = false;
        this.sigmaAudioLogToMemory = false;
        this.sigmaAudioLogToStderr = false;
        this.sigmaAudioLogToMemoryIsOverridden = false;
        this.sigmaAudioLogToStderrIsOverridden = false;
    }

    /**
     * Writes the same defaults as the no-argument constructor instead of delegating to it, so any
     * new field has to be initialized in all three constructors.
     */
    public LoggingConfig(Activity activity) {
        this.globalLogLevel = LogLevel.WARN;
        this.globalLogFolder = "";
        this.globalLogFileName = "";
        this.globalLogToMemory = false;
        this.globalLogToStderr = false;
        this.logNetwork = false;
        this.interactionRecorderFileName = "";

        this.coreLogLevel = LogLevel.WARN;
        this.coreLogLevelIsOverridden = false;
        this.coreLogFileName = "";
        this.coreLogFileNameIsOverridden = false;
        this.coreLogToMemory = false;
        this.coreLogToStderr = false;
        this.coreLogToMemoryIsOverridden = false;
        this.coreLogToStderrIsOverridden = false;

        this.nrpLogLevel = LogLevel.WARN;
        this.nrpLogLevelIsOverridden = false;
        this.nrpLogFileName = "";
        this.nrpLogFileNameIsOverridden = false;
        this.nrpLogToMemory = false;
        this.nrpLogToStderr = false;
        this.nrpLogToMemoryIsOverridden = false;
        this.nrpLogToStderrIsOverridden = false;

        this.mfLogLevel = LogLevel.WARN;
        this.mfLogLevelIsOverridden = false;
        this.mfLogFileName = "";
        this.mfLogFileNameIsOverridden = false;
        this.mfLogToMemory = false;
        this.mfLogToStderr = false;
        this.mfLogToMemoryIsOverridden = false;
        this.mfLogToStderrIsOverridden = false;

        this.sdkLogLevel = LogLevel.WARN;
        this.sdkLogLevelIsOverridden = false;
        this.sdkLogFileName = "";
        this.sdkLogFileNameIsOverridden = false;
        this.sdkLogToMemory = false;
        this.sdkLogToStderr = false;
        this.sdkLogToMemoryIsOverridden = false;
        this.sdkLogToStderrIsOverridden = false;

        this.sigmaAudioLogLevel = LogLevel.WARN;
        this.sigmaAudioLogLevelIsOverridden = false;
        this.sigmaAudioLogFileName = "";
        this.sigmaAudioLogFileNameIsOverridden = false;
        this.sigmaAudioLogToMemory = false;
        this.sigmaAudioLogToStderr = false;
        this.sigmaAudioLogToMemoryIsOverridden = false;
        this.sigmaAudioLogToStderrIsOverridden = false;

        // Only the folder differs from the no-argument constructor. It comes from
        // PersistentDataStore through getDefaultLogFolder, and the global folder has no override
        // flag to set.
        setGlobalLogFolder(getDefaultLogFolder(activity));
    }


    /**
     * Rebuilds a config from a request, starting from the same defaults as the other constructors.
     * Only the global level, folder, file name, memory and stderr flags, and the network flag are
     * copied. Per-component levels, non-empty file names and memory or stderr flags that are true
     * are then applied through the setters, which also
     * set the IsOverridden flags. A later toCoreProtobuf call therefore emits those entries again.
     */
    public LoggingConfig(Core.InitializeLoggingRequest initializeLoggingRequest) {
        // Starts from the common defaults, so anything the request does not carry stays at WARN,
        // an empty string or false.
        this.globalLogLevel = LogLevel.WARN;
        this.globalLogFolder = "";
        this.globalLogFileName = "";
        this.globalLogToMemory = false;
        this.globalLogToStderr = false;
        this.logNetwork = false;
        this.interactionRecorderFileName = "";

        this.coreLogLevel = LogLevel.WARN;
        this.coreLogLevelIsOverridden = false;
        this.coreLogFileName = "";
        this.coreLogFileNameIsOverridden = false;
        this.coreLogToMemory = false;
        this.coreLogToStderr = false;
        this.coreLogToMemoryIsOverridden = false;
        this.coreLogToStderrIsOverridden = false;

        this.nrpLogLevel = LogLevel.WARN;
        this.nrpLogLevelIsOverridden = false;
        this.nrpLogFileName = "";
        this.nrpLogFileNameIsOverridden = false;
        this.nrpLogToMemory = false;
        this.nrpLogToStderr = false;
        this.nrpLogToMemoryIsOverridden = false;
        this.nrpLogToStderrIsOverridden = false;

        this.mfLogLevel = LogLevel.WARN;
        this.mfLogLevelIsOverridden = false;
        this.mfLogFileName = "";
        this.mfLogFileNameIsOverridden = false;
        this.mfLogToMemory = false;
        this.mfLogToStderr = false;
        this.mfLogToMemoryIsOverridden = false;
        this.mfLogToStderrIsOverridden = false;

        this.sdkLogLevel = LogLevel.WARN;
        this.sdkLogLevelIsOverridden = false;
        this.sdkLogFileName = "";
        this.sdkLogFileNameIsOverridden = false;
        this.sdkLogToMemory = false;
        this.sdkLogToStderr = false;
        this.sdkLogToMemoryIsOverridden = false;
        this.sdkLogToStderrIsOverridden = false;

        this.sigmaAudioLogLevel = LogLevel.WARN;
        this.sigmaAudioLogLevelIsOverridden = false;
        this.sigmaAudioLogFileName = "";
        this.sigmaAudioLogFileNameIsOverridden = false;
        this.sigmaAudioLogToMemory = false;
        this.sigmaAudioLogToStderr = false;
        this.sigmaAudioLogToMemoryIsOverridden = false;
        this.sigmaAudioLogToStderrIsOverridden = false;

        // The request's verbosity values are turned into LogLevel with LogLevel.fromCoreLogLevel.
        // The global setters have no override bits, so these six calls only store values.
        setGlobalLogLevel(LogLevel.fromCoreLogLevel(initializeLoggingRequest.getGlobalLogVerbosity()));
        setGlobalLogFolder(initializeLoggingRequest.getGlobalLogFolder());
        setGlobalLogFileName(initializeLoggingRequest.getGlobalLogFileName());
        setGlobalLogToMemory(initializeLoggingRequest.getGlobalLogToMemory());
        setGlobalLogToStderr(initializeLoggingRequest.getGlobalLogToStderr());
        setLogNetwork(initializeLoggingRequest.getLogNetwork());

        // Override log levels
        for (Core.ComponentSpecificLoggingLevel componentSpecificLoggingLevel : initializeLoggingRequest.getOverrideLogLevelConfigurationList()) {
            // The switch covers exactly the five components this class stores; any other component
            // value lands in the default branch.
            switch (componentSpecificLoggingLevel.getComponent()) {
                case LOG_COMPONENT_TM_CORE:
                    setCoreLogLevel(LogLevel.fromCoreLogLevel(componentSpecificLoggingLevel.getLogVerbosity()));
                    break;
                case LOG_COMPONENT_NRP:
                    setNRPLogLevel(LogLevel.fromCoreLogLevel(componentSpecificLoggingLevel.getLogVerbosity()));
                    break;
                case LOG_COMPONENT_MEDIA_FLOW:
                    setMFLogLevel(LogLevel.fromCoreLogLevel(componentSpecificLoggingLevel.getLogVerbosity()));
                    break;
                case LOG_COMPONENT_SDK:
                    setSDKLogLevel(LogLevel.fromCoreLogLevel(componentSpecificLoggingLevel.getLogVerbosity()));
                    break;
                case LOG_COMPONENT_SIGMA_AUDIO:
                    setSigmaAudioLogLevel(LogLevel.fromCoreLogLevel(componentSpecificLoggingLevel.getLogVerbosity()));
                    break;
                default:
                    // Construction aborts with a RuntimeException, so one such entry makes the
                    // whole request unreadable here, even if the other entries are valid.
                    throw new RuntimeException(String.format("[ClearVR] The component %s is not supported when building a TMLoggingConfiguration", componentSpecificLoggingLevel.getComponent()));
            }
        }

        // Override log names
        for (Core.ComponentSpecificLoggingOutput componentSpecificLoggingOutput : initializeLoggingRequest.getOverrideLoggingOutputConfigurationList()) {
            switch (componentSpecificLoggingOutput.getComponent()) {
                case LOG_COMPONENT_TM_CORE:
                    // Several entries for one component add up: a second entry with only stderr
                    // set keeps the file name from the first, because skipped fields touch
                    // nothing.
                    if (!componentSpecificLoggingOutput.getLogFileName().isEmpty()) setCoreLogFileName(componentSpecificLoggingOutput.getLogFileName());
                    if (componentSpecificLoggingOutput.getLogToMemory()) setCoreLogToMemory(true);
                    if (componentSpecificLoggingOutput.getLogToStderr()) setCoreLogToStderr(true);
                    break;
                case LOG_COMPONENT_NRP:
                    if (!componentSpecificLoggingOutput.getLogFileName().isEmpty()) setNRPLogFileName(componentSpecificLoggingOutput.getLogFileName());
                    // For NRP the memory flag goes through getNRPLogToMemory(boolean), the
                    // overload that stores the value and marks it as overridden.
                    if (componentSpecificLoggingOutput.getLogToMemory()) getNRPLogToMemory(true);
                    if (componentSpecificLoggingOutput.getLogToStderr()) setNRPLogToStderr(true);
                    break;
                case LOG_COMPONENT_MEDIA_FLOW:
                    if (!componentSpecificLoggingOutput.getLogFileName().isEmpty()) setMFLogFileName(componentSpecificLoggingOutput.getLogFileName());
                    if (componentSpecificLoggingOutput.getLogToMemory()) setMFLogToMemory(true);
                    if (componentSpecificLoggingOutput.getLogToStderr()) setMFLogToStderr(true);
                    break;
                case LOG_COMPONENT_SDK:
                    if (!componentSpecificLoggingOutput.getLogFileName().isEmpty()) setSDKLogFileName(componentSpecificLoggingOutput.getLogFileName());
                    if (componentSpecificLoggingOutput.getLogToMemory()) setSDKLogToMemory(true);
                    if (componentSpecificLoggingOutput.getLogToStderr()) setSDKLogToStderr(true);
                    break;
                case LOG_COMPONENT_SIGMA_AUDIO:
                    if (!componentSpecificLoggingOutput.getLogFileName().isEmpty()) setSigmaAudioLogFileName(componentSpecificLoggingOutput.getLogFileName());
                    if (componentSpecificLoggingOutput.getLogToMemory()) setSigmaAudioLogToMemory(true);
                    if (componentSpecificLoggingOutput.getLogToStderr()) setSigmaAudioLogToStderr(true);
                    break;
                default:
                    // As in the level loop, an unhandled component throws, and any setters already
                    // called on this instance are not undone.
                    throw new RuntimeException(String.format("[ClearVR] The component %s is not supported when building a TMLoggingConfiguration", componentSpecificLoggingOutput.getComponent()));
            }
        }
    }

    //! Returns the default logging configuration, with the log folder set to the default location, global level DEBUG and Sigma audio level INFO.
    public static LoggingConfig getDefaultLoggingConfiguration(Activity activity) {
        // Starts from the Activity constructor, so the folder already holds the default location
        // before anything else is applied.
        LoggingConfig loggingConfig = new LoggingConfig(activity);
        loggingConfig.setGlobalLogLevel(LogLevel.DEBUG);
        // This call goes through the setter and so marks the Sigma audio level as overridden:
        // toCoreProtobuf will emit one level entry for LOG_COMPONENT_SIGMA_AUDIO, while the other
        // four components follow the global DEBUG level.
        loggingConfig.setSigmaAudioLogLevel(LogLevel.INFO);

        // Set the log file names to their default values.
        loggingConfig.setGlobalLogFileName(CLEARVR_LOG_GLOBAL_FILE_NAME);
        // The recorder name is sent only through toCoreProtobuf; the request constructor does not
        // read it back, so a config rebuilt from this request has an empty recorder name.
        loggingConfig.setInteractionRecorderFileName(CLEARVR_LOG_RECORDER_FILE_NAME);

        // These calls store false, the value the constructor already left in these fields; the
        // global flags have no override bits, so nothing else changes.
        loggingConfig.setGlobalLogToMemory(false);

        loggingConfig.setGlobalLogToStderr(false);

        loggingConfig.setLogNetwork(false);
        return loggingConfig;
    }

    public static String getDefaultLogFolder(Activity activity) {
        // Whatever PersistentDataStore.getFileFullPath reports for the Activity is used unchanged
        // as the folder by the Activity constructor.
        return PersistentDataStore.getFileFullPath(activity);
    }

    //! The global log level for components not explicitly configured (default: WARN).
    public LogLevel getGlobalLogLevel() {
        // Returns only the stored global level; the component getters apply the fallback, and this
        // one does not.
        return this.globalLogLevel;
    }

    public void setGlobalLogLevel(LogLevel logLevel) {
        // Changes the effective level of every component without a level override, since their
        // getters read the global field on each call. Example: after setGlobalLogLevel(ERROR),
        // getNRPLogLevel() returns ERROR unless setNRPLogLevel was called earlier. A null level
        // makes toCoreProtobuf and toString throw when they dereference it.
        this.globalLogLevel = logLevel;
    }

    //! The global folder to store generated log files.
    public String getGlobalLogFolder() {
        return this.globalLogFolder;
    }

    public void setGlobalLogFolder(String logFolder) {
        // The value is stored without checks. Protobuf builders reject null strings, so a null
        // folder makes toCoreProtobuf throw, while an empty string is sent as is.
        this.globalLogFolder = logFolder;
    }

    //! The name of the log file used for log data (unless explicitly overridden per component).
    public String getGlobalLogFileName() {
        return this.globalLogFileName;
    }

    public void setGlobalLogFileName(String logFileName) {
        // Shared name for every component without its own file-name override; it is read when each
        // component getter is called, not copied when an override is set.
        this.globalLogFileName = logFileName;
    }

    //! Set to true when writing the logs to disk is too IO-intensive (default: false).
    public void setGlobalLogToMemory(boolean value) {
        // The fallback for each component's memory getter; no override bit is involved.
        this.globalLogToMemory = value;
    }

    public boolean getGlobalLogToMemory() {
        return this.globalLogToMemory;
    }

    //! When true, logs are written to stderr instead of generating log files (default: false).
    public void setGlobalLogToStderr(boolean value) {
        // The fallback for each component's stderr getter; no override bit is involved.
        this.globalLogToStderr = value;
    }

    public boolean getGlobalLogToStderr() {
        return this.globalLogToStderr;
    }

    //! Whether the core library logs network traffic (default: false).
    public void setLogNetwork(boolean value) {
        // Sent as logNetwork by toCoreProtobuf and read back by the request constructor; no
        // component can override it.
        this.logNetwork = value;
    }

    public boolean getLogNetwork() {
        return this.logNetwork;
    }

    //! The name of the file that will be used to record system interactions.
    public String getInteractionRecorderFileName() {
        return this.interactionRecorderFileName;
    }

    public void setInteractionRecorderFileName(String logFileName) {
        // Stored without checks, like the other names; a null value makes toCoreProtobuf throw in
        // the protobuf builder.
        this.interactionRecorderFileName = logFileName;
    }

    //! The log level for the TM_CORE component
    public LogLevel getCoreLogLevel() {
        // Resolved on each call: once setCoreLogLevel has run, later global changes no longer
        // reach TM_CORE, and no method clears an override on an existing instance.
        if (this.coreLogLevelIsOverridden) {
            return this.coreLogLevel;
        }
        return this.globalLogLevel;
    }

    public void setCoreLogLevel(LogLevel logLevel) {
        // Marks the override even when the value equals the global one, so from now on
        // toCoreProtobuf emits a TM_CORE level entry and toString lists coreLogLevel.
        this.coreLogLevelIsOverridden = true;
        this.coreLogLevel = logLevel;
    }

    //! The name of the log file that will be used for TM_CORE log data
    public String getCoreLogFileName() {
        // Same fallback rule as the level: the component name while overridden, otherwise the
        // current global file name.
        if (this.coreLogFileNameIsOverridden) {
            return this.coreLogFileName;
        }
        return this.globalLogFileName;
    }

    public void setCoreLogFileName(String logFileName) {
        // An empty string still counts as an override and makes getCoreLogFileName() return ""
        // instead of the global name; the request constructor, by contrast, never stores an empty
        // name.
        this.coreLogFileNameIsOverridden = true;
        this.coreLogFileName = logFileName;
    }

    //! Set to true when writing the TM_CORE logs to disk is too IO-intensive
    public boolean getCoreLogToMemory() {
        // With no override this tracks setGlobalLogToMemory, including changes made after the
        // instance was built.
        if (this.coreLogToMemoryIsOverridden) {
            return this.coreLogToMemory;
        }
        return this.globalLogToMemory;
    }

    public void setCoreLogToMemory(boolean value) {
        // Storing false still marks an override, which keeps TM_CORE in memory-off mode even if
        // the global flag is later set to true.
        this.coreLogToMemoryIsOverridden = true;
        this.coreLogToMemory = value;
    }

    //! When true, logs are written to stderr instead of generating log files (default: false)
    public boolean getCoreLogToStderr() {
        // With no override this tracks setGlobalLogToStderr at the time of each call.
        if (this.coreLogToStderrIsOverridden) {
            return this.coreLogToStderr;
        }
        return this.globalLogToStderr;
    }

    public void setCoreLogToStderr(boolean value) {
        // Marks the stderr override for either value; toCoreProtobuf then emits a separate TM_CORE
        // output entry carrying only this flag.
        this.coreLogToStderrIsOverridden = true;
        this.coreLogToStderr = value;
    }

    //! The log level for the NRP component
    public LogLevel getNRPLogLevel() {
        // The same fallback to the global level as getCoreLogLevel, applied to NRP.
        if (this.nrpLogLevelIsOverridden) {
            return this.nrpLogLevel;
        }
        return this.globalLogLevel;
    }

    /**
     * Marks the NRP level override, which adds one LOG_COMPONENT_NRP level entry to every later
     * toCoreProtobuf result.
     */
    public void setNRPLogLevel(LogLevel logLevel) {
        this.nrpLogLevelIsOverridden = true;
        this.nrpLogLevel = logLevel;
    }

    //! The name of the log file that will be used for NRP log data
    public String getNRPLogFileName() {
        // Returns the NRP name while overridden, otherwise the global file name current at the
        // time of the call.
        if (this.nrpLogFileNameIsOverridden) {
            return this.nrpLogFileName;
        }
        return this.globalLogFileName;
    }

    public void setNRPLogFileName(String logFileName) {
        // An empty name counts as an override here too and hides the global name.
        this.nrpLogFileNameIsOverridden = true;
        this.nrpLogFileName = logFileName;
    }

    //! Set to true when writing the NRP logs to disk is too IO-intensive
    public boolean getNRPLogToMemory() {
        // This no-argument form reads the flag; the boolean overload of the same name writes it.
        if (this.nrpLogToMemoryIsOverridden) {
            return this.nrpLogToMemory;
        }
        return this.globalLogToMemory;
    }

    /**
     * Despite its name this overload writes: it stores the value and marks the NRP memory
     * override, as the request constructor relies on.
     */
    public void getNRPLogToMemory(boolean value) {
        this.nrpLogToMemoryIsOverridden = true;
        this.nrpLogToMemory = value;
    }


    //! When true, logs are written to stderr instead of generating log files (default: false)
    public boolean getNRPLogToStderr() {
        // With no override this tracks the global stderr flag at the time of each call.
        if (this.nrpLogToStderrIsOverridden) {
            return this.nrpLogToStderr;
        }
        return this.globalLogToStderr;
    }

    /**
     * Marks the NRP stderr override for either value, true or false.
     */
    public void setNRPLogToStderr(boolean value) {
        this.nrpLogToStderrIsOverridden = true;
        this.nrpLogToStderr = value;
    }

    //! The log level for the MF component
    public LogLevel getMFLogLevel() {
        // The same fallback to the global level, applied to MEDIA_FLOW.
        if (this.mfLogLevelIsOverridden) {
            return this.mfLogLevel;
        }
        return this.globalLogLevel;
    }

    /**
     * Marks the MEDIA_FLOW level override; toCoreProtobuf sends it under LOG_COMPONENT_MEDIA_FLOW.
     */
    public void setMFLogLevel(LogLevel logLevel) {
        this.mfLogLevelIsOverridden = true;
        this.mfLogLevel = logLevel;
    }

    //! The name of the log file that will be used for MF log data
    public String getMFLogFileName() {
        if (this.mfLogFileNameIsOverridden) {
            return this.mfLogFileName;
        }
        return this.globalLogFileName;
    }

    /**
     * An empty name still marks the override and hides the global name.
     */
    public void setMFLogFileName(String logFileName) {
        this.mfLogFileNameIsOverridden = true;
        this.mfLogFileName = logFileName;
    }

    //! Set to true when writing the MF logs to disk is too IO-intensive
    public boolean getMFLogToMemory() {
        if (this.mfLogToMemoryIsOverridden) {
            return this.mfLogToMemory;
        }
        return this.globalLogToMemory;
    }

    /**
     * Storing false still marks an override, pinning this flag against later global changes.
     */
    public void setMFLogToMemory(boolean value) {
        this.mfLogToMemoryIsOverridden = true;
        this.mfLogToMemory = value;
    }

    //! When true, logs are written to stderr instead of generating log files (default: false)
    public boolean getMFLogToStderr() {
        if (this.mfLogToStderrIsOverridden) {
            return this.mfLogToStderr;
        }
        return this.globalLogToStderr;
    }

    /**
     * Marks the MEDIA_FLOW stderr override for either value.
     */
    public void setMFLogToStderr(boolean value) {
        this.mfLogToStderrIsOverridden = true;
        this.mfLogToStderr = value;
    }

    //! The log level for the SDK component
    public LogLevel getSDKLogLevel() {
        // The same fallback to the global level, applied to SDK.
        if (this.sdkLogLevelIsOverridden) {
            return this.sdkLogLevel;
        }
        return this.globalLogLevel;
    }

    /**
     * Marks the SDK level override; toCoreProtobuf sends it under LOG_COMPONENT_SDK.
     */
    public void setSDKLogLevel(LogLevel logLevel) {
        this.sdkLogLevelIsOverridden = true;
        this.sdkLogLevel = logLevel;
    }

    //! The name of the log file that will be used for SDK log data
    public String getSDKLogFileName() {
        if (this.sdkLogFileNameIsOverridden) {
            return this.sdkLogFileName;
        }
        return this.globalLogFileName;
    }

    /**
     * An empty name still marks the override and hides the global name.
     */
    public void setSDKLogFileName(String logFileName) {
        this.sdkLogFileNameIsOverridden = true;
        this.sdkLogFileName = logFileName;
    }

    //! Set to true when writing the SDK component logs to disk is too IO-intensive
    public boolean getSDKLogToMemory() {
        if (this.sdkLogToMemoryIsOverridden) {
            return this.sdkLogToMemory;
        }
        return this.globalLogToMemory;
    }

    /**
     * Storing false still marks an override, pinning this flag against later global changes.
     */
    public void setSDKLogToMemory(boolean value) {
        this.sdkLogToMemoryIsOverridden = true;
        this.sdkLogToMemory = value;
    }

    //! When true, logs are written to stderr instead of generating log files (default: false)
    public boolean getSDKLogToStderr() {
        if (this.sdkLogToStderrIsOverridden) {
            return this.sdkLogToStderr;
        }
        return this.globalLogToStderr;
    }

    /**
     * Marks the SDK stderr override for either value.
     */
    public void setSDKLogToStderr(boolean value) {
        this.sdkLogToStderrIsOverridden = true;
        this.sdkLogToStderr = value;
    }

    //! The log level for the Sigma audio component
    public LogLevel getSigmaAudioLogLevel() {
        // The same fallback to the global level; getDefaultLoggingConfiguration is the one shown
        // caller that overrides this component.
        if (this.sigmaAudioLogLevelIsOverridden) {
            return this.sigmaAudioLogLevel;
        }
        return this.globalLogLevel;
    }

    /**
     * Marks the Sigma audio level override; toCoreProtobuf sends it under
     * LOG_COMPONENT_SIGMA_AUDIO.
     */
    public void setSigmaAudioLogLevel(LogLevel logLevel) {
        this.sigmaAudioLogLevelIsOverridden = true;
        this.sigmaAudioLogLevel = logLevel;
    }

    //! The name of the log file that will be used for Sigma Audio log data
    public String getSigmaAudioLogFileName() {
        if (this.sigmaAudioLogFileNameIsOverridden) {
            return this.sigmaAudioLogFileName;
        }
        return this.globalLogFileName;
    }

    /**
     * An empty name still marks the override and hides the global name.
     */
    public void setSigmaAudioLogFileName(String logFileName) {
        this.sigmaAudioLogFileNameIsOverridden = true;
        this.sigmaAudioLogFileName = logFileName;
    }

    //! Set to true when writing the Sigma Audio component logs to disk is too IO-intensive
    public boolean getSigmaAudioLogToMemory() {
        if (this.sigmaAudioLogToMemoryIsOverridden) {
            return this.sigmaAudioLogToMemory;
        }
        return this.globalLogToMemory;
    }

    /**
     * Storing false still marks an override, pinning this flag against later global changes.
     */
    public void setSigmaAudioLogToMemory(boolean value) {
        this.sigmaAudioLogToMemoryIsOverridden = true;
        this.sigmaAudioLogToMemory = value;
    }

    //! When true, logs are written to stderr instead of generating log files (default: false)
    public boolean getSigmaAudioLogToStderr() {
        if (this.sigmaAudioLogToStderrIsOverridden) {
            return this.sigmaAudioLogToStderr;
        }
        return this.globalLogToStderr;
    }

    /**
     * Marks the Sigma audio stderr override for either value.
     */
    public void setSigmaAudioLogToStderr(boolean value) {
        this.sigmaAudioLogToStderrIsOverridden = true;
        this.sigmaAudioLogToStderr = value;
    }

    /**
     * Builds a fresh request on each call and leaves this instance unchanged. The global fields
     * are always written, and component entries are added in the fixed order TM_CORE, NRP,
     * MEDIA_FLOW, SDK, SIGMA_AUDIO, each as level, then file name, then memory, then stderr.
     */
    public Core.InitializeLoggingRequest toCoreProtobuf() {
        Core.InitializeLoggingRequest.Builder builder = Core.InitializeLoggingRequest.newBuilder();
        builder.setGlobalLogFolder(getGlobalLogFolder());
        builder.setGlobalLogFileName(getGlobalLogFileName());
        // The global level is converted with getAsCoreLogLevel, so a null global level makes this
        // line throw.
        builder.setGlobalLogVerbosity(getGlobalLogLevel().getAsCoreLogLevel());
        builder.setGlobalLogToMemory(getGlobalLogToMemory());
        builder.setGlobalLogToStderr(getGlobalLogToStderr());
        builder.setLogNetwork(getLogNetwork());
        builder.setInteractionRecorderFileName(getInteractionRecorderFileName());
        // Only set flags produce entries, and an entry is built even when the value matches the
        // global one. Because the flag is true here, getCoreLogLevel() returns the component
        // value, not the global one.
        if (coreLogLevelIsOverridden) {
            Core.ComponentSpecificLoggingLevel.Builder specificLogLevelBuilder = Core.ComponentSpecificLoggingLevel.newBuilder();
            specificLogLevelBuilder.setComponent(Core.LogComponent.LOG_COMPONENT_TM_CORE);
            specificLogLevelBuilder.setLogVerbosity(getCoreLogLevel().getAsCoreLogLevel());
            builder.addOverrideLogLevelConfiguration(specificLogLevelBuilder.build());
        }
        // Each output override becomes a separate ComponentSpecificLoggingOutput entry with just
        // one field set. Example: a TM_CORE file-name override plus a stderr override yields two
        // TM_CORE output entries, one carrying only the name and one carrying only the stderr
        // flag.
        if (coreLogFileNameIsOverridden) {
            Core.ComponentSpecificLoggingOutput.Builder specificLoggingOutputBuilder = Core.ComponentSpecificLoggingOutput.newBuilder();
            specificLoggingOutputBuilder.setComponent(Core.LogComponent.LOG_COMPONENT_TM_CORE);
            specificLoggingOutputBuilder.setLogFileName(getCoreLogFileName());
            builder.addOverrideLoggingOutputConfiguration(specificLoggingOutputBuilder.build());
        }
        // An override stored as false is sent with logToMemory false. Read back by the request
        // constructor, that entry is skipped, so the rebuilt config falls back to the global
        // memory flag instead.
        if (coreLogToMemoryIsOverridden) {
            Core.ComponentSpecificLoggingOutput.Builder specificLoggingOutputBuilder = Core.ComponentSpecificLoggingOutput.newBuilder();
            specificLoggingOutputBuilder.setComponent(Core.LogComponent.LOG_COMPONENT_TM_CORE);
            specificLoggingOutputBuilder.setLogToMemory(getCoreLogToMemory());
            builder.addOverrideLoggingOutputConfiguration(specificLoggingOutputBuilder.build());
        }
        if (coreLogToStderrIsOverridden) {
            Core.ComponentSpecificLoggingOutput.Builder specificLoggingOutputBuilder = Core.ComponentSpecificLoggingOutput.newBuilder();
            specificLoggingOutputBuilder.setComponent(Core.LogComponent.LOG_COMPONENT_TM_CORE);
            specificLoggingOutputBuilder.setLogToStderr(getCoreLogToStderr());
            builder.addOverrideLoggingOutputConfiguration(specificLoggingOutputBuilder.build());
        }
        // NRP entries follow the TM_CORE pattern, with the same one-field-per-entry layout.
        if (nrpLogLevelIsOverridden) {
            Core.ComponentSpecificLoggingLevel.Builder specificLogLevelBuilder = Core.ComponentSpecificLoggingLevel.newBuilder();
            specificLogLevelBuilder.setComponent(Core.LogComponent.LOG_COMPONENT_NRP);
            specificLogLevelBuilder.setLogVerbosity(getNRPLogLevel().getAsCoreLogLevel());
            builder.addOverrideLogLevelConfiguration(specificLogLevelBuilder.build());
        }
        if (nrpLogFileNameIsOverridden) {
            Core.ComponentSpecificLoggingOutput.Builder specificLoggingOutputBuilder = Core.ComponentSpecificLoggingOutput.newBuilder();
            specificLoggingOutputBuilder.setComponent(Core.LogComponent.LOG_COMPONENT_NRP);
            specificLoggingOutputBuilder.setLogFileName(getNRPLogFileName());
            builder.addOverrideLoggingOutputConfiguration(specificLoggingOutputBuilder.build());
        }
        if (nrpLogToMemoryIsOverridden) {
            Core.ComponentSpecificLoggingOutput.Builder specificLoggingOutputBuilder = Core.ComponentSpecificLoggingOutput.newBuilder();
            specificLoggingOutputBuilder.setComponent(Core.LogComponent.LOG_COMPONENT_NRP);
            specificLoggingOutputBuilder.setLogToMemory(getNRPLogToMemory());
            builder.addOverrideLoggingOutputConfiguration(specificLoggingOutputBuilder.build());
        }
        if (nrpLogToStderrIsOverridden) {
            Core.ComponentSpecificLoggingOutput.Builder specificLoggingOutputBuilder = Core.ComponentSpecificLoggingOutput.newBuilder();
            specificLoggingOutputBuilder.setComponent(Core.LogComponent.LOG_COMPONENT_NRP);
            specificLoggingOutputBuilder.setLogToStderr(getNRPLogToStderr());
            builder.addOverrideLoggingOutputConfiguration(specificLoggingOutputBuilder.build());
        }
        // MEDIA_FLOW entries follow the TM_CORE pattern.
        if (mfLogLevelIsOverridden) {
            Core.ComponentSpecificLoggingLevel.Builder specificLogLevelBuilder = Core.ComponentSpecificLoggingLevel.newBuilder();
            specificLogLevelBuilder.setComponent(Core.LogComponent.LOG_COMPONENT_MEDIA_FLOW);
            specificLogLevelBuilder.setLogVerbosity(getMFLogLevel().getAsCoreLogLevel());
            builder.addOverrideLogLevelConfiguration(specificLogLevelBuilder.build());
        }
        if (mfLogFileNameIsOverridden) {
            Core.ComponentSpecificLoggingOutput.Builder specificLoggingOutputBuilder = Core.ComponentSpecificLoggingOutput.newBuilder();
            specificLoggingOutputBuilder.setComponent(Core.LogComponent.LOG_COMPONENT_MEDIA_FLOW);
            specificLoggingOutputBuilder.setLogFileName(getMFLogFileName());
            builder.addOverrideLoggingOutputConfiguration(specificLoggingOutputBuilder.build());
        }
        if (mfLogToMemoryIsOverridden) {
            Core.ComponentSpecificLoggingOutput.Builder specificLoggingOutputBuilder = Core.ComponentSpecificLoggingOutput.newBuilder();
            specificLoggingOutputBuilder.setComponent(Core.LogComponent.LOG_COMPONENT_MEDIA_FLOW);
            specificLoggingOutputBuilder.setLogToMemory(getMFLogToMemory());
            builder.addOverrideLoggingOutputConfiguration(specificLoggingOutputBuilder.build());
        }
        if (mfLogToStderrIsOverridden) {
            Core.ComponentSpecificLoggingOutput.Builder specificLoggingOutputBuilder = Core.ComponentSpecificLoggingOutput.newBuilder();
            specificLoggingOutputBuilder.setComponent(Core.LogComponent.LOG_COMPONENT_MEDIA_FLOW);
            specificLoggingOutputBuilder.setLogToStderr(getMFLogToStderr());
            builder.addOverrideLoggingOutputConfiguration(specificLoggingOutputBuilder.build());
        }
        // SDK entries follow the TM_CORE pattern.
        if (sdkLogLevelIsOverridden) {
            Core.ComponentSpecificLoggingLevel.Builder specificLogLevelBuilder = Core.ComponentSpecificLoggingLevel.newBuilder();
            specificLogLevelBuilder.setComponent(Core.LogComponent.LOG_COMPONENT_SDK);
            specificLogLevelBuilder.setLogVerbosity(getSDKLogLevel().getAsCoreLogLevel());
            builder.addOverrideLogLevelConfiguration(specificLogLevelBuilder.build());
        }
        if (sdkLogFileNameIsOverridden) {
            Core.ComponentSpecificLoggingOutput.Builder specificLoggingOutputBuilder = Core.ComponentSpecificLoggingOutput.newBuilder();
            specificLoggingOutputBuilder.setComponent(Core.LogComponent.LOG_COMPONENT_SDK);
            specificLoggingOutputBuilder.setLogFileName(getSDKLogFileName());
            builder.addOverrideLoggingOutputConfiguration(specificLoggingOutputBuilder.build());
        }
        if (sdkLogToMemoryIsOverridden) {
            Core.ComponentSpecificLoggingOutput.Builder specificLoggingOutputBuilder = Core.ComponentSpecificLoggingOutput.newBuilder();
            specificLoggingOutputBuilder.setComponent(Core.LogComponent.LOG_COMPONENT_SDK);
            specificLoggingOutputBuilder.setLogToMemory(getSDKLogToMemory());
            builder.addOverrideLoggingOutputConfiguration(specificLoggingOutputBuilder.build());
        }
        if (sdkLogToStderrIsOverridden) {
            Core.ComponentSpecificLoggingOutput.Builder specificLoggingOutputBuilder = Core.ComponentSpecificLoggingOutput.newBuilder();
            specificLoggingOutputBuilder.setComponent(Core.LogComponent.LOG_COMPONENT_SDK);
            specificLoggingOutputBuilder.setLogToStderr(getSDKLogToStderr());
            builder.addOverrideLoggingOutputConfiguration(specificLoggingOutputBuilder.build());
        }
        // SIGMA_AUDIO entries come last and follow the TM_CORE pattern; the default configuration
        // produces exactly one here, a level entry.
        if (sigmaAudioLogLevelIsOverridden) {
            Core.ComponentSpecificLoggingLevel.Builder specificLogLevelBuilder = Core.ComponentSpecificLoggingLevel.newBuilder();
            specificLogLevelBuilder.setComponent(Core.LogComponent.LOG_COMPONENT_SIGMA_AUDIO);
            specificLogLevelBuilder.setLogVerbosity(getSigmaAudioLogLevel().getAsCoreLogLevel());
            builder.addOverrideLogLevelConfiguration(specificLogLevelBuilder.build());
        }
        if (sigmaAudioLogFileNameIsOverridden) {
            Core.ComponentSpecificLoggingOutput.Builder specificLoggingOutputBuilder = Core.ComponentSpecificLoggingOutput.newBuilder();
            specificLoggingOutputBuilder.setComponent(Core.LogComponent.LOG_COMPONENT_SIGMA_AUDIO);
            specificLoggingOutputBuilder.setLogFileName(getSigmaAudioLogFileName());
            builder.addOverrideLoggingOutputConfiguration(specificLoggingOutputBuilder.build());
        }
        if (sigmaAudioLogToMemoryIsOverridden) {
            Core.ComponentSpecificLoggingOutput.Builder specificLoggingOutputBuilder = Core.ComponentSpecificLoggingOutput.newBuilder();
            specificLoggingOutputBuilder.setComponent(Core.LogComponent.LOG_COMPONENT_SIGMA_AUDIO);
            specificLoggingOutputBuilder.setLogToMemory(getSigmaAudioLogToMemory());
            builder.addOverrideLoggingOutputConfiguration(specificLoggingOutputBuilder.build());
        }
        if (sigmaAudioLogToStderrIsOverridden) {
            Core.ComponentSpecificLoggingOutput.Builder specificLoggingOutputBuilder = Core.ComponentSpecificLoggingOutput.newBuilder();
            specificLoggingOutputBuilder.setComponent(Core.LogComponent.LOG_COMPONENT_SIGMA_AUDIO);
            specificLoggingOutputBuilder.setLogToStderr(getSigmaAudioLogToStderr());
            builder.addOverrideLoggingOutputConfiguration(specificLoggingOutputBuilder.build());
        }
        // Both override lists keep the insertion order above; the request constructor applies them
        // in that order, so a later entry for the same component overwrites an earlier one.
        return builder.build();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("");
        // Reads raw fields rather than the getters, so the first line shows the globals and each
        // following tab-indented line shows one overridden component value. A null global level
        // makes this line throw.
        sb.append(String.format("GlobalLogLevel: %s, GlobalLogFolder: %s, GlobalFileName: %s, GlobalLogToStderr: %s, GlobalLogToMemory: %s, LogNetwork: %s, InteractionRecorderFileName: %s\n",
                this.globalLogLevel.toString(), this.globalLogFolder, this.globalLogFileName, this.globalLogToStderr, this.globalLogToMemory, this.logNetwork, this.interactionRecorderFileName));
        // Only overridden values are listed, and here stderr comes before memory, the reverse of
        // toCoreProtobuf. Example: with only setCoreLogToStderr(true) called, the output is the
        // global line followed by one "coreLogToStderr: true" line.
        if (this.coreLogLevelIsOverridden) {
            sb.append(String.format("\tcoreLogLevel: %s\n", this.coreLogLevel.toString()));
        }
        if (this.coreLogFileNameIsOverridden) {
            sb.append(String.format("\tcoreLogFileName: %s\n", this.coreLogFileName));
        }
        if (this.coreLogToStderrIsOverridden) {
            sb.append(String.format("\tcoreLogToStderr: %s\n", this.coreLogToStderr));
        }
        if (this.coreLogToMemoryIsOverridden) {
            sb.append(String.format("\tcoreLogToMemory: %s\n", this.coreLogToMemory));
        }

        // NRP lines use the same rule as TM_CORE: one line per set override flag.
        if (this.nrpLogLevelIsOverridden) {
            sb.append(String.format("\tnrpLogLevel: %s\n", this.nrpLogLevel.toString()));
        }
        if (this.nrpLogFileNameIsOverridden) {
            sb.append(String.format("\tnrpLogFileName: %s\n", this.nrpLogFileName));
        }
        if (this.nrpLogToStderrIsOverridden) {
            sb.append(String.format("\tnrpLogToStderr: %s\n", this.nrpLogToStderr));
        }
        if (this.nrpLogToMemoryIsOverridden) {
            sb.append(String.format("\tnrpLogToMemory: %s\n", this.nrpLogToMemory));
        }

        // MEDIA_FLOW lines, listed under the mf prefix.
        if (this.mfLogLevelIsOverridden) {
            sb.append(String.format("\tmfLogLevel: %s\n", this.mfLogLevel.toString()));
        }
        if (this.mfLogFileNameIsOverridden) {
            sb.append(String.format("\tmfLogFileName: %s\n", this.mfLogFileName));
        }
        if (this.mfLogToStderrIsOverridden) {
            sb.append(String.format("\tmfLogToStderr: %s\n", this.mfLogToStderr));
        }
        if (this.mfLogToMemoryIsOverridden) {
            sb.append(String.format("\tmfLogToMemory: %s\n", this.mfLogToMemory));
        }

        // SDK lines use the same rule as TM_CORE.
        if (this.sdkLogLevelIsOverridden) {
            sb.append(String.format("\tsdkLogLevel: %s\n", this.sdkLogLevel.toString()));
        }
        if (this.sdkLogFileNameIsOverridden) {
            sb.append(String.format("\tsdkLogFileName: %s\n", this.sdkLogFileName));
        }
        if (this.sdkLogToStderrIsOverridden) {
            sb.append(String.format("\tsdkLogToStderr: %s\n", this.sdkLogToStderr));
        }
        if (this.sdkLogToMemoryIsOverridden) {
            sb.append(String.format("\tsdkLogToMemory: %s\n", this.sdkLogToMemory));
        }

        // Sigma audio lines come last; the default configuration shows one, sigmaAudioLogLevel.
        if (this.sigmaAudioLogLevelIsOverridden) {
            sb.append(String.format("\tsigmaAudioLogLevel: %s\n", this.sigmaAudioLogLevel.toString()));
        }
        if (this.sigmaAudioLogFileNameIsOverridden) {
            sb.append(String.format("\tsigmaAudioLogFileName: %s\n", this.sigmaAudioLogFileName));
        }
        if (this.sigmaAudioLogToStderrIsOverridden) {
            sb.append(String.format("\tsigmaAudioLogToStderr: %s\n", this.sigmaAudioLogToStderr));
        }
        if (this.sigmaAudioLogToMemoryIsOverridden) {
            sb.append(String.format("\tsigmaAudioLogToMemory: %s\n", this.sigmaAudioLogToMemory));
        }

        // The result ends with a newline, since every appended line carries its own.
        return sb.toString();
    }


    /**
     * Static and independent of any instance. It maps a level onto a scale where larger means more
     * verbose: DEBUG 2, INFO 1, WARN 0 and ERROR -1, so a message passes a threshold when its
     * number is at or below it. A null argument throws NullPointerException, since Java evaluates
     * a switch on a null enum that way.
     */
    public static int getAsEfficientLogLevel(LogLevel logLevel) {
        // Maps a LogLevel to a numeric verbosity, higher meaning more verbose.
        switch (logLevel) {
            case DEBUG:
                return 2;
            case INFO:
                return 1;
            case WARN:
                return 0;
            case ERROR:
                return -1;
            // Any LogLevel constant other than the four listed maps to -2, below ERROR.
            default:
                return -2;
        }
    }
}
