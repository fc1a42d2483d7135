/*
 * A static clock. Each frame time passed in sets deltaTime from the previous one, so the times
 * must be in nanoseconds and must increase.
 */
package com.evnono.clearvrengine;

/**
 * Frame timing for scene behaviours, fed by the choreographer.
 */
public class ClearVRTime {
    /**
     * Seconds between the last two frames; 0 until two frames were seen.
     */
    public static volatile float deltaTime = 0f;

    private static long lastFrameTimeNanos = 0L;

    public static synchronized void updateFrameTimeInNanoseconds(long frameTimeNanos) {
        // Zero means there is no previous frame, so the first call only records the time. For
        // example, 1_000_000_000 followed by 1_016_666_667 gives deltaTime of about 0.0167.
        if (lastFrameTimeNanos != 0L) {
            deltaTime = (frameTimeNanos - lastFrameTimeNanos) / 1_000_000_000f;
        }
        lastFrameTimeNanos = frameTimeNanos;
    }
}
