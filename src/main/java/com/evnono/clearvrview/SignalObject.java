package com.evnono.clearvrview;

/**
 * Lets threads block until another thread signals them.
 *
 * <p>Generation-based to be robust against spurious wakeups.
 */
class SignalObject {
    /** A human-readable identifier used in diagnostic logging. */
    private final String name;

    /** Counter bumped on every {@link #callNotifyAll()}; waiters observe this changing. */
    private long generation = 1;

    /** Creates a signal object with the supplied diagnostic name. */
    public SignalObject(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return String.format("signal object name: %s (%d)", this.name, this.hashCode());
    }

    /** Wakes every waiter, advancing the generation under the monitor. */
    synchronized public void callNotifyAll() {
        // Waiters compare this number rather than relying on notify, so a wakeup without a bump
        // sends them back to waiting.
        this.generation += 1;
        this.notifyAll();
    }

    /**
     * Blocks the calling thread until the generation differs from {@code fromGeneration}
     * or the thread is interrupted.
     *
     * @return the current generation value, for the caller to pass as {@code fromGeneration}
     *         on the next call
     */
    synchronized public long waitUntilSignalled(final long fromGeneration) {
        // If the generation has already moved past fromGeneration, the call returns at once
        // without waiting, so a signal sent before the wait is not lost.
        while (true) {
            if (
                    this.generation != fromGeneration
            ) {
                break;
            }
            try {
                this.wait();
            } catch (final java.lang.InterruptedException unused) {
                // Interruption ends the wait and returns the unchanged generation; the interrupt
                // status is not restored.
                break;
            }
        }
        return this.generation;
    }
}
