/*
 * Callback receiving each rendering performance report of the core.
 */
package com.evnono.clearvrplayer;

/**
 * Receives the core's rendering performance reports.
 */
public interface RenderingPerformanceListener {
    void onRenderingPerformanceEvent(RenderingPerformance renderingPerformance);
}
