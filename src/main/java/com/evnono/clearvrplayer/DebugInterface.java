package com.evnono.clearvrplayer;

/**
 * Debug helper functions.
 */
interface DebugInterface {
    /**
     * Raises a fatal error with the given code to test error handling.
     */
    void testFatalError(int err);
}
