/*
 * Package-private contract with one query: the average bitrate as a float.
 */
package com.evnono.clearvrplayer;

interface PerformanceInterface {
    float getAverageBitrate();
}
