/*
 * Records how long keyed operations take. A Span reads a clock reading when it is created, and
 * when it is closed it stores the elapsed value under its key in the tracker's HashMap. Every
 * public and package entry point goes through the static dispatch method with a fixed code/check
 * pair. dispatch picks one of five branches from those integers: the clock, the raw map, a
 * read-only view, a new tracker or a new span. Span.close() in turn reads the map and the clock
 * back through dispatch.
 */
package app.tango.security;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DurationTracker {
    private static int state;
    private static int seed = 1;
    /**
     * Maps each key to its most recently recorded duration. A repeated key overwrites the earlier
     * value, following HashMap.put.
     */
    private final HashMap<com.welrorel.protection.model.setOnFocusChangeListener, Long> durations = new HashMap<>();
    /**
     * Time source whose Protection() result is read as a Long both when a span starts and when it
     * finishes.
     */
    private final com.welrorel.protection.functional.ProtectionException<Long> clock;

    // Routes calls through a selector computed from the three integer arguments.
    public static Object dispatch(Object[] args, int code, int check, int salt) {
        int notSalt = ~salt;
        int notSaltOrCode = notSalt | code;
        int notCheck = ~check;
        int notCode = ~code;
        int selector = code * -51 + check * 53 + ~(notSaltOrCode | check) * 52 + (~notSaltOrCode | (~(notCheck | code) | ~(notCheck | notSalt))) * -52
                + (~(notCode | check) | ~(notSalt | notCode)) * 52;
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    if (selector != 4) {
                        // This default branch returns the tracker's clock. Span uses it for both
                        // its start and end readings.
                        DurationTracker tracker = (DurationTracker) args[0];
                        int base = 2 % 2;
                        int current = seed;
                        int sum = (current ^ 0x6d) + ((current & 0x6d) << 1);
                        state = sum % 128;
                        int parity = sum % 2;
                        com.welrorel.protection.functional.ProtectionException<Long> clock = tracker.clock;
                        int next = -2 - ~(((current | 0x28) << 1) - (current ^ 0x28));
                        state = next % 128;
                        int nextParity = next % 2;
                        return clock;
                    }
                    return create(args);
                }
                return readOnlyDurations(args);
            }
            return durationsOf(args);
        }
        return startSpan(args);
    }

    private static Object durationsOf(Object[] args) {
        DurationTracker tracker = (DurationTracker) args[0];
        int base = 2 % 2;
        int current = seed;
        int common = current & 0x49;
        int sum = common - ~(current ^ 0x49 | common) - 1;
        state = sum % 128;
        int parity = sum % 2;
        // The live HashMap is returned, so callers that put into it change the tracker's records
        // directly.
        HashMap<com.welrorel.protection.model.setOnFocusChangeListener, Long> durations = tracker.durations;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return durations;
    }

    private DurationTracker(com.welrorel.protection.functional.ProtectionException<Long> clock) {
        this.clock = clock;
    }

    private static Object create(Object[] args) {
        int base = 2 % 2;
        // Every tracker made through newInstance uses ClockSources.DEFAULT as its clock.
        DurationTracker tracker = new DurationTracker(ClockSources.DEFAULT);
        int next = seed + 5;
        state = next % 128;
        if (next % 2 != 0) {
            int trap = 88 / 0;
        }
        return tracker;
    }

    private static Object startSpan(Object[] args) {
        DurationTracker tracker = (DurationTracker) args[0];
        com.welrorel.protection.model.setOnFocusChangeListener key = (com.welrorel.protection.model.setOnFocusChangeListener) args[1];
        int base = 2 % 2;
        // Span is an inner class, so it binds to this tracker as its owner. The byte argument only
        // selects the package constructor.
        Span span = tracker.new Span(key, (byte) 0);
        int current = state;
        int lowBit = current & 1;
        int next = lowBit - ~-(-(current ^ 1 | lowBit)) - 1;
        seed = next % 128;
        if (next % 2 == 0) {
            int trap = 72 / 0;
        }
        return span;
    }

    private static Object readOnlyDurations(Object[] args) {
        DurationTracker tracker = (DurationTracker) args[0];
        int base = 2 % 2;
        int current = seed;
        int common = current & 0x49;
        int sum = common + (current ^ 0x49 | common);
        state = sum % 128;
        int parity = sum % 2;
        // An unmodifiable view, not a copy. It rejects writes but reflects durations recorded
        // after it is returned.
        Map map = Collections.unmodifiableMap(tracker.durations);
        int next = state + 71;
        seed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return map;
    }

    static HashMap accessDurations(DurationTracker tracker) {
        // The salt is the low 32 bits of the current time, so it differs from call to call.
        return (HashMap) dispatch(new Object[]{tracker}, -70746965, 70746967, (int) System.currentTimeMillis());
    }

    static com.welrorel.protection.functional.ProtectionException accessClock(DurationTracker tracker) {
        return (com.welrorel.protection.functional.ProtectionException) dispatch(new Object[]{tracker}, 1460926579,
                -1460926579, (int) System.currentTimeMillis());
    }

    public final Map<com.welrorel.protection.model.setOnFocusChangeListener, Long> getDurations() {
        // Callers get the read-only view, while Span records through the raw map returned by
        // accessDurations.
        return (Map) dispatch(new Object[]{this}, 2113362192, -2113362189, System.identityHashCode(this));
    }

    /**
     * The span starts timing here. Nothing is recorded until close() is called, for example at the
     * end of a try-with-resources block.
     */
    public final Span start(com.welrorel.protection.model.setOnFocusChangeListener key) {
        return (Span) dispatch(new Object[]{this, key}, 1662602453, -1662602452,
                System.identityHashCode(this));
    }

    public static DurationTracker newInstance() {
        return (DurationTracker) dispatch(new Object[0], -220258006, 220258010, (int) System.currentTimeMillis());
    }

    // Measures the time between its creation and close() and records it under its key.
    public final class Span implements AutoCloseable {
        private static int seed;
        private static int state = 1;
        private DurationTracker owner = DurationTracker.this;
        private final com.welrorel.protection.model.setOnFocusChangeListener key;
        private final long startTime;

        /**
         * Reads the owner's raw map and clock through dispatch. It combines the current clock
         * reading with startTime and puts the result under the span's key. Closing the same span
         * twice records a second reading that replaces the first.
         */
        public static Object finish(Object[] args, int code, int check, int salt) {
            Span span = (Span) args[0];
            int base = 2 % 2;
            int current = seed;
            int common = current & 0x37;
            int sum = common + (current ^ 0x37 | common);
            state = sum % 128;
            AbstractMap durations;
            com.welrorel.protection.model.setOnFocusChangeListener spanKey;
            long elapsed;
            if (sum % 2 == 0) {
                durations = (HashMap) DurationTracker.dispatch(new Object[]{span.owner}, -70746965, 70746967,
                        (int) System.currentTimeMillis());
                spanKey = span.key;
                elapsed = ((Long) ((com.welrorel.protection.functional.ProtectionException) DurationTracker.dispatch(new Object[]{span.owner},
                        1460926579, -1460926579, (int) System.currentTimeMillis())).Protection()).longValue()
                        + span.startTime;
            } else {
                durations = (HashMap) DurationTracker.dispatch(new Object[]{span.owner}, -70746965, 70746967,
                        (int) System.currentTimeMillis());
                spanKey = span.key;
                elapsed = ((Long) ((com.welrorel.protection.functional.ProtectionException) DurationTracker.dispatch(new Object[]{span.owner},
                        1460926579, -1460926579, (int) System.currentTimeMillis())).Protection()).longValue()
                        - span.startTime;
            }
            durations.put(spanKey, elapsed);
            return null;
        }

        Span(com.welrorel.protection.model.setOnFocusChangeListener key, byte marker) {
            // The marker is ignored. The call only delegates to the private constructor.
            this(key);
        }

        private Span(com.welrorel.protection.model.setOnFocusChangeListener key) {
            this.key = key;
            // The start reading comes from the owning tracker's clock, so start and end readings
            // share one time source.
            startTime = ((Long) ((com.welrorel.protection.functional.ProtectionException) DurationTracker.dispatch(new Object[]{DurationTracker.this},
                    1460926579, -1460926579, (int) System.currentTimeMillis())).Protection()).longValue();
        }

        @Override
        public final void close() {
            finish(new Object[]{this}, 1708576186, -1708576186, System.identityHashCode(this));
        }
    }
}
