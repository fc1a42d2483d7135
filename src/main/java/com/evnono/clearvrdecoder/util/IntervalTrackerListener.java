/*
 * Callback that IntervalTracker.addTick invokes each time the midpoint slot is reached.
 */
package com.evnono.clearvrdecoder.util;

public interface IntervalTrackerListener {
    void intervalHasPassed(IntervalTracker intervalTracker);
}
