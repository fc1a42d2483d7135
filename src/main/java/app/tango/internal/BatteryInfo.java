/*
 * Reads the battery capacity percentage from a BatteryManager and an int extra from an Intent
 * captured at construction, and returns both as a BatteryState. The constructor gets the service
 * name and the IntentFilter action from decryptString. decryptString rebuilds each string from a
 * four-char header and two helper methods found by reflection and cached in
 * ReflectionCache.methodCache. getCluster is the public entry and calls readCluster; both, like
 * decryptString, step static counters modulo 128. Failures inside decryptString are rethrown
 * unchecked through sneakyThrow.
 */
package app.tango.internal;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.BatteryManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class BatteryInfo {
    /**
     * decodeName reads this table only after writing its first byte, so calls passing size 0 never
     * index it.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * decodeState, decodeStep, readState and readStep are shared step counters; each update adds a
     * constant and keeps the result modulo 128, e.g. readStep 1 plus 123 gives readState 124.
     */
    private static int decodeState;
    private static int decodeStep;
    private static int readState;
    private static int readStep;
    /**
     * decryptString passes this to every per-character helper call and, XORed with a fixed mask,
     * to CharDecoder.prepare.
     */
    private static long decodeKey;
    private final BatteryManager batteryManager;
    /**
     * Holds what registerReceiver returned for a null receiver: the last sticky broadcast matching
     * the filter, or null if there is none; it is never refreshed.
     */
    private final Intent batteryIntent;

    static {
        // initStatics runs first, so nameBytes exists before anything can reach decodeName.
        initStatics();
        decodeState = 0;
        decodeStep = 1;
        readState = 0;
        readStep = 1;
        decodeKey = 4912167319004690956L;
    }

    /**
     * Decodes a service name and a broadcast action, each with a seed from a platform call, and
     * keeps the service and the sticky Intent for later reads.
     */
    public BatteryInfo(Context context) {
        int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay() >> 16;
        Object[] result = new Object[1];
        decryptString("", scrollDefaultDelay, result);
        // intern() returns the canonical String instance; the cast relies on decryptString having
        // stored a String in result[0].
        this.batteryManager = (BatteryManager) context.getSystemService(((String) result[0]).intern());
        scrollDefaultDelay = Color.alpha(0);
        result = new Object[1];
        decryptString("", scrollDefaultDelay, result);
        // A null receiver registers nothing and only returns the current sticky Intent, so there
        // is nothing to unregister later.
        this.batteryIntent = context.registerReceiver(null, new IntentFilter(((String) result[0]).intern()));
    }

    /**
     * The flag is true only when the extra named by decryptString equals 2; a missing extra reads
     * as the default -1 and gives false.
     */
    private BatteryState readCluster() {
        int zero = 2 % 2;
        int next = readStep + 123;
        readState = next % 128;
        int parity = next % 2;
        // Property 4 is the battery capacity in percent.
        int intProperty = this.batteryManager.getIntProperty(4);
        // Uses the Intent captured at construction, so the extra reflects that moment; if
        // batteryIntent is null, getIntExtra throws NullPointerException.
        Intent intent = this.batteryIntent;
        int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout() >> 16;
        boolean matched = true;
        Object[] result = new Object[1];
        decryptString("", doubleTapTimeout, result);
        if (intent.getIntExtra(((String) result[0]).intern(), -1) == 2) {
            int after = readStep + 65;
            readState = after % 128;
            int afterParity = after % 2;
        } else {
            matched = false;
        }
        return new BatteryState(intProperty, matched);
    }

    /**
     * Advances readStep from readState, delegates to readCluster, then advances readState; the
     * counters do not affect the returned value.
     */
    public final BatteryState getCluster() {
        int zero = 2 % 2;
        int next = readState + 47;
        readStep = next % 128;
        int parity = next % 2;
        BatteryState read = readCluster();
        int after = readStep + 53;
        readState = after % 128;
        int afterParity = after % 2;
        return read;
    }

    // Decodes the string in place through two reflectively loaded helpers and stores it in out[0].
    private static void decryptString(String encoded, int seed, Object[] out) {
        try {
            int zero = 2 % 2;
            int next = decodeStep + 21;
            decodeState = next % 128;
            int parity = next % 2;
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            CharDecoder decoder = new CharDecoder();
            // prepare builds the working array from the masked key, the characters and the seed;
            // positions 0 to 3 of its result serve as a header and are left out of the output.
            char[] decoded = CharDecoder.prepare(BatteryInfo.decodeKey
                    ^ 0x1d14a620dbbd84a6L, chars, seed);
            decoder.index = 4;
            // Nothing in this method advances decoder.index; the loop depends on the second
            // reflected call, which receives decoder, to move it forward.
            while (decoder.index < decoded.length) {
                int loopNext = decodeStep + 17;
                decodeState = loopNext % 128;
                int loopParity = loopNext % 2;
                decoder.offset = decoder.index - 4;
                int position = decoder.index;
                // Each char is XORed with the header char at index % 4 before the helper sees it,
                // e.g. index 6 pairs with decoded[2].
                long mixed = decoded[decoder.index] ^ decoded[decoder.index % 4];
                long offset = decoder.offset;
                long key = BatteryInfo.decodeKey;
                Throwable failure;
                invoke: {
                    char charValue;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = key;
                        callArgs[1] = offset;
                        callArgs[0] = mixed;
                        // On a cache miss the class is loaded through ReflectionCache.loadClass
                        // and the static method taking three longs is resolved and cached under
                        // this id, so later chars skip the lookup.
                        Object method = ReflectionCache.methodCache.get(-945429317);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(35 - TextUtils.getCapsMode("", 0, 0),
                                    (char) (android.os.Process.myTid() >> 22), ImageFormat.getBitsPerPixel(0) + 1472);
                            byte selectorByte = (byte) 0;
                            byte zeroByte = (byte) selectorByte;
                            method = type.getMethod(decodeName(selectorByte, zeroByte, (byte) zeroByte), long.class, long.class, long.class);
                            ReflectionCache.methodCache.put(-945429317, method);
                        }
                        // The method is static, so the receiver is null; the boxed Character
                        // result unboxes to the decoded char.
                        charValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable error) {
                        failure = error;
                        break invoke;
                    }
                    // Written back in place so the final slice picks it up.
                    decoded[position] = charValue;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = decoder;
                        callArgs[0] = decoder;
                        Object method = ReflectionCache.methodCache.get(536331772);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(43 - Color.blue(0),
                                    (char) View.MeasureSpec.getMode(0), 1707 - Color.argb(0, 0, 0, 0));
                            byte selectorByte = (byte) 1;
                            byte zeroByte = (byte) (selectorByte - 1);
                            method = type.getMethod(decodeName(selectorByte, zeroByte, (byte) zeroByte), Object.class, Object.class);
                            ReflectionCache.methodCache.put(536331772, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                        // On success the loop re-checks decoder.index; only failures fall through
                        // to the rethrow below.
                        continue;
                    } catch (Throwable error) {
                        failure = error;
                    }
                }
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so the cause is rethrown when present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Skips the four header chars; a decoded array of length n yields a string of n - 4
            // chars.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the byte table.
    private static String decodeName(short seed, int start, int size) {
        // The name has 1 - 3*size bytes: the first is seed*8 + 107, and each later one subtracts
        // the next table entry, read from index 4 - 3*start onward; with size 0, as in both calls,
        // one byte is written and the loop returns before touching the table.
        int position = 3 - start * 3;
        byte[] table = nameBytes;
        int value = seed * 8 + 107;
        int extra = size * 3;
        byte[] result = new byte[1 - extra];
        int last = 0 - extra;
        int index;
        // With no table the first byte is negated and offset by last instead.
        if (table == null) {
            value = -value + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // String(byte[], int) uses the int as the high byte of every char; with 0 each
                // char takes its byte's unsigned value.
                return new String(result, 0);
            }
            index++;
            position++;
            value = -table[position] + value;
        }
    }

    static void initStatics() {
        nameBytes = new byte[]{};
        nameSeed = 64;
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown unchanged; the RuntimeException
     * return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
