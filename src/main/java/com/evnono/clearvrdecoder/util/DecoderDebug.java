/*
 * Holds mutable static debug switches for the decoder layer, which any code may set directly,
 * without synchronisation.
 */
package com.evnono.clearvrdecoder.util;

/**
 * Debug switches of the decoder layer.
 */
public class DecoderDebug {
    /** Makes the persisted device capabilities be probed again once; reset after use. */
    public static boolean DEBUG_FORCE_FLUSH = false;

    private DecoderDebug() {
    }
}
