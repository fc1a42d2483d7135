/*
 * Assembles a ParameterSet by adding named values to a ParameterBuilder, where each entry name is
 * a string rebuilt at run time by decodeChars from the shared encodedChars array. Builder
 * operations all go through ParameterBuilder.dispatch, with a fixed pair of int keys per operation
 * and a seed taken from the time or an identity hash. decodeChars reaches its per-character
 * helpers by reflection and keeps each Method in HiddenClasses.methodCache under a fixed id, so a
 * lookup is needed only on a cache miss. flowCounter, flowState, decodeState and decodeStep are
 * shared counters that each call advances by a constant modulo 128, and their parity picks a
 * branch. The static initializer must run first, because it sets the table, the counters and the
 * key that decoding reads.
 */
package app.tango.protection;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class ParameterWriter {
    /**
     * Byte table read by decodeName. initTable sets it to a non-null array, which selects
     * decodeName's non-null branch.
     */
    private static byte[] tableBytes = null;
    private static int tableSize = 0;
    private static int decodeState;
    private static int decodeStep;
    static int flowCounter;
    static int flowState;
    /**
     * Source characters for decodeChars, which reads length entries starting at offset, so offset
     * + length must not exceed this array's length.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the long key argument to the per-character mixing helper in decodeChars.
     */
    private static long decodeKey;

    static {
        initTable();
        decodeState = 0;
        decodeStep = 1;
        flowCounter = 0;
        flowState = 1;
        encodedChars = new char[]{};
        decodeKey = -4152441726656149101L;
    }

    /**
     * Creates a builder and adds one entry whose name is decoded and whose value is
     * view.BuildConfig. It then hands drawable.protection the filled builder wrapped in a
     * BuilderAdapter, and finally builds and returns the ParameterSet.
     */
    public static ParameterSet buildParameters(com.welrorel.protection.model.setContentView view,
            com.welrorel.protection.model.setVerticalScrollbarTrackDrawable drawable) {
        int unused = 2 % 2;
        Object[] buildArgs = new Object[1];
        Object[] sourceArgs = new Object[2];
        Object[] addArgs = new Object[3];
        // An empty argument array asks dispatch for a new builder, and storing it in addArgs[0]
        // makes it the target of the add call below.
        ParameterBuilder builder = (ParameterBuilder) (addArgs[0] = (ParameterBuilder) ParameterBuilder.dispatch(new Object[0],
                1430275865, -1430275860, (int) System.currentTimeMillis()));
        // length, key and offset are computed from platform calls and choose which slice of
        // encodedChars is decoded and with which key.
        int length = 19 - MotionEvent.axisFromString("");
        char key = (char) TextUtils.getCapsMode("", 0, 0);
        int offset = (byte) KeyEvent.getModifierMetaStateMask() + 1;
        Object[] decoded = new Object[1];
        decodeChars(length, key, offset, decoded);
        // decodeChars returns its result through decoded[0] rather than as a return value.
        addArgs[1] = ((String) decoded[0]).intern();
        addArgs[2] = view.BuildConfig;
        // The add call takes builder, name and value in that order, and the builder it returns is
        // the one used from here on.
        ParameterBuilder filled = (ParameterBuilder) ParameterBuilder.dispatch(addArgs, 1867547955, -1867547953,
                System.identityHashCode(builder));
        com.welrorel.protection.functional.setContentView source = (com.welrorel.protection.functional.setContentView) (sourceArgs[0] = drawable.protection);
        sourceArgs[1] = new BuilderAdapter(filled);
        buildArgs[0] = filled;
        // getToken runs with the adapter before the build call, so anything done through the
        // adapter reaches filled before the ParameterSet is built.
        com.welrorel.protection.functional.setContentView token = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(sourceArgs,
                -209132364, 209132366, System.identityHashCode(source));
        ParameterSet parameters = (ParameterSet) ParameterBuilder.dispatch(buildArgs, -447045223, 447045229,
                System.identityHashCode(filled));
        // With the initial flowState of 1 this gives 24, which is even, so the method returns. An
        // odd sum ends in a NullPointerException instead.
        int next = flowState + 23;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return parameters;
    }

    /**
     * Adds one entry to builder whose name is a decoded string and whose value is
     * listener.BuildConfig. The two branches differ only in how length, key and offset are
     * computed.
     */
    static void addListenerValue(ParameterBuilder builder, com.welrorel.protection.model.setOnScrollChangeListener listener) {
        int unused = 2 % 2;
        // With flowState at 1 the sum is 98, which is even, so the else branch runs.
        int next = flowState + 97;
        flowCounter = next % 128;
        Object result;
        if (next % 2 != 0) {
            int length = 9 << Drawable.resolveOpacity(0, 0);
            char key = (char) (35045 - View.resolveSizeAndState(0, 1, 1));
            // Java masks an int shift count to five bits, so the shift by 77 acts as a shift by
            // 13.
            int offset = (ViewConfiguration.getFadingEdgeLength() >>> 77) * 100;
            Object[] addArgs = new Object[3];
            addArgs[0] = builder;
            Object[] decoded = new Object[1];
            decodeChars(length, key, offset, decoded);
            addArgs[1] = ((String) decoded[0]).intern();
            addArgs[2] = listener.BuildConfig;
            result = ParameterBuilder.dispatch(addArgs, 1867547955, -1867547953, System.identityHashCode(builder));
        } else {
            int length = Drawable.resolveOpacity(0, 0) + 9;
            char key = (char) (View.resolveSizeAndState(0, 0, 0) + 35045);
            // Shifting right by 16 drops a platform value below 65536 to 0, which makes offset 20
            // in that case.
            int offset = 20 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] addArgs = new Object[3];
            addArgs[0] = builder;
            Object[] decoded = new Object[1];
            decodeChars(length, key, offset, decoded);
            addArgs[1] = ((String) decoded[0]).intern();
            addArgs[2] = listener.BuildConfig;
            result = ParameterBuilder.dispatch(addArgs, 1867547955, -1867547953, System.identityHashCode(builder));
        }
        ParameterBuilder filled = (ParameterBuilder) result;
    }

    // Decodes a string from encodedChars through reflectively loaded helpers and stores it in out[0].
    private static void decodeChars(int length, char key, int offset, Object[] out) {
        try {
            int unused = 2 % 2;
            // index is a mutable holder handed to a reflective helper. The loops never increment
            // index.value themselves, so they rely on that helper to advance it.
            IndexHolder index = new IndexHolder();
            long[] values = new long[length];
            index.value = 0;
            Throwable error;
            // The first phase fills values one position at a time. Once index reaches length, the
            // inner block converts values into chars and returns.
            outer: while (true) {
                if (index.value >= length) {
                    char[] chars = new char[length];
                    index.value = 0;
                    while (index.value < length) {
                        // The narrowing cast keeps only the low 16 bits of each decoded long.
                        chars[index.value] = (char) (int) values[index.value];
                        try {
                            Object[] stepArgs = new Object[2];
                            stepArgs[1] = index;
                            stepArgs[0] = index;
                            // On a cache miss the class is loaded through HiddenClasses.loadClass
                            // and the method is found by a name from decodeName. The method is
                            // then cached under the same id that the other lookup of this helper
                            // uses.
                            Object method = HiddenClasses.methodCache.get(1125556600);
                            if (method == null) {
                                Class type = (Class) HiddenClasses.loadClass(37
                                        - (ViewConfiguration.getTapTimeout() >> 16),
                                        (char) (android.os.Process.getGidForName("") + 1),
                                        495 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = type.getMethod(decodeName(zero, minusOne, (byte) (minusOne & 7)), Object.class, Object.class);
                                HiddenClasses.methodCache.put(1125556600, method);
                            }
                            ((Method) method).invoke(null, stepArgs);
                        } catch (Throwable e) {
                            error = e;
                            break outer;
                        }
                        int next = decodeStep + 21;
                        decodeState = next % 128;
                        int parity = next % 2;
                    }
                    out[0] = new String(chars);
                    return;
                }
                int next = decodeState + 47;
                decodeStep = next % 128;
                int parity = next % 2;
                int position = index.value;
                // position is saved before the helpers run, so the result is stored at the index
                // this character came from.
                char encoded = encodedChars[offset + index.value];
                Long mixed;
                try {
                    Object[] charArgs = {(int) encoded};
                    Object method = HiddenClasses.methodCache.get(1336549642);
                    if (method == null) {
                        int classId = (android.os.Process.myTid() >> 22) + 30;
                        char classKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class type = (Class) HiddenClasses.loadClass(classId, classKey,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1404);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        method = type.getMethod(decodeName(zero, minusOne, (byte) (minusOne + 1)), int.class);
                        HiddenClasses.methodCache.put(1336549642, method);
                    }
                    // The first helper turns the character code into a Long, which is then passed
                    // as the first argument of the mixing step.
                    mixed = (Long) ((Method) method).invoke(null, charArgs);
                    mixed.longValue();
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                long step = index.value;
                long keyValue = decodeKey;
                long decodedValue;
                try {
                    Object[] mixArgs = new Object[4];
                    // The mixing helper takes (long, long, long, int): the mixed value, the
                    // position, decodeKey and the key character.
                    mixArgs[3] = (int) key;
                    mixArgs[2] = keyValue;
                    mixArgs[1] = step;
                    mixArgs[0] = mixed;
                    Object method = HiddenClasses.methodCache.get(470727534);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class type = (Class) HiddenClasses.loadClass((elapsedCpuTime < 0L ? -1
                                : elapsedCpuTime == 0L ? 0 : 1) + 30, (char) View.getDefaultSize(0, 0),
                                1853 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        method = type.getMethod(decodeName(zero, minusOne, (byte) (minusOne & 9)), long.class, long.class, long.class, int.class);
                        HiddenClasses.methodCache.put(470727534, method);
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, mixArgs);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                values[position] = decodedValue;
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = index;
                    stepArgs[0] = index;
                    Object method = HiddenClasses.methodCache.get(1125556600);
                    if (method == null) {
                        int classId = 37 - (ViewConfiguration.getTouchSlop() >> 8);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long elapsedRealtime1 = SystemClock.elapsedRealtime();
                        Class type = (Class) HiddenClasses.loadClass(classId,
                                (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                496 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        method = type.getMethod(decodeName(zero, minusOne, (byte) (minusOne & 7)), Object.class, Object.class);
                        HiddenClasses.methodCache.put(1125556600, method);
                    }
                    ((Method) method).invoke(null, stepArgs);
                    // A successful advance continues with the next position. Only a failure
                    // reaches the break after this block.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Reflective calls wrap a helper's exception in InvocationTargetException, so the
            // cause is rethrown where one exists.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, checked ones included, leave this method, which declares
            // no exceptions.
            throw rethrow(undeclared);
        }
    }

    /**
     * Forwards to addListenerValue and advances the counters around the call. With flowCounter at
     * 0 the sums are 115 and 123, and both are odd, so neither throw is reached.
     */
    static void access$49100(ParameterBuilder builder, com.welrorel.protection.model.setOnScrollChangeListener listener) {
        int unused = 2 % 2;
        int next = flowCounter + 115;
        flowState = next % 128;
        int parity = next % 2;
        addListenerValue(builder, listener);
        if (parity == 0) {
            throw null;
        }
        int after = flowCounter + 123;
        flowState = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Builds a method name from tableBytes.
    private static String decodeName(short count, int position, int start) {
        // Every caller passes count 0, so last and end are 0 and out holds one byte. The loop then
        // returns on its first pass without reading table, which gives a one-character name whose
        // code is start + 102.
        byte[] table = tableBytes;
        int pos = position + 4;
        int value = start + 102;
        int last = count * 2;
        byte[] out = new byte[1 - last];
        int end = 0 - last;
        int index;
        if (table == null) {
            index = 0;
            value = pos + value;
        } else {
            index = 0;
        }
        while (true) {
            pos++;
            out[index] = (byte) value;
            if (index == end) {
                // This constructor sets each char's high byte to 0, so every byte maps to one
                // char.
                return new String(out, 0);
            }
            index++;
            value += table[pos];
        }
    }

    /**
     * Must run before decodeName reads tableBytes, which the static initializer ensures by calling
     * it first.
     */
    static void initTable() {
        tableBytes = new byte[]{};
        tableSize = 138;
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause. The
     * RuntimeException return type lets callers write throw rethrow(...), so the compiler sees
     * that the path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
