/*
 * Reported through ViewReconfigureCompletion; RETRY_NEXT_TICK asks for another attempt on the next
 * tick.
 */
package com.evnono.clearvrview;

public enum ViewReconfigureResult {
    SUCCESS,
    SKIPPED,
    RETRY_NEXT_TICK
}
