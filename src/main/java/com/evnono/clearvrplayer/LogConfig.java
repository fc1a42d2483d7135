package com.evnono.clearvrplayer;

import android.app.Activity;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrcorewrapper.PersistentDataStore;
import com.evnono.clearvrenums.LogLevel;

/**
 * CLEARVR INTERNAL ONLY.
 * <p>
 * Holds the configuration for the logger.
 * <p>
 */
public class LogConfig {
  /**
   * File names used by getDebugConfig. They are joined with the folder from PersistentDataStore,
   * so they must stay plain names without a path separator.
   */
  private final static String CLEARVR_LOG_GLOBAL_FILE_NAME = "clearvr.tmlog";
  private final static String CLEARVR_LOG_RECORDER_FILE_NAME = "recorder.tmerp";

  /**
   * Global defaults, applied to every component that has no override. A new LogConfig logs WARN
   * and above, with an empty folder and file name, and no memory or console output.
   */
  private LogLevel logLevel = LogLevel.WARN;
  private String folder = "";
  private String fileName = "";
  private String interactionRecorderFileName = "";
  private boolean logToMemory = false;
  private boolean logToConsole = false;
  private boolean verboseNetworkLogging = false;

  /**
   * Per-component overrides. Null means "not set", and toCoreProtobuf then leaves that component
   * on the global value. That is why the flags are boxed Boolean rather than boolean: a tri-state
   * of unset, true and false.
   */
  private LogLevel nrpLogLevel;
  private String nrpLogFileName;
  private LogLevel mfLogLevel;
  private String mfLogFileName;
  private LogLevel coreLogLevel;
  private String coreLogFileName;
  private LogLevel sdkLogLevel;
  private String sdkLogFileName;
  private LogLevel sigmaAudioLogLevel;
  private String sigmaAudioLogFileName;
  private LogLevel userLogLevel;
  private String userLogFileName;
  private Boolean nrpLogToMemory;
  private Boolean mfLogToMemory;
  private Boolean coreLogToMemory;
  private Boolean sdkLogToMemory;
  private Boolean sigmaAudioLogToMemory;
  private Boolean userLogToMemory;
  private Boolean nrpLogToStderr;
  private Boolean mfLogToStderr;
  private Boolean coreLogToStderr;
  private Boolean sdkLogToStderr;
  private Boolean sigmaAudioLogToStderr;
  private Boolean userLogToStderr;

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Creates a LogConfig with the default global settings and no component-specific overrides.
   * <p>
   */
  public LogConfig() {}

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Maps a log level to a compact integer: DEBUG is 2, INFO is 1, WARN is 0, ERROR is -1 and anything else is -2.
   * <p>
   *
   * @param level
   * @return the compact integer for the given log level
   */
  public static int getAsEfficientLogLevel(LogLevel level) {
    // Higher numbers mean more verbose, so level checks can be plain integer comparisons. For
    // example, INFO (1) >= WARN (0) means an INFO setting also lets warnings through. A null level
    // throws NullPointerException here, because switching on a null enum does.
    switch(level) {
      case DEBUG: return 2;
      case INFO: return 1;
      case WARN: return 0;
      case ERROR: return -1;
      default: return -2;
    }
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Creates a default log configuration that will log everything at the DEBUG level. It will log to a file in the
   * app's data directory.
   * <p>
   *
   * @param $activity This is used to obtain the correct data folder
   * @return A LogConfig set up for debugging
   */
  public static LogConfig getDebugConfig(Activity $activity) {
    // The global level is DEBUG, but line 99 overrides SigmaAudio to INFO, so that component stays
    // less verbose than the rest.
    LogConfig config = new LogConfig();
    config.setLogLevel(LogLevel.DEBUG);
    config.setFileName(CLEARVR_LOG_GLOBAL_FILE_NAME);
    // The folder is the app's persistent data path, so the log file lands next to other
    // PersistentDataStore files.
    config.setFolder(PersistentDataStore.getFileFullPath($activity));
    config.setLogToMemory(false);
    config.setLogToConsole(false);
    config.setVerboseNetworkLogging(false);
    // The interaction recorder writes its own file in the same folder as the global log.
    config.setInteractionRecorderFileName(CLEARVR_LOG_RECORDER_FILE_NAME);
    config.setSigmaAudioLogLevel(LogLevel.INFO);
    return config;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Returns the folder where we expect the player to store it's log files.
   * <p>
   *
   * @param $activity
   * @return The data folder of the app
   */
  public static String getDefaultLogFolder(Activity $activity) {
    return PersistentDataStore.getFileFullPath($activity);
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Creates a configuration that only logs errors and turns off stderr output for every component.
   * <p>
   *
   * @return LogConfig that can be passed to the constructor of the player
   */
  public static LogConfig getDisabledConfig() {
    // The global console flag already defaults to false. The per-component stderr overrides below
    // turn stderr off even for components whose own default differs from the global setting.
    LogConfig config = new LogConfig();
    // Every level is forced to ERROR explicitly rather than left null, so no component keeps a
    // more verbose default.
    config.setLogLevel(LogLevel.ERROR);
    config.setCoreLogLevel(LogLevel.ERROR);
    config.setCoreLogToStderr(false);
    config.setNrpLogLevel(LogLevel.ERROR);
    config.setNrpLogToStderr(false);
    config.setMfLogLevel(LogLevel.ERROR);
    config.setMfLogToStderr(false);
    config.setSdkLogLevel(LogLevel.ERROR);
    config.setSdkLogToStderr(false);
    config.setSigmaAudioLogLevel(LogLevel.ERROR);
    config.setSigmaAudioLogToStderr(false);
    config.setUserLogLevel(LogLevel.ERROR);
    config.setUserLogToStderr(false);
    return config;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Creates a configuration that logs warnings to the console only, without any component-specific overrides.
   * <p>
   *
   * @return LogConfig that can be passed to the constructor of the player
   * @see LogLevel#WARN
   */
  public static LogConfig getWarningConfig() {
    // File, folder and recorder names are set to empty explicitly, so this config writes nothing
    // to disk and logs only to the console.
    LogConfig config = new LogConfig();
    config.setLogLevel(LogLevel.WARN);
    config.setFileName("");
    config.setFolder("");
    config.setInteractionRecorderFileName("");
    config.setLogToMemory(false);
    config.setLogToConsole(true);
    config.setVerboseNetworkLogging(false);
    return config;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Returns this player's log file name.
   * <p>
   *
   * @return The source log file name.
   */
  public String getCoreLogFileName() {
    return coreLogFileName;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Returns this player's log level.
   * <p>
   *
   * @return The source log level. Null if this item was never set.
   */
  public LogLevel getCoreLogLevel() {
    return coreLogLevel;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * If true, logs are kept in memory and can be retrieved by the player.
   * <p>
   *
   * @return if true, logs are kept in memory and can be retrieved by the player.
   * @see LogConfig
   */
  public Boolean getCoreLogToMemory() {
    return coreLogToMemory;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * If true, logs are sent to stderr (standard Android console logs, visible via ADB and logcat or in the Android Studio log window).
   * <p>
   *
   * @return if true, logs are sent to stderr.
   * @see LogConfig
   */
  public Boolean getCoreLogToStderr() {
    return coreLogToStderr;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Returns this object's log file name.
   * <p>
   *
   * @return The source log file name.
   * @see LogConfig#setFileName(String)
   */
  public String getFileName() {
    return fileName;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Returns this object's log folder path.
   * <p>
   *
   * @return The source log folder path.
   * @see LogConfig#setFolder(String)
   */
  public String getFolder() {
    return folder;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Returns the ERP file name.
   * <p>
   *
   * @return The ERP file name.
   * @see LogConfig#setInteractionRecorderFileName(String)
   */
  public String getInteractionRecorderFileName() {
    return interactionRecorderFileName;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Returns the global log level.
   * <p>
   *
   * @return The global log level.
   * @see LogConfig#setLogLevel(LogLevel)
   */
  public LogLevel getLogLevel() {
    return logLevel;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * If true, the global logs will be sent to the console.
   * <p>
   *
   * @return The global console log switch status.
   * @see LogConfig#setLogToConsole(boolean)
   */
  public boolean getLogToConsole() {
    return logToConsole;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * If true, the global logs can be fetched from memory via specific API calls.
   * <p>
   *
   * @return The global memory log switch status.
   * @see LogConfig#setLogToMemory(boolean)
   */
  public boolean getLogToMemory() {
    return logToMemory;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Returns this MediaFlow log file name.
   * <p>
   *
   * @return The MediaFlow log file name.
   * @see LogConfig#setMfLogFileName(String)
   */
  public String getMfLogFileName() {
    return mfLogFileName;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Returns this MediaFlow log level.
   * <p>
   *
   * @return The MediaFlow log level. Null if this item was never set.
   * @see LogConfig#setMfLogLevel(LogLevel)
   */
  public LogLevel getMfLogLevel() {
    return mfLogLevel;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * If true, MediaFlow logs can be fetched from memory via specific API calls.
   * <p>
   *
   * @return The MediaFlow memory log switch status.
   * @see LogConfig#setMfLogToMemory(Boolean)
   */
  public Boolean getMfLogToMemory() {
    return mfLogToMemory;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * If true, MediaFlow logs will be sent to the console.
   * <p>
   *
   * @return The MediaFlow console log switch status.
   * @see LogConfig#setMfLogToStderr(Boolean)
   */
  public Boolean getMfLogToStderr() {
    return mfLogToStderr;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Returns this NRP log file name.
   * <p>
   *
   * @return The NRP log file name.
   * @see LogConfig#setNrpLogFileName(String)
   */
  public String getNrpLogFileName() {
    return nrpLogFileName;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Returns this NRP log level.
   * <p>
   *
   * @return The NRP log level. Null if this item was never set.
   * @see LogConfig#setNrpLogLevel(LogLevel)
   */
  public LogLevel getNrpLogLevel() {
    return nrpLogLevel;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * If true, NRP logs can be fetched from memory via specific API calls.
   * <p>
   *
   * @return The NRP memory log switch status.
   * @see LogConfig#setNrpLogToMemory(Boolean)
   */
  public Boolean getNrpLogToMemory() {
    return nrpLogToMemory;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * If true, NRP logs will be sent to the console.
   * <p>
   *
   * @return The NRP console log switch status.
   * @see LogConfig#setNrpLogToStderr(Boolean)
   */
  public Boolean getNrpLogToStderr() {
    return nrpLogToStderr;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Returns this SDK log file name.
   * <p>
   *
   * @return The SDK log file name.
   * @see LogConfig#setSdkLogFileName(String)
   */
  public String getSdkLogFileName() {
    return sdkLogFileName;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Returns this SDK log level.
   * <p>
   *
   * @return The SDK log level. Null if this item was never set.
   * @see LogConfig#setSdkLogLevel(LogLevel)
   */
  public LogLevel getSdkLogLevel() {
    return sdkLogLevel;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * If true, SDK logs can be fetched from memory via specific API calls.
   * <p>
   *
   * @return The SDK memory log switch status.
   * @see LogConfig#setSdkLogToMemory(Boolean)
   */
  public Boolean getSdkLogToMemory() {
    return sdkLogToMemory;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * If true, SDK logs will be sent to the console.
   * <p>
   *
   * @return The SDK console log switch status.
   * @see LogConfig#setSdkLogToStderr(Boolean)
   */
  public Boolean getSdkLogToStderr() {
    return sdkLogToStderr;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Returns this SigmaAudio log file name.
   * <p>
   *
   * @return The SigmaAudio log file name.
   * @see LogConfig#setSigmaAudioLogFileName(String)
   */
  public String getSigmaAudioLogFileName() {
    return sigmaAudioLogFileName;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Returns this SigmaAudio log level.
   * <p>
   *
   * @return The SigmaAudio log level. Null if this item was never set.
   * @see LogConfig#setSigmaAudioLogLevel(LogLevel)
   */
  public LogLevel getSigmaAudioLogLevel() {
    return sigmaAudioLogLevel;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * If true, SigmaAudio logs can be fetched from memory via specific API calls.
   * <p>
   *
   * @return The SigmaAudio memory log switch status.
   * @see LogConfig#setSigmaAudioLogToMemory(Boolean)
   */
  public Boolean getSigmaAudioLogToMemory() {
    return sigmaAudioLogToMemory;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * If true, SigmaAudio logs will be sent to the console.
   * <p>
   *
   * @return The SigmaAudio console log switch status.
   * @see LogConfig#setSigmaAudioLogToStderr(Boolean)
   */
  public Boolean getSigmaAudioLogToStderr() {
    return sigmaAudioLogToStderr;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Returns this User log file name.
   * <p>
   *
   * @return The User log file name.
   * @see LogConfig#setUserLogFileName(String)
   */
  public String getUserLogFileName() {
    return userLogFileName;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Returns this User log level.
   * <p>
   *
   * @return The User log level. Null if this item was never set.
   * @see LogConfig#setUserLogLevel(LogLevel)
   */
  public LogLevel getUserLogLevel() {
    return userLogLevel;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * If true, User logs can be fetched from memory via specific API calls.
   * <p>
   *
   * @return The User memory log switch status.
   * @see LogConfig#setUserLogToMemory(Boolean)
   */
  public Boolean getUserLogToMemory() {
    return userLogToMemory;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * If true, User logs will be sent to the console.
   * <p>
   *
   * @return The User console log switch status.
   * @see LogConfig#setUserLogToStderr(Boolean)
   */
  public Boolean getUserLogToStderr() {
    return userLogToStderr;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Returns the verbose network logging.
   * <p>
   *
   * @return The verbose network logging setting
   * @see LogConfig#setVerboseNetworkLogging(boolean)
   */
  public boolean getVerboseNetworkLogging() {
    return verboseNetworkLogging;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets the destination log file name.
   * <p>
   *
   * @param $coreLogFileName The desired destination log file name.
   */
  public void setCoreLogFileName(String $coreLogFileName) {
    coreLogFileName =  $coreLogFileName;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets the desired log level of the Core component.
   * <p>
   * This configuration option controls the verbosity of the actual log file.
   * Note that this value overrides any value that you set for this log level globally in the global log level setting/config/
   * <p>
   *
   * @param $coreLogLevel The desired source log level.
   */
  public void setCoreLogLevel(LogLevel $coreLogLevel) {
    coreLogLevel =  $coreLogLevel;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets whether logs should be kept in memory and can be retrieved by the player.
   * <p>
   *
   * @param $coreLogToMemory The desired value for this option.
   * @see LogConfig
   */
  public void setCoreLogToMemory(Boolean $coreLogToMemory) {
    coreLogToMemory =  $coreLogToMemory;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets whether logs should be sent to stderr.
   * <p>
   *
   * @param $coreLogToStderr The desired value for this option.
   * @see LogConfig
   */
  public void setCoreLogToStderr(Boolean $coreLogToStderr) {
    coreLogToStderr =  $coreLogToStderr;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets the destination log file name.
   * <p>
   *
   * @param $fileName The desired destination log file name.
   */
  public void setFileName(String $fileName) {
    fileName =  $fileName;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets the destination log folder path.
   * <p>
   *
   * @param $folder The desired destination log folder path.
   */
  public void setFolder(String $folder) {
    folder = $folder;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets the ERP file name.
   * <p>
   *
   * @param $interactionRecorderFileName The desired ERP file name.
   * @see LogConfig
   */
  public void setInteractionRecorderFileName(String $interactionRecorderFileName) {
    interactionRecorderFileName = $interactionRecorderFileName;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets the log verbosity of the player. This value is used for all components of the player.
   * <p>
   * To set the log level for specific components, you can call the following setters:
   * <li><code>LogConfig.setCoreLogLevel(LogLevel)</code></li>
   * <li><code>LogConfig.setNrpLogLevel(LogLevel)</code></li>
   * <li><code>LogConfig.setSdkLogLevel(LogLevel)</code></li>
   * <li><code>LogConfig.setMfLogLevel(LogLevel)</code></li>
   * <li><code>LogConfig.setSigmaAudioLogLevel(LogLevel)</code></li>
   * <li><code>LogConfig.setUserLogLevel(LogLevel)</code></li>
   * <p>
   *
   * @param $logLevel The global log level
   * @see LogConfig
   */
  public void setLogLevel(LogLevel $logLevel) {
    logLevel =  $logLevel;

  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets whether the logs should be sent to the console.
   * <p>
   *
   * @param $logToConsole The desired value for this option.
   * @see LogConfig
   */
  public void setLogToConsole(boolean $logToConsole) {
    logToConsole = $logToConsole;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets whether logs should be kept in memory and can be retrieved by the player. This is off by default.
   * <p>
   *
   * @param $logToMemory The desired value for this option.
   * @see LogConfig
   */
  public void setLogToMemory(boolean $logToMemory) {
    logToMemory =  $logToMemory;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets the destination log file name.
   * <p>
   *
   * @param $mfLogFileName The desired destination log file name.
   */
  public void setMfLogFileName(String $mfLogFileName) {
    mfLogFileName =  $mfLogFileName;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets the desired log level of the MediaFlow component.
   * <p>
   * This configuration option controls the verbosity of the actual log file.
   * Note that this value overrides any value that you set for this log level globally in the global log level setting/config/
   * <p>
   *
   * @param $mfLogLevel The desired source log level.
   */
  public void setMfLogLevel(LogLevel $mfLogLevel) {
    mfLogLevel =  $mfLogLevel;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets whether logs should be kept in memory and can be retrieved by the player.
   * <p>
   *
   * @param $mfLogToMemory The desired value for this option.
   * @see LogConfig
   */
  public void setMfLogToMemory(Boolean $mfLogToMemory) {
    mfLogToMemory =  $mfLogToMemory;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets whether logs should be sent to stderr.
   * <p>
   *
   * @param $mfLogToStderr The desired value for this option.
   * @see LogConfig
   */
  public void setMfLogToStderr(Boolean $mfLogToStderr) {
    mfLogToStderr =  $mfLogToStderr;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets the destination log file name.
   * <p>
   *
   * @param $nrpLogFileName The desired destination log file name.
   */
  public void setNrpLogFileName(String $nrpLogFileName) {
    nrpLogFileName =  $nrpLogFileName;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets the desired log level of the NRP component.
   * <p>
   * This configuration option controls the verbosity of the actual log file.
   * Note that this value overrides any value that you set for this log level globally in the global log level setting/config/
   * <p>
   *
   * @param $nrpLogLevel The desired source log level.
   */
  public void setNrpLogLevel(LogLevel $nrpLogLevel) {
    nrpLogLevel =  $nrpLogLevel;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets whether logs should be kept in memory and can be retrieved by the player.
   * <p>
   *
   * @param $nrpLogToMemory The desired value for this option.
   * @see LogConfig
   */
  public void setNrpLogToMemory(Boolean $nrpLogToMemory) {
    nrpLogToMemory =  $nrpLogToMemory;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets whether logs should be sent to stderr.
   * <p>
   *
   * @param $nrpLogToStderr The desired value for this option.
   * @see LogConfig
   */
  public void setNrpLogToStderr(Boolean $nrpLogToStderr) {
    nrpLogToStderr =  $nrpLogToStderr;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets the destination log file name.
   * <p>
   *
   * @param $sdkLogFileName The desired destination log file name.
   */
  public void setSdkLogFileName(String $sdkLogFileName) {
    sdkLogFileName =  $sdkLogFileName;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets the desired log level of the SDK component.
   * <p>
   * This configuration option controls the verbosity of the actual log file.
   * Note that this value overrides any value that you set for this log level globally in the global log level setting/config/
   * <p>
   *
   * @param $sdkLogLevel The desired source log level.
   */
  public void setSdkLogLevel(LogLevel $sdkLogLevel) {
    sdkLogLevel =  $sdkLogLevel;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets whether logs should be kept in memory and can be retrieved by the player.
   * <p>
   *
   * @param $sdkLogToMemory The desired value for this option.
   * @see LogConfig
   */
  public void setSdkLogToMemory(Boolean $sdkLogToMemory) {
    sdkLogToMemory =  $sdkLogToMemory;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets whether logs should be sent to stderr.
   * <p>
   *
   * @param $sdkLogToStderr The desired value for this option.
   * @see LogConfig
   */
  public void setSdkLogToStderr(Boolean $sdkLogToStderr) {
    sdkLogToStderr =  $sdkLogToStderr;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets the destination log file name.
   * <p>
   *
   * @param $sigmaAudioLogFileName The desired destination log file name.
   */
  public void setSigmaAudioLogFileName(String $sigmaAudioLogFileName) {
    sigmaAudioLogFileName =  $sigmaAudioLogFileName;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets the desired log level of the SigmaAudio component.
   * <p>
   * This configuration option controls the verbosity of the actual log file.
   * Note that this value overrides any value that you set for this log level globally in the global log level setting/config/
   * <p>
   *
   * @param $sigmaAudioLogLevel The desired source log level.
   */
  public void setSigmaAudioLogLevel(LogLevel $sigmaAudioLogLevel) {
    sigmaAudioLogLevel =  $sigmaAudioLogLevel;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets whether logs should be kept in memory and can be retrieved by the player.
   * <p>
   *
   * @param $sigmaAudioLogToMemory The desired value for this option.
   * @see LogConfig
   */
  public void setSigmaAudioLogToMemory(Boolean $sigmaAudioLogToMemory) {
    sigmaAudioLogToMemory =  $sigmaAudioLogToMemory;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets whether logs should be sent to stderr.
   * <p>
   *
   * @param $sigmaAudioLogToStderr The desired value for this option.
   * @see LogConfig
   */
  public void setSigmaAudioLogToStderr(Boolean $sigmaAudioLogToStderr) {
    sigmaAudioLogToStderr =  $sigmaAudioLogToStderr;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets the destination log file name.
   * <p>
   *
   * @param $userLogFileName The desired destination log file name.
   */
  public void setUserLogFileName(String $userLogFileName) {
    userLogFileName =  $userLogFileName;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets the desired log level of the User component.
   * <p>
   * This configuration option controls the verbosity of the actual log file.
   * Note that this value overrides any value that you set for this log level globally in the global log level setting/config/
   * <p>
   *
   * @param $userLogLevel The desired source log level.
   */
  public void setUserLogLevel(LogLevel $userLogLevel) {
    userLogLevel =  $userLogLevel;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets whether logs should be kept in memory and can be retrieved by the player.
   * <p>
   *
   * @param $userLogToMemory The desired value for this option.
   * @see LogConfig
   */
  public void setUserLogToMemory(Boolean $userLogToMemory) {
    userLogToMemory =  $userLogToMemory;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets whether logs should be sent to stderr.
   * <p>
   *
   * @param $userLogToStderr The desired value for this option.
   * @see LogConfig
   */
  public void setUserLogToStderr(Boolean $userLogToStderr) {
    userLogToStderr =  $userLogToStderr;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Sets whether verbose network logging should be active or not.
   * <p>
   *
   * @param $verboseNetworkLogging
   * @see LogConfig
   */
  public void setVerboseNetworkLogging(boolean $verboseNetworkLogging) {
    verboseNetworkLogging = $verboseNetworkLogging;
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Translate LogConfig object to a protobuf message.
   * <p>
   *
   * @return The protobuf representation of this object, ready to be send to Core
   */
  public Core.InitializeLoggingRequest toCoreProtobuf() {
    Core.InitializeLoggingRequest.Builder builder = Core.InitializeLoggingRequest.newBuilder();
    builder.setGlobalLogFolder(folder);
    builder.setGlobalLogFileName(fileName);
    // logLevel must not be null: getValue() on null throws here. folder, fileName and
    // interactionRecorderFileName must not be null either, because protobuf builder setters reject
    // null with a NullPointerException.
    builder.setGlobalLogVerbosity(logLevel.getValue());
    builder.setGlobalLogToMemory(logToMemory);
    builder.setGlobalLogToStderr(logToConsole);
    builder.setLogNetwork(verboseNetworkLogging);
    builder.setInteractionRecorderFileName(interactionRecorderFileName);

    // Each non-null override becomes its own entry. Level overrides go into one list and output
    // overrides into another. One component can therefore appear up to three times in the output
    // list: once each for file name, memory and stderr. Unset fields are skipped, so the receiver
    // falls back to the global values.
    if (coreLogLevel != null) {
      Core.ComponentSpecificLoggingLevel.Builder customLogEntry = Core.ComponentSpecificLoggingLevel.newBuilder();
      customLogEntry.setComponent(Core.LogComponent.LOG_COMPONENT_TM_CORE);
      customLogEntry.setLogVerbosity(coreLogLevel.getValue());
      builder.addOverrideLogLevelConfiguration(customLogEntry.build());
    }
    // An empty string is not null, so setting a file name to "" still sends an override for that
    // component.
    if (coreLogFileName != null) {
      Core.ComponentSpecificLoggingOutput.Builder customLogfileName = Core.ComponentSpecificLoggingOutput.newBuilder();
      customLogfileName.setComponent(Core.LogComponent.LOG_COMPONENT_TM_CORE);
      customLogfileName.setLogFileName(coreLogFileName);
      builder.addOverrideLoggingOutputConfiguration(customLogfileName.build());
    }
    if (coreLogToMemory != null) {
      Core.ComponentSpecificLoggingOutput.Builder customLogToMemory = Core.ComponentSpecificLoggingOutput.newBuilder();
      customLogToMemory.setComponent(Core.LogComponent.LOG_COMPONENT_TM_CORE);
      customLogToMemory.setLogToMemory(coreLogToMemory);
      builder.addOverrideLoggingOutputConfiguration(customLogToMemory.build());
    }
    if (coreLogToStderr != null) {
      Core.ComponentSpecificLoggingOutput.Builder customLogToStderr = Core.ComponentSpecificLoggingOutput.newBuilder();
      customLogToStderr.setComponent(Core.LogComponent.LOG_COMPONENT_TM_CORE);
      customLogToStderr.setLogToStderr(coreLogToStderr);
      builder.addOverrideLoggingOutputConfiguration(customLogToStderr.build());
    }
    // Components are emitted in the fixed order Core, NRP, MediaFlow, SDK, SigmaAudio, User.
    // Within each component, the order is level, file name, memory, stderr.
    if (nrpLogLevel != null) {
      Core.ComponentSpecificLoggingLevel.Builder customLogEntry = Core.ComponentSpecificLoggingLevel.newBuilder();
      customLogEntry.setComponent(Core.LogComponent.LOG_COMPONENT_NRP);
      customLogEntry.setLogVerbosity(nrpLogLevel.getValue());
      builder.addOverrideLogLevelConfiguration(customLogEntry.build());
    }
    if (nrpLogFileName != null) {
      Core.ComponentSpecificLoggingOutput.Builder customLogfileName = Core.ComponentSpecificLoggingOutput.newBuilder();
      customLogfileName.setComponent(Core.LogComponent.LOG_COMPONENT_NRP);
      customLogfileName.setLogFileName(nrpLogFileName);
      builder.addOverrideLoggingOutputConfiguration(customLogfileName.build());
    }
    if (nrpLogToMemory != null) {
      Core.ComponentSpecificLoggingOutput.Builder customLogToMemory = Core.ComponentSpecificLoggingOutput.newBuilder();
      customLogToMemory.setComponent(Core.LogComponent.LOG_COMPONENT_NRP);
      customLogToMemory.setLogToMemory(nrpLogToMemory);
      builder.addOverrideLoggingOutputConfiguration(customLogToMemory.build());
    }
    if (nrpLogToStderr != null) {
      Core.ComponentSpecificLoggingOutput.Builder customLogToStderr = Core.ComponentSpecificLoggingOutput.newBuilder();
      customLogToStderr.setComponent(Core.LogComponent.LOG_COMPONENT_NRP);
      customLogToStderr.setLogToStderr(nrpLogToStderr);
      builder.addOverrideLoggingOutputConfiguration(customLogToStderr.build());
    }
    if (mfLogLevel != null) {
      Core.ComponentSpecificLoggingLevel.Builder customLogEntry = Core.ComponentSpecificLoggingLevel.newBuilder();
      customLogEntry.setComponent(Core.LogComponent.LOG_COMPONENT_MEDIA_FLOW);
      customLogEntry.setLogVerbosity(mfLogLevel.getValue());
      builder.addOverrideLogLevelConfiguration(customLogEntry.build());
    }
    if (mfLogFileName != null) {
      Core.ComponentSpecificLoggingOutput.Builder customLogfileName = Core.ComponentSpecificLoggingOutput.newBuilder();
      customLogfileName.setComponent(Core.LogComponent.LOG_COMPONENT_MEDIA_FLOW);
      customLogfileName.setLogFileName(mfLogFileName);
      builder.addOverrideLoggingOutputConfiguration(customLogfileName.build());
    }
    if (mfLogToMemory != null) {
      Core.ComponentSpecificLoggingOutput.Builder customLogToMemory = Core.ComponentSpecificLoggingOutput.newBuilder();
      customLogToMemory.setComponent(Core.LogComponent.LOG_COMPONENT_MEDIA_FLOW);
      customLogToMemory.setLogToMemory(mfLogToMemory);
      builder.addOverrideLoggingOutputConfiguration(customLogToMemory.build());
    }
    if (mfLogToStderr != null) {
      Core.ComponentSpecificLoggingOutput.Builder customLogToStderr = Core.ComponentSpecificLoggingOutput.newBuilder();
      customLogToStderr.setComponent(Core.LogComponent.LOG_COMPONENT_MEDIA_FLOW);
      customLogToStderr.setLogToStderr(mfLogToStderr);
      builder.addOverrideLoggingOutputConfiguration(customLogToStderr.build());
    }
    if (sdkLogLevel != null) {
      Core.ComponentSpecificLoggingLevel.Builder customLogEntry = Core.ComponentSpecificLoggingLevel.newBuilder();
      customLogEntry.setComponent(Core.LogComponent.LOG_COMPONENT_SDK);
      customLogEntry.setLogVerbosity(sdkLogLevel.getValue());
      builder.addOverrideLogLevelConfiguration(customLogEntry.build());
    }
    if (sdkLogFileName != null) {
      Core.ComponentSpecificLoggingOutput.Builder customLogfileName = Core.ComponentSpecificLoggingOutput.newBuilder();
      customLogfileName.setComponent(Core.LogComponent.LOG_COMPONENT_SDK);
      customLogfileName.setLogFileName(sdkLogFileName);
      builder.addOverrideLoggingOutputConfiguration(customLogfileName.build());
    }
    if (sdkLogToMemory != null) {
      Core.ComponentSpecificLoggingOutput.Builder customLogToMemory = Core.ComponentSpecificLoggingOutput.newBuilder();
      customLogToMemory.setComponent(Core.LogComponent.LOG_COMPONENT_SDK);
      customLogToMemory.setLogToMemory(sdkLogToMemory);
      builder.addOverrideLoggingOutputConfiguration(customLogToMemory.build());
    }
    if (sdkLogToStderr != null) {
      Core.ComponentSpecificLoggingOutput.Builder customLogToStderr = Core.ComponentSpecificLoggingOutput.newBuilder();
      customLogToStderr.setComponent(Core.LogComponent.LOG_COMPONENT_SDK);
      customLogToStderr.setLogToStderr(sdkLogToStderr);
      builder.addOverrideLoggingOutputConfiguration(customLogToStderr.build());
    }
    if (sigmaAudioLogLevel != null) {
      Core.ComponentSpecificLoggingLevel.Builder customLogEntry = Core.ComponentSpecificLoggingLevel.newBuilder();
      customLogEntry.setComponent(Core.LogComponent.LOG_COMPONENT_SIGMA_AUDIO);
      customLogEntry.setLogVerbosity(sigmaAudioLogLevel.getValue());
      builder.addOverrideLogLevelConfiguration(customLogEntry.build());
    }
    if (sigmaAudioLogFileName != null) {
      Core.ComponentSpecificLoggingOutput.Builder customLogfileName = Core.ComponentSpecificLoggingOutput.newBuilder();
      customLogfileName.setComponent(Core.LogComponent.LOG_COMPONENT_SIGMA_AUDIO);
      customLogfileName.setLogFileName(sigmaAudioLogFileName);
      builder.addOverrideLoggingOutputConfiguration(customLogfileName.build());
    }
    if (sigmaAudioLogToMemory != null) {
      Core.ComponentSpecificLoggingOutput.Builder customLogToMemory = Core.ComponentSpecificLoggingOutput.newBuilder();
      customLogToMemory.setComponent(Core.LogComponent.LOG_COMPONENT_SIGMA_AUDIO);
      customLogToMemory.setLogToMemory(sigmaAudioLogToMemory);
      builder.addOverrideLoggingOutputConfiguration(customLogToMemory.build());
    }
    if (sigmaAudioLogToStderr != null) {
      Core.ComponentSpecificLoggingOutput.Builder customLogToStderr = Core.ComponentSpecificLoggingOutput.newBuilder();
      customLogToStderr.setComponent(Core.LogComponent.LOG_COMPONENT_SIGMA_AUDIO);
      customLogToStderr.setLogToStderr(sigmaAudioLogToStderr);
      builder.addOverrideLoggingOutputConfiguration(customLogToStderr.build());
    }

    if (userLogLevel != null) {
      Core.ComponentSpecificLoggingLevel.Builder customLogEntry = Core.ComponentSpecificLoggingLevel.newBuilder();
      customLogEntry.setComponent(Core.LogComponent.LOG_COMPONENT_USER);
      customLogEntry.setLogVerbosity(userLogLevel.getValue());
      builder.addOverrideLogLevelConfiguration(customLogEntry.build());
    }
    if (userLogFileName != null) {
      Core.ComponentSpecificLoggingOutput.Builder customLogfileName = Core.ComponentSpecificLoggingOutput.newBuilder();
      customLogfileName.setComponent(Core.LogComponent.LOG_COMPONENT_USER);
      customLogfileName.setLogFileName(userLogFileName);
      builder.addOverrideLoggingOutputConfiguration(customLogfileName.build());
    }
    if (userLogToMemory != null) {
      Core.ComponentSpecificLoggingOutput.Builder customLogToMemory = Core.ComponentSpecificLoggingOutput.newBuilder();
      customLogToMemory.setComponent(Core.LogComponent.LOG_COMPONENT_USER);
      customLogToMemory.setLogToMemory(userLogToMemory);
      builder.addOverrideLoggingOutputConfiguration(customLogToMemory.build());
    }
    if (userLogToStderr != null) {
      Core.ComponentSpecificLoggingOutput.Builder customLogToStderr = Core.ComponentSpecificLoggingOutput.newBuilder();
      customLogToStderr.setComponent(Core.LogComponent.LOG_COMPONENT_USER);
      customLogToStderr.setLogToStderr(userLogToStderr);
      builder.addOverrideLoggingOutputConfiguration(customLogToStderr.build());
    }

    return builder.build();
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Returns a pretty print for this object, which is useful for debugging or ending up in a log file.
   * <p>
   *
   * @return A formatted line of text describing this items contents.
   */
  public String toDebugString() {
    StringBuilder sb = new StringBuilder();
    // Only the global part is printed unconditionally. Overrides are listed only when set, each
    // tab-prefixed and newline-terminated. logLevel must not be null, or toString() throws.
    sb.append("logLevel: " + logLevel.toString() + ", folder: " + folder + ", fileName: " + fileName + ", logToConsole: " + logToConsole + ", logToMemory: " + logToMemory + ", verboseNetworkLogging: " + verboseNetworkLogging);
    if (coreLogLevel != null) sb.append("\tcoreLogLevel: " + coreLogLevel.toString() + "\n");
    if (coreLogFileName != null) sb.append("\tcoreLogFileName: " + coreLogFileName + "\n");
    if (coreLogToStderr != null) sb.append("\tcoreLogToStderr: " + coreLogToStderr + "\n");
    if (coreLogToMemory != null) sb.append("\tcoreLogToMemory: " + coreLogToMemory + "\n");
    if (nrpLogLevel != null) sb.append("\tnrpLogLevel: " + nrpLogLevel.toString() + "\n");
    if (nrpLogFileName != null) sb.append("\tnrpLogFileName: " + nrpLogFileName + "\n");
    if (nrpLogToStderr != null) sb.append("\tnrpLogToStderr: " + nrpLogToStderr + "\n");
    if (nrpLogToMemory != null) sb.append("\tnrpLogToMemory: " + nrpLogToMemory + "\n");
    if (mfLogLevel != null) sb.append("\tmfLogLevel: " + mfLogLevel.toString() + "\n");
    if (mfLogFileName != null) sb.append("\tmfLogFileName: " + mfLogFileName + "\n");
    if (mfLogToStderr != null) sb.append("\tmfLogToStderr: " + mfLogToStderr + "\n");
    if (mfLogToMemory != null) sb.append("\tmfLogToMemory: " + mfLogToMemory + "\n");
    if (sdkLogLevel != null) sb.append("\tsdkLogLevel: " + sdkLogLevel.toString() + "\n");
    if (sdkLogFileName != null) sb.append("\tsdkLogFileName: " + sdkLogFileName + "\n");
    if (sdkLogToStderr != null) sb.append("\tsdkLogToStderr: " + sdkLogToStderr + "\n");
    if (sdkLogToMemory != null) sb.append("\tsdkLogToMemory: " + sdkLogToMemory + "\n");
    if (sigmaAudioLogLevel != null) sb.append("\tsigmaAudioLogLevel: " + sigmaAudioLogLevel.toString() + "\n");
    if (sigmaAudioLogFileName != null) sb.append("\tsigmaAudioLogFileName: " + sigmaAudioLogFileName + "\n");
    if (sigmaAudioLogToStderr != null) sb.append("\tsigmaAudioLogToStderr: " + sigmaAudioLogToStderr + "\n");
    if (sigmaAudioLogToMemory != null) sb.append("\tsigmaAudioLogToMemory: " + sigmaAudioLogToMemory + "\n");
    if (userLogLevel != null) sb.append("\tuserLogLevel: " + userLogLevel.toString() + "\n");
    if (userLogFileName != null) sb.append("\tuserLogFileName: " + userLogFileName + "\n");
    if (userLogToStderr != null) sb.append("\tuserLogToStderr: " + userLogToStderr + "\n");
    if (userLogToMemory != null) sb.append("\tuserLogToMemory: " + userLogToMemory + "\n");
    return sb.toString();
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Returns a pretty print for this object, which is useful for debugging or ending up in a log file.
   * <p>
   *
   * @return A formatted line of text describing this items contents.
   * @see LogConfig#toDebugString()
   */
  @Override
  public String toString() {
    // Delegates to toDebugString, so both produce the same text.
    return toDebugString();
  }

  /**
   * CLEARVR INTERNAL ONLY.
   * <p>
   * Initializes a LogConfig object via a protobuf message.
   * <p>
   *
   * @param protobufMessage
   */
  public LogConfig(Core.InitializeLoggingRequest protobufMessage) {
    // Field initializers have already run. Anything this constructor does not set keeps the class
    // defaults; for example, interactionRecorderFileName stays "".
    setLogLevel(LogLevel.fromRawValue(protobufMessage.getGlobalLogVerbosity()));
    setFolder(protobufMessage.getGlobalLogFolder());
    setFileName(protobufMessage.getGlobalLogFileName());
    setLogToMemory(protobufMessage.getGlobalLogToMemory());
    setLogToConsole(protobufMessage.getGlobalLogToStderr());
    setVerboseNetworkLogging(protobufMessage.getLogNetwork());
    // If the message lists the same component more than once, the last entry wins, because each
    // entry simply calls the setter again.
    for (Core.ComponentSpecificLoggingLevel customLevel : protobufMessage.getOverrideLogLevelConfigurationList()) {
      switch (customLevel.getComponent()) {
        case LOG_COMPONENT_TM_CORE:
          setCoreLogLevel(LogLevel.fromRawValue(customLevel.getLogVerbosity()));
          break;
        case LOG_COMPONENT_NRP:
          setNrpLogLevel(LogLevel.fromRawValue(customLevel.getLogVerbosity()));
          break;
        case LOG_COMPONENT_MEDIA_FLOW:
          setMfLogLevel(LogLevel.fromRawValue(customLevel.getLogVerbosity()));
          break;
        case LOG_COMPONENT_SDK:
          setSdkLogLevel(LogLevel.fromRawValue(customLevel.getLogVerbosity()));
          break;
        case LOG_COMPONENT_SIGMA_AUDIO:
          setSigmaAudioLogLevel(LogLevel.fromRawValue(customLevel.getLogVerbosity()));
          break;
        case LOG_COMPONENT_USER:
          setUserLogLevel(LogLevel.fromRawValue(customLevel.getLogVerbosity()));
          break;
        default:
          // Any component not handled above makes construction fail rather than being silently
          // dropped.
          throw new RuntimeException("[ClearVR] The component " + customLevel.getComponent() + " is not supported when building a LogConfig");
      }
    }
    // Each output entry applies only a non-empty file name and memory or stderr flags that are
    // true, as protobuf cannot tell an unset field from "" or false. Other fields leave that
    // component's override untouched.
    for(Core.ComponentSpecificLoggingOutput customName : protobufMessage.getOverrideLoggingOutputConfigurationList()) {
      switch (customName.getComponent()) {
        case LOG_COMPONENT_TM_CORE:
          if (!customName.getLogFileName().isEmpty()) setCoreLogFileName(customName.getLogFileName());
          if (customName.getLogToMemory()) setCoreLogToMemory(true);
          if (customName.getLogToStderr()) setCoreLogToStderr(true);
          break;
        case LOG_COMPONENT_NRP:
          if (!customName.getLogFileName().isEmpty()) setNrpLogFileName(customName.getLogFileName());
          if (customName.getLogToMemory()) setNrpLogToMemory(true);
          if (customName.getLogToStderr()) setNrpLogToStderr(true);
          break;
        case LOG_COMPONENT_MEDIA_FLOW:
          if (!customName.getLogFileName().isEmpty()) setMfLogFileName(customName.getLogFileName());
          if (customName.getLogToMemory()) setMfLogToMemory(true);
          if (customName.getLogToStderr()) setMfLogToStderr(true);
          break;
        case LOG_COMPONENT_SDK:
          if (!customName.getLogFileName().isEmpty()) setSdkLogFileName(customName.getLogFileName());
          if (customName.getLogToMemory()) setSdkLogToMemory(true);
          if (customName.getLogToStderr()) setSdkLogToStderr(true);
          break;
        case LOG_COMPONENT_SIGMA_AUDIO:
          if (!customName.getLogFileName().isEmpty()) setSigmaAudioLogFileName(customName.getLogFileName());
          if (customName.getLogToMemory()) setSigmaAudioLogToMemory(true);
          if (customName.getLogToStderr()) setSigmaAudioLogToStderr(true);
          break;
        case LOG_COMPONENT_USER:
          if (!customName.getLogFileName().isEmpty()) setUserLogFileName(customName.getLogFileName());
          if (customName.getLogToMemory()) setUserLogToMemory(true);
          if (customName.getLogToStderr()) setUserLogToStderr(true);
          break;
        default:
          throw new RuntimeException("[ClearVR] The component " + customName.getComponent() + " is not supported when building a LogConfig");
      }
    }

  }
}
