/*
 * Wraps a Thread that, once start() is called, runs the overridable loop() at the given Android
 * priority. halt() only raises a flag, so ending the work is left to the overriding loop(). The
 * thread is created in the constructor but does not run until start().
 */
package com.evnono.clearvrview;

/**
 * A named thread with an Android thread priority that runs loop() until halt() is called. loop() waits for its
 * own signal (for instance the view model manager's render signal) and calls cleanup() when it ends.
 */
public class HandlerThreadWrapper {
    private final Thread thread;
    /**
     * Volatile so that a halt() called from another thread is seen by the running loop.
     */
    protected volatile boolean isEosReceived = false;

    public HandlerThreadWrapper(String name, int androidThreadPriority) {
        this.thread = new Thread(() -> {
            // Set here, inside the new thread, because this call changes the priority of the
            // calling thread.
            android.os.Process.setThreadPriority(androidThreadPriority);
            loop();
        }, name);
    }

    /** The work of the thread; the default does nothing. */
    public void loop() {
    }

    public String getName() {
        return thread.getName();
    }

    public void start() {
        thread.start();
    }

    /** Ends the loop; a loop blocked on a shared signal ends at the next signal. */
    public void halt() {
        isEosReceived = true;
    }

    public boolean isHalted() {
        return isEosReceived;
    }

    /** Called by loop() as it ends. */
    public void cleanup() {
    }
}
