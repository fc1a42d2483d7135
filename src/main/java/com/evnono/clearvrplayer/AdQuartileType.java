/*
 * Names the progress points of an ad and maps the core's quartile text onto them.
 */
package com.evnono.clearvrplayer;

/**
 * How far an ad has played.
 */
public enum AdQuartileType {
    UNKNOWN,
    START,
    FIRST_QUARTILE,
    MIDPOINT,
    THIRD_QUARTILE,
    COMPLETE;

    /** Maps the core's quartile name (e.g. "firstQuartile"); anything else is UNKNOWN. */
    public static AdQuartileType from(String quartile) {
        if (quartile == null) {
            return UNKNOWN;
        }
        // Lowercased with a fixed locale so the match ignores case and does not depend on the
        // device language; "FirstQuartile" and "firstquartile" both give FIRST_QUARTILE, while
        // "first_quartile" gives UNKNOWN.
        switch (quartile.toLowerCase(java.util.Locale.US)) {
            case "start":
                return START;
            case "firstquartile":
                return FIRST_QUARTILE;
            case "midpoint":
                return MIDPOINT;
            case "thirdquartile":
                return THIRD_QUARTILE;
            case "complete":
                return COMPLETE;
            default:
                return UNKNOWN;
        }
    }
}
