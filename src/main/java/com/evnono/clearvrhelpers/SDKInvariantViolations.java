package com.evnono.clearvrhelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Thread-safe collector for SDK-level invariant violations. SDK code calls {@link #report(String)}
 * when an expected invariant breaks; {@link #drain()} returns and clears the collected violations.
 * At most {@link #MAX_VIOLATIONS} violations are kept.
 */
public final class SDKInvariantViolations {

    /**
     * Guarded by synchronizing on this list itself; every access must hold that lock.
     */
    private static final List<String> violations = new ArrayList<>();
    /**
     * Volatile so report sees startCollecting from any thread without taking the lock.
     */
    private static volatile boolean collecting = false;
    private static final int MAX_VIOLATIONS = 100;

    private SDKInvariantViolations() {}

    /**
     * Returns all collected violations and clears the list.
     *
     * @return a snapshot of violations recorded since the last call.
     */
    public static List<String> drain() {
        synchronized (violations) {
            // Copy and clear under one lock so no report lands between them and gets lost.
            List<String> snapshot = new ArrayList<>(violations);
            violations.clear();
            return snapshot;
        }
    }

    /**
     * Reports a violation by appending it to the internal list, as long as the list is not full.
     *
     * @param description human-readable description of the violation.
     * @return whether collection has been started via {@link #startCollecting()}.
     */
    public static boolean report(String description) {
        synchronized (violations) {
            // Once 100 entries are held, further reports are dropped silently until the next
            // drain.
            if (violations.size() < MAX_VIOLATIONS) {
                violations.add(description);
            }
        }
        // Violations are stored even before collection starts; the return value only tells the
        // caller whether anyone is collecting.
        return collecting;
    }

    /**
     * Enables violation collection. After this call {@link #report(String)} will return true.
     */
    public static void startCollecting() {
        collecting = true;
    }
}
