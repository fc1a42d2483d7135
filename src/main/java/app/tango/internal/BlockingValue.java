/*
 * Passes one value from a producing thread to consuming threads through the instance monitor:
 * Protection() waits on this object while the holder's protection() check is true, and accept()
 * swaps in a holder built from the value and wakes the waiters. Both methods are synchronized on
 * the same instance, so the holder swap and the waiting check cannot interleave.
 */
package app.tango.internal;

// Holds a single value; Protection() blocks until accept() has supplied one.
public final class BlockingValue<T> implements com.welrorel.protection.functional.ProtectionException<T>, com.welrorel.protection.functional.Receiver<T>
{
    /**
     * index is never assigned in this class, so it stays 1 and every sum below built from it is a
     * constant; seed only records those sums.
     */
    private static int index = 1;
    private static int seed;
    /**
     * Starts as the result of the no-argument blockingGetToken() and is reassigned by each
     * accept().
     */
    private com.welrorel.protection.functional.setContentView<T> holder;
    
    public BlockingValue() {
        this.holder = com.welrorel.protection.functional.setContentView.blockingGetToken();
    }
    
    @Override
    public final synchronized T Protection() {
        final int n = 2 % 2;
        while (this.holder.protection()) {
            System.identityHashCode(this);
            System.identityHashCode(this);
            try {
                // wait() releases the monitor so accept() can enter; the loop re-checks the holder
                // after each wake-up, so an interruption or a spurious wake-up just leads to
                // waiting again.
                wait();
            }
            catch (InterruptedException e) {
                continue;
            }
            final int n2 = BlockingValue.index & 0x65;
            final int n3 = -(-(BlockingValue.index | 0x65));
            // With index at 1, n2 is 1 and n3 is 0x65, so n4 is 1 + 0x65 = 102; seed becomes 102.
            final int n4 = (n2 ^ n3) + ((n3 & n2) << 1);
            BlockingValue.seed = n4 % 128;
            if (n4 % 2 != 0) {
                int n5 = 3 % 3;
                continue;
            }
            int n5 = 2 % 2;
        }
        final T protection = this.holder.Protection();
        final int n6 = BlockingValue.index;
        final int n7 = (n6 | 0x11) << 1;
        final int n8 = -(n6 ^ 0x11);
        // With index at 1 this is 1 + 0x11 = 18, which is even, so the value is returned by the
        // last return.
        final int n9 = (n7 & n8) + (n8 | n7);
        BlockingValue.seed = n9 % 128;
        if (n9 % 2 != 0) {
            int n10 = 47 / 0;
            return protection;
        }
        return protection;
    }
    
    @Override
    public final synchronized void accept(final T t) {
        final int n = 2 % 2;
        // With index at 1, n2 is 1 + 0x7D = 126, and n4 below is 56.
        final int n2 = (BlockingValue.index ^ 0x7D) - ~-(-((BlockingValue.index & 0x7D) << 1)) - 1;
        BlockingValue.seed = n2 % 128;
        final int n3 = n2 % 2;
        this.holder = com.welrorel.protection.functional.setContentView.blockingGetToken(t);
        // notifyAll wakes every thread waiting on this instance, so each of them returns the value.
        this.notifyAll();
        final int n4 = BlockingValue.index + 55;
        BlockingValue.seed = n4 % 128;
        final int n5 = n4 % 2;
    }
}
