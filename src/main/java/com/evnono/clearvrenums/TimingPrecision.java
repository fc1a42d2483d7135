/*
 * Converts FAST and PRECISE to and from the Core protobuf TimingPrecision, and gives each a
 * lowercase display name through toString.
 */
package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

/**
 * Represents the timing precision that ClearVR will use when evaluating the position of the media streams.
 */
public enum TimingPrecision {
    FAST,
    PRECISE;

    public Core.TimingPrecision getCoreValue() {
        switch (this) {
            case PRECISE:
                return Core.TimingPrecision.TIMING_PRECISION_PRECISE;
            case FAST:
                return Core.TimingPrecision.TIMING_PRECISION_FAST;
            // The default also returns FAST, which matches the fallback in fromCoreValue.
            default:
                return Core.TimingPrecision.TIMING_PRECISION_FAST;
        }
    }

    public static TimingPrecision fromCoreValue(Core.TimingPrecision timingPrecision) {
        // Any Core value other than TIMING_PRECISION_PRECISE, including an unrecognised one, falls
        // back to FAST instead of throwing.
        switch (timingPrecision) {
            case TIMING_PRECISION_PRECISE:
                return PRECISE;
            case TIMING_PRECISION_FAST:
                return FAST;
            default:
                return FAST;
        }
    }

    @Override
    public String toString() {
        switch (this) {
            case PRECISE:
                return "precise";
            case FAST:
                return "fast";
            default:
                // super.toString returns the constant's declared name.
                return super.toString();
        }
    }
}
