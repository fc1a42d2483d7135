package com.evnono.clearvrhelpers;

import android.util.Log;

import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.LogLevel;

/**
 * The {@link TMLogger} static methods should be used by the SDK code to write log statements. These static methods perform a number of
 * operations:
 * <p>
 * 1. Look up log level property based on TMLoggerSubcomponent, may either return the global log level, or the log level of the specific subcomponent
 * 2. If log level is lower than the statement's LogLevel and logging is not forced, return immediately without taking any further action
 * 3. Otherwise forward the formatted statement to the ClearVR core log
 */
public class TMLogger {
    private static final TMLoggerSubcomponent DEBUG_LOG_SUB_COMPONENT_STATIC = new TMLoggerSubcomponent("MediaFlow", LogComponent.SDK, LogLevel.DEBUG);

    /**
     * Writes directly to logcat. Intended for temporary debugging; other code should use the methods that require a {@link TMLoggerSubcomponent}.
     */
    public static void d(String message, Object... objects) {
        // Unlike the other methods this always formats, so a message with a stray '%' and no
        // arguments can throw.
        Log.d(DEBUG_LOG_SUB_COMPONENT_STATIC.getTag(), String.format(message, objects));
    }

    public static void debug(TMLoggerSubcomponent tmLoggerSubcomponent, String message, Object... objects) {
        // Numeric levels: 2 debug, 1 info, 0 warning, -1 error, -2 fatal; lower means more severe.
        writeToLog(tmLoggerSubcomponent, false, 2, message, objects);
    }

    public static void error(TMLoggerSubcomponent tmLoggerSubcomponent, String message, Object... objects) {
        writeToLog(tmLoggerSubcomponent, false, -1, message, objects);
    }

    public static void fatal(TMLoggerSubcomponent tmLoggerSubcomponent, String message, Object... objects) {
        writeToLog(tmLoggerSubcomponent, false, -2, message, objects);
    }

    public static void info(TMLoggerSubcomponent tmLoggerSubcomponent, String message, Object... objects) {
        writeToLog(tmLoggerSubcomponent, false, 1, message, objects);
    }

    public static void warning(TMLoggerSubcomponent tmLoggerSubcomponent, String message, Object... objects) {
        writeToLog(tmLoggerSubcomponent, false, 0, message, objects);
    }

    private static void writeToLog(
            TMLoggerSubcomponent tmLoggerSubcomponent,
            boolean forceLog,
            int logLevel,
            String message,
            Object... objects) {

        // If the subcomponent cannot report its level, the statement is logged unfiltered under
        // the SDK component.
        int logLevelInt;
        try {
            logLevelInt = tmLoggerSubcomponent.getLogLevel();
        } catch (Exception e) {

            String messageInternal = message;
            try {
                // Only format when arguments are given, so a literal '%' in a plain message is not
                // treated as a format specifier.
                if (objects != null && objects.length != 0) {
                    messageInternal = String.format(message, objects);
                }
            } catch (Exception ex) {
                // Can't do much about this.
            }
            // The subcomponent's log level could not be determined, log under the SDK component instead
            QuasaRioWrapper.quasaRioLog("UNKNOWN - " + messageInternal, LogComponent.SDK, logLevel);
            return;
        }
        // Statements less severe than the configured level are skipped, e.g. a debug statement (2)
        // is dropped when the level is info (1).
        if (logLevel > logLevelInt && !forceLog) {
            // Log level is lower than statement's log level, don't log it
            return;
        }
        try {
            String formatted = message;
            if (objects != null && objects.length != 0) {
                formatted = String.format(message, objects);
            }
            QuasaRioWrapper.quasaRioLog(tmLoggerSubcomponent.getTag() + " - " + formatted, tmLoggerSubcomponent.getComponent(), logLevel);

        } catch (Exception e) {
            // Report the formatting failure as an SDK event before rethrowing, so it stays visible
            // even if the caller swallows the exception.
            QuasaRioWrapper.signalSDKEventStatic(2, "tm_android_logger", "Unable to format log message \"" + message + "\". Error message: " + Log.getStackTraceString(e), LogComponent.MEDIA_FLOW.getValue());
            // Rethrown so a bad format string surfaces to the caller instead of being hidden.
            throw e;
        }
    }

    /**
     * The forceLog overloads log regardless of the configured level.
     */
    public static void debug(
            TMLoggerSubcomponent tmLoggerSubcomponent,
            boolean forceLog,
            String message,
            Object... objects
    ) {
        writeToLog(tmLoggerSubcomponent, forceLog, 2, message, objects);
    }

    public static void error(
            TMLoggerSubcomponent tmLoggerSubcomponent,
            boolean forceLog,
            String message,
            Object... objects
    ) {
        writeToLog(tmLoggerSubcomponent, forceLog, -1, message, objects);
    }

    public static void fatal(
            TMLoggerSubcomponent tmLoggerSubcomponent,
            boolean forceLog,
            String message,
            Object... objects
    ) {
        writeToLog(tmLoggerSubcomponent, forceLog, -2, message, objects);
    }

    public static void info(
            TMLoggerSubcomponent tmLoggerSubcomponent,
            boolean forceLog,
            String message,
            Object... objects
    ) {
        writeToLog(tmLoggerSubcomponent, forceLog, 1, message, objects);
    }

    public static void warning(
            TMLoggerSubcomponent tmLoggerSubcomponent,
            boolean forceLog,
            String message,
            Object... objects
    ) {
        writeToLog(tmLoggerSubcomponent, forceLog, 0, message, objects);
    }
}
