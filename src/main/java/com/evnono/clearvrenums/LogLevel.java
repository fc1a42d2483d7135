/*
 * Converts between log levels and their integer verbosity, clamping out-of-range input instead of
 * failing.
 */
package com.evnono.clearvrenums;

/**
 * Severity of a log statement and verbosity of a logger. The raw value is the log verbosity the
 * core's logging messages carry: the higher, the more verbose.
 */
public enum LogLevel {
    FATAL(0),
    ERROR(1),
    WARN(2),
    INFO(3),
    DEBUG(4);

    private final int value;

    LogLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The verbosity the core takes for this level; the core numbers its levels the same way. */
    public int getAsCoreLogLevel() {
        return value;
    }

    /**
     * A value above DEBUG is DEBUG, one below FATAL is FATAL.
     */
    public static LogLevel fromRawValue(int value) {
        // Catches 0 and every negative number, so -3 gives FATAL without reaching the scan.
        if (value <= FATAL.value) {
            return FATAL;
        }
        // Matches 1 to 4 exactly, for example 2 gives WARN. Any input that gets past this loop is
        // above 4, such as 9, and becomes DEBUG.
        for (LogLevel level : values()) {
            if (level.value == value) {
                return level;
            }
        }
        return DEBUG;
    }

    /** The level of a verbosity read from a Core logging message. */
    public static LogLevel fromCoreLogLevel(int coreLogVerbosity) {
        return fromRawValue(coreLogVerbosity);
    }
}
