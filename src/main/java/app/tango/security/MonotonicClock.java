/*
 * Gives milliseconds from System.nanoTime for measuring intervals. The value is not wall-clock
 * time, and only differences between readings are meaningful. currentMillis routes through
 * dispatch, which ignores its integer arguments and always calls elapsedMillis.
 */
package app.tango.security;

import java.util.concurrent.TimeUnit;

public final class MonotonicClock {
    private static int seed = 1;
    private static int state;

    public static Object dispatch(Object[] args, int code, int check, int salt) {
        return elapsedMillis(args);
    }

    // Milliseconds derived from the monotonic nanosecond timer.
    private static Object elapsedMillis(Object[] args) {
        int base = 2 % 2;
        int next = state + 73;
        seed = next % 128;
        int parity = next % 2;
        // TimeUnit conversion truncates toward zero, so anything below a full millisecond is
        // dropped.
        long millis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
        int after = seed + 3;
        state = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return millis;
    }

    public static long currentMillis() {
        return ((Long) dispatch(new Object[0], -592372887, 592372887, (int) System.currentTimeMillis())).longValue();
    }
}
