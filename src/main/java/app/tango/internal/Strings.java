/*
 * Holds CHARSET, whose name the static initializer produces with decode. decode shifts each input
 * char by an offset, then maps it with key through a static (int, int) method that is found by
 * reflection and cached in ReflectionCache.methodCache, and can then rotate and reverse the
 * result. methodName builds the reflected method names from nameTable. decode reads nameTable,
 * nameSeed and key, so initNameTable and initKey must run first, and the static block calls them
 * before decode.
 */
package app.tango.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.charset.Charset;

public final class Strings {
    private static byte[] nameTable = null;
    private static int nameSeed;
    private static int key;
    private static int phase;
    private static int phaseCounter;
    private static int step;
    private static int index;

    public static final Charset CHARSET;

    static {
        // Overwritten by initNameTable on the next line; decode reads the later value.
        nameSeed = 0;
        initNameTable();
        phase = 0;
        phaseCounter = 1;
        step = 0;
        index = 1;
        // key must be set before decode, which passes it to the reflected mapping for every char.
        initKey();
        int rotation = 2 - TextUtils.lastIndexOf("", '0', 0);
        int offset = 224 - Color.green(0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int length = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 6;
        Object[] tmp9 = new Object[1];
        decode(rotation, offset, length, "", false, tmp9);
        // decode leaves its result in tmp9[0]. Charset.forName throws if the platform does not
        // support that name.
        CHARSET = Charset.forName(((String) tmp9[0]).intern());
        // index is 1 here, so tmp10 is 110, which is even: step becomes 110 and the throw is
        // skipped.
        int tmp10 = index + 109;
        step = (tmp10) % 128;
        if ((tmp10) % 2 != 0) {
            throw null;
        }
    }

    /**
     * Decodes length chars of encoded and stores the String in out[0], so out needs at least one
     * slot. A rotation above zero rotates left by that many places and must not exceed length;
     * reverse flips the order as the last step.
     */
    private static void decode(int rotation, int offset, int length, String encoded, boolean reverse, Object[] out) {
        try {
            // A null encoded stays null, so with a positive length the first read of source fails
            // with NullPointerException.
            char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeState state = new DecodeState();
            char[] chars = new char[length];
            state.index = 0;
            Throwable failure;
            outer:
            while (true) {
                // state.index is not advanced in this loop body; moving to the next char depends
                // on the second reflected call, which receives state.
                if (state.index < length) {
                    state.current = source[state.index];
                    chars[state.index] = (char) (offset + state.current);
                    int position = state.index;
                    char c = chars[position];
                    // The char is first shifted by offset, then mapped together with key by the
                    // cached (int, int) method, and the Character it returns replaces the shifted
                    // value.
                    int currentKey = key;
                    char charValue;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = currentKey;
                        callArgs[0] = (int) c;
                        // The Method is resolved only on a cache miss and is reused for later
                        // chars and later calls.
                        Object method = ReflectionCache.methodCache.get(-894918588);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                    >> 24) + 36, (char) (KeyEvent.getMaxKeyCode() >> 16),
                                    TextUtils.indexOf("", '0', 0) + 569);
                            byte first = (byte) (nameSeed & 1);
                            byte second = (byte) (first - 1);
                            method = type.getMethod(methodName(first, second, (byte) second), int.class, int.class);
                            ReflectionCache.methodCache.put(-894918588, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        // Breaking out with failure skips the rotation and the output; the failure
                        // is rethrown below.
                        failure = e;
                        break;
                    }
                    chars[position] = charValue;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = state;
                        callArgs[0] = state;
                        Object method = ReflectionCache.methodCache.get(-1978238943);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass(39 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) Color.green(0), 2157 - Color.blue(0));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = type.getMethod(methodName(first, second, (byte) second), Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1978238943, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    int next = phase + 79;
                    phaseCounter = next % 128;
                    continue;
                }
                // Rotation runs after every char is mapped. It is a left rotation: for length 5
                // and shift 2, abcde becomes cdeab, because copy[0..2) moves to the end and
                // copy[2..5) moves to the front.
                if (rotation > 0) {
                    int next = phase + 99;
                    phaseCounter = next % 128;
                    state.shift = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                    System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
                }
                if (reverse) {
                    int next = phase + 21;
                    phaseCounter = next % 128;
                    char[] reversed;
                    // phase is only ever set to 0, so next is 21, which is odd, and reversal
                    // starts at index 0.
                    if (next % 2 == 0) {
                        reversed = new char[length];
                        state.index = 1;
                    } else {
                        reversed = new char[length];
                        state.index = 0;
                    }
                    // Fills reversed back to front from chars, so abc becomes cba. As in the main
                    // loop, the index advances only through the reflected call on state.
                    while (state.index < length) {
                        reversed[state.index] = chars[length - state.index - 1];
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = state;
                            callArgs[0] = state;
                            Object method = ReflectionCache.methodCache.get(-1978238943);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.resolveClass(39 - TextUtils.getOffsetBefore("", 0),
                                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2157);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = type.getMethod(methodName(first, second, (byte) second), Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1978238943, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break outer;
                        }
                    }
                    // The reversed array replaces chars only after the loop finishes; a failure
                    // inside the loop skips past this through break outer.
                    chars = reversed;
                }
                out[0] = new String(chars);
                return;
            }
            // Reflection wraps exceptions thrown by the invoked method in
            // InvocationTargetException, so the cause is rethrown when present and callers see the
            // underlying exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets a checked Throwable escape without a throws clause; its return type
            // only satisfies this throw statement.
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the key mixed into every decoded char; decode reads it, so this must run first.
     */
    static void initKey() {
        key = 1929252088;
    }

    /**
     * Builds the name as a running sum. The first byte is 121 - 2 * base, and each later byte adds
     * table[position] to the previous byte. The length is 2 * half + 1, so half 1 gives three
     * bytes.
     */
    private static String methodName(short base, int start, int half) {
        byte[] table = nameTable;
        int value = 121 - base * 2;
        int length = half * 2 + 1;
        int position = 4 - start * 2;
        byte[] bytes = new byte[length];
        int written;
        // With no table, the start value is moved by position and reading starts one slot later.
        // Both branches start writing at byte 0.
        if (table == null) {
            value += position;
            position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == length) {
                // new String(bytes, 0) turns each byte into the char with that low byte and a zero
                // high byte.
                return new String(bytes, 0);
            }
            // This needs the table to hold length - 1 entries from the start position; otherwise
            // the read throws ArrayIndexOutOfBoundsException.
            value = table[position] + value;
            position++;
            written = next;
        }
    }

    /**
     * Sets the table that methodName reads and the seed whose low bit decode passes to it; this
     * must run before the first decode.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 55;
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
