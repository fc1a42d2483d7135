/*
 * Extends `CountDownLatch` so waiters can be released early by cancellation and then told apart
 * from a normal release. `cancel()` sets a flag and counts down to zero. Both `await` overrides
 * check that flag after waking and throw `CancelledException` instead of returning.
 */
package com.evnono.clearvrdecoder.util;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class CancelableCountDownLatch extends CountDownLatch
{

    /**
     * Set only by `cancel()`, never reset.
     */
    private boolean cancelled = false;

    public CancelableCountDownLatch(int count)
    {
        super(count);
    }

    public static class CancelledException extends InterruptedException
    {
        public CancelledException()
        {
            super();
        }

        public CancelledException(String detailMessage)
        {
            super(detailMessage);
        }
    }

    @Override
    public boolean await(long timeout, TimeUnit unit) throws InterruptedException
    {
        // Checked after waiting, so even a timed-out wait that returns false throws if `cancel`
        // ran.
        boolean retValue = super.await(timeout, unit);
        if (cancelled)
        {
            throw new CancelledException();
        }
        return retValue;
    }

    @SuppressWarnings("unused")
    public void cancel()
    {
        // Cancelling an already-open latch does nothing, and `getIsCancelled()` stays false.
        if (getCount() == 0)
        {
            return;
        }
        cancelled = true;
        // Counting down to zero releases all waiters; a count of 3 needs three calls.
        while (getCount() > 0)
        {
            countDown();
        }
    }

    public boolean getIsCancelled()
    {
        return cancelled;
    }

    @Override
    public String toString()
    {
        return String.format("CancelableCountDownLatch: cancelled: %s, count: %d", cancelled, this.getCount());
    }

    @Override
    public void await() throws InterruptedException
    {
        super.await();
        if (cancelled)
        {
            throw new CancelledException();
        }
    }
}
