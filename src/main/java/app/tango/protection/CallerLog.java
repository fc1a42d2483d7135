/*
 * Logs messages to the Android log, tagged with the caller's class, method and line, and routes
 * every operation through dispatch. dispatch turns its first two int arguments into a selector and
 * picks one of four branches. Selectors 1 and 2 re-enter dispatch to log args[0] at priority 5 or
 * 3, and selector 3 returns the caller location. Any other value calls Log.println with that
 * location as the tag. The counters cursor and lastResult move forward on each branch, but no
 * returned or logged value depends on them.
 */
package app.tango.protection;

import android.util.Log;

public final class CallerLog {
    private static int lastResult;
    private static int cursor = 1;

    public static Object dispatch(Object[] args, int first, int second, int noise) {
        int notSecond = ~second;
        int notFirst = ~first;
        int notNoise = ~noise;
        // For each combination of bits, the weighted terms add up to the bit of first plus the bit
        // of second, so selector equals first + second and noise has no effect. For example,
        // 902018467 + -902018464 = 3 and 1766332556 + -1766332556 = 0.
        int selector = first * -1965 + second * 984 + (first | notSecond) * 983
                + (~(notSecond | notNoise) | notFirst) * -983 + (~(notFirst | second) | ~(notNoise | notFirst)) * 983;
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    // This is the default branch, which every caller here reaches with selector 0.
                    // args must be {Number priority, String message}; any other types throw
                    // ClassCastException.
                    int priority = ((Number) args[0]).intValue();
                    String message = (String) args[1];
                    int opaque = 2 % 2;
                    int current = cursor;
                    int xor = current ^ 0x6f;
                    int carry = (current & 0x6f) << 1;
                    // This is cursor + 0x6f computed as xor plus a shifted carry; a cursor of 1
                    // gives 112, so lastResult becomes 112.
                    int sum = (xor ^ carry) + ((carry & xor) << 1);
                    lastResult = sum % 128;
                    int parity = sum % 2;
                    // The tag is the caller location from selector 3, so the frames skipped are
                    // the CallerLog ones stacked above the public entry point.
                    Log.println(priority,
                            (String) dispatch(new Object[0], 902018467, -902018464, (int) System.currentTimeMillis()),
                            message);
                    int previous = lastResult;
                    int both = previous & 0x53;
                    int doubled = (previous ^ 0x53 | both) << 1;
                    int negated = -((previous | 0x53) & ~both);
                    // This equals lastResult + 0x53; a lastResult of 112 gives 195, so cursor
                    // becomes 67.
                    int total = (doubled & negated) + (negated | doubled);
                    cursor = total % 128;
                    int totalParity = total % 2;
                    return null;
                }
                return callerLocation(args);
            }
            // Selector 2 is reached from logError. Both parity arms make the same call, which logs
            // args[0] at priority 3 (Log.DEBUG).
            String message = (String) args[0];
            int opaque = 2 % 2;
            int current = cursor;
            // (c & 15) + (c | 15) equals c + 15.
            int sum = (current & 0xf) + (current | 0xf);
            lastResult = sum % 128;
            if (sum % 2 != 0) {
                dispatch(new Object[]{3, message}, 1766332556, -1766332556, 3);
            } else {
                dispatch(new Object[]{3, message}, 1766332556, -1766332556, 3);
            }
            return null;
        }
        // Selector 1 is reached from logTag and logs args[0] at priority 5 (Log.WARN) through the
        // default branch.
        Object[] logArgs = new Object[2];
        String message = (String) args[0];
        int opaque = 2 % 2;
        int previous = lastResult;
        int xor = previous ^ 7;
        int shifted = (previous & 7 | xor) << 1;
        int negated = -xor;
        // The result equals lastResult + 7.
        int sum = ((shifted | negated) << 1) - (shifted ^ negated);
        cursor = sum % 128;
        int parity = sum % 2;
        logArgs[0] = 5;
        logArgs[1] = message;
        dispatch(logArgs, 1766332556, -1766332556, 5);
        int current = cursor;
        // The result equals cursor + 39.
        int next = ((current ^ 0x27 | current & 0x27) << 1) - (~current & 0x27 | current & ~0x27);
        lastResult = next % 128;
        int nextParity = next % 2;
        return null;
    }

    // Returns "class:method:line" of the first stack frame outside this class, or "" if there is none.
    private static Object callerLocation(Object[] args) {
        int opaque = 2 % 2;
        try {
            throw new Exception();
        } catch (Exception e) {
            // Throwing and catching a fresh Exception captures the current stack, which is then
            // scanned from the innermost frame outward.
            StackTraceElement[] stackTrace = e.getStackTrace();
            int length = stackTrace.length;
            int index = 0;
            while (index < length) {
                int previous = lastResult;
                int both = previous & 0x35;
                int diff = (previous | 0x35) & ~both;
                int doubled = both << 1;
                // The result equals lastResult + 53.
                int sum = (diff & doubled) + (diff | doubled);
                cursor = sum % 128;
                int parity = sum % 2;
                StackTraceElement element = stackTrace[index];
                // Comparing class names skips dispatch and this method, so the first other frame
                // is the code that called a public entry point.
                if (!element.getClassName().equals(CallerLog.class.getName())) {
                    String location = new StringBuilder().append(element.getClassName()).append(':')
                            .append(element.getMethodName()).append(':').append(element.getLineNumber()).toString();
                    System.currentTimeMillis();
                    System.currentTimeMillis();
                    return location;
                }
                // This adds one to index. An even 4 gives 5 - (-1) - 1 = 5, and an odd 5 gives 4 -
                // (-3) - 1 = 6.
                index = (index ^ 1) - ~-(-((index & 1) << 1)) - 1;
                int step = lastResult + 11;
                cursor = step % 128;
                int stepParity = step % 2;
            }
            int current = cursor;
            int xor = current & ~0x17 | ~current & 0x17;
            int carry = -(-((current & 0x17) << 1));
            // The result equals cursor + 23; it is reached only when every frame belongs to
            // CallerLog.
            int total = (xor ^ carry) + ((carry & xor) << 1);
            lastResult = total % 128;
            int totalParity = total % 2;
            return "";
        }
    }

    /**
     * Returns the caller location through selector 3; the time passed as noise does not affect the
     * selector.
     */
    private static String fetchTag() {
        return (String) dispatch(new Object[0], 902018467, -902018464, (int) System.currentTimeMillis());
    }

    /**
     * Logs through the default branch. The priority is also passed as noise, which the selector
     * ignores.
     */
    private static void log(int priority, String message) {
        dispatch(new Object[]{Integer.valueOf(priority), message}, 1766332556, -1766332556, priority);
    }

    /**
     * Selector 1 logs tag at priority 5 (Log.WARN), using the caller location as the log tag.
     */
    public static void logTag(String tag) {
        dispatch(new Object[]{tag}, -1695504397, 1695504398, (int) System.currentTimeMillis());
    }

    /**
     * Selector 2 logs message at priority 3 (Log.DEBUG).
     */
    public static void logError(String message) {
        dispatch(new Object[]{message}, -418400121, 418400123, (int) System.currentTimeMillis());
    }
}
