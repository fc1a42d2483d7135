/*
 * Hands one value from one thread to others: get() waits on the instance monitor until accept()
 * has stored a value, then returns it. Both methods are synchronized, so the holder is read and
 * replaced under the same lock.
 */
package com.welrorel.protection.android.b;

import com.welrorel.protection.functional.ProtectionException;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.setContentView;

/** Holds a single value; {@link #get()} blocks until a value has been accepted. */
public final class Protection<T> implements Receiver<T>, setContentView<T> {
    private static int guardCounter = 1;
    private static int guardIndex;
    private ProtectionException<T> holder = ProtectionException.protection();

    @Override
    public final synchronized T get() {
        while (true) {
            // The loop waits while the holder fails this check; otherwise it returns the holder's
            // value without clearing it, so later calls return the same value at once.
            if (!this.holder.blockingGetToken()) {
                T value = this.holder.BuildConfig();
                int counter = guardCounter;
                int i = ((counter | 0x39) << 1) - (counter ^ 0x39);
                guardIndex = i % 128;
                return value;
            }
            int counter = guardCounter;
            int i = counter & 0x2d;
            int i1 = (counter | 0x2d) & ~i;
            int i2 = i << 1;
            int i3 = ((i1 | i2) << 1) - (i1 ^ i2);
            guardIndex = i3 % 128;
            boolean even = i3 % 2 == 0;
            try {
                // wait() releases the monitor so accept() can run; the loop rechecks the holder
                // after each wakeup, which also covers spurious wakeups.
                wait();
            } catch (InterruptedException unused) {
                // An interrupt is swallowed and the wait resumes, so interrupting the caller does
                // not end get() early.
                continue;
            }
            if (!even) {
                int i5 = 86 / 0;
            }
        }
    }

    @Override
    public final synchronized void accept(T value) {
        int counter = guardCounter;
        int i = (counter & 0x49) + (counter | 0x49);
        guardIndex = i % 128;
        // The holder is replaced while holding the monitor, so every thread woken by notifyAll() sees
        // the new value.
        this.holder = ProtectionException.protection(value);
        // notifyAll is used because several threads may be blocked in get(), and each must wake to
        // see the value.
        notifyAll();
        if (i % 2 != 0) {
            int i1 = 87 / 0;
        }
    }
}
