package com.evnono.clearvrplayer;

import androidx.annotation.WorkerThread;

/**
 * An Observer interface for PerformanceChangedEvent events.
 *
 */
public interface PerformanceChangedEventListenerInterface {

    /**
     * Called when a PerformanceChangedEvent event is received.
     *
     * @param performanceChangedEvent the {@link PerformanceChangedEvent} instance
     */
    @WorkerThread
    void onPerformanceChangedEvent(PerformanceChangedEvent performanceChangedEvent);
}
