/*
 * Builds a lock on a semaphore with a single permit: lock takes the permit, and unlock gives it
 * back.
 */
package com.evnono.clearvrhelpers;

import java.util.concurrent.Semaphore;

/**
 * A mutex that is not bound to the thread that locked it: any thread may unlock it, e.g. to wake a
 * loop that waits on it. Unlocking a mutex that is not locked leaves it unlocked (one permit at
 * most).
 */
public class TMMutex {
    private final Semaphore semaphore = new Semaphore(1);

    /**
     * Blocks until the mutex is available.
     */
    public void lock() {
        semaphore.acquireUninterruptibly();
    }

    public void unlock() {
        // Makes the check and the release one step among unlocking threads, so two concurrent
        // unlocks cannot both see zero permits and raise the count to two.
        synchronized (semaphore) {
            if (semaphore.availablePermits() == 0) {
                semaphore.release();
            }
        }
    }
}
