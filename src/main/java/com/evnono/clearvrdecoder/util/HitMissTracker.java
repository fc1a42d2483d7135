/*
 * Implements the window as a ring buffer of booleans with a running hit count, so the ratio takes
 * constant time. All methods synchronise on the instance.
 */
package com.evnono.clearvrdecoder.util;

/**
 * Keeps the last windowSize hits and misses and reports the share of hits among them.
 */
public class HitMissTracker {
    private final boolean[] window;
    private int next = 0;
    private int count = 0;
    private int hits = 0;

    /**
     * windowSize must be at least 1; with 0 the first addHitOrMiss fails on the empty array.
     */
    public HitMissTracker(int windowSize) {
        this.window = new boolean[windowSize];
    }

    public synchronized void addHitOrMiss(boolean isHit) {
        if (count == window.length) {
            // The oldest entry leaves the window.
            if (window[next]) {
                hits--;
            }
        } else {
            count++;
        }
        window[next] = isHit;
        if (isHit) {
            hits++;
        }
        // With a window of 3: hit, hit, miss gives 2/3; one more miss evicts the first hit and
        // leaves 1/3.
        next = (next + 1) % window.length;
    }

    /**
     * The share of hits in the window, from 0 to 1; 0 while nothing was added.
     */
    public synchronized float getHitRatio() {
        return count == 0 ? 0f : (float) hits / count;
    }

    public synchronized void reset() {
        // Old slots keep their values but are all overwritten before count reaches the window size
        // again, so none are ever subtracted.
        next = 0;
        count = 0;
        hits = 0;
    }
}
