/*
 * Runs a subclass's loop() on its own named thread at a chosen Android priority, waking it once
 * per display frame through a SignalObject registered with the ChoreographerWrapper singleton;
 * halt() sets the end flag and wakes the loop, which is expected to call cleanup() to unregister
 * as it ends.
 */
package com.evnono.clearvrview;

/**
 * A thread whose loop() runs once per display frame: it waits on a {@link SignalObject} that the
 * {@link ChoreographerWrapper} signals on every vsync. halt() ends the loop; loop() calls cleanup() when done.
 */
public abstract class ChoreographerListenerWrapper {
    private final SignalObject signalObject;
    private final Thread thread;
    private long lastGeneration = 0;
    /**
     * Volatile because halt() sets it from another thread than the one running loop().
     */
    protected volatile boolean isEosReceived = false;

    public ChoreographerListenerWrapper(String name) {
        this(name, Thread.NORM_PRIORITY);
    }

    /** priority is an Android thread priority (-20 highest to 19 lowest). */
    public ChoreographerListenerWrapper(String name, int androidThreadPriority) {
        this.signalObject = new SignalObject(name);
        this.thread = new Thread(() -> {
            // Set inside the new thread because this call sets the priority of the calling thread.
            android.os.Process.setThreadPriority(androidThreadPriority);
            loop();
        }, name);
    }

    /** The work of one thread; returns once isEosReceived is set. */
    public abstract void loop();

    public String getName() {
        return thread.getName();
    }

    public void start() {
        // Registered before the thread starts so the loop's first wait can already be signalled; a
        // second start() throws, as Thread.start() does.
        ChoreographerWrapper.getInstance().addObserver(signalObject);
        thread.start();
    }

    /** Blocks until the next frame. */
    public void waitUntilSignalled() {
        lastGeneration = signalObject.waitUntilSignalled(lastGeneration);
    }

    /** Ends the loop after the current frame. */
    public void halt() {
        isEosReceived = true;
        signalObject.callNotifyAll();
    }

    public boolean isHalted() {
        return isEosReceived;
    }

    /** Stops receiving frame signals; called by loop() as it ends. */
    public void cleanup() {
        ChoreographerWrapper.getInstance().removeObserver(signalObject);
    }
}
