/*
 * Turns stored encoded inputs into strings and builds a TokenData value with one of them as a
 * prefix. buildMenu asks decode for the prefix, appends the ByteEncoder result for the UTF-8 bytes
 * of the token data's value, and wraps the whole string. decode first maps each alphabet character
 * through a reflectively found helper, gets a shift from a second helper, then walks the chosen
 * input from its last element to its first, looking each value up in the mapped table and
 * subtracting the shift. Reflective Method objects are stored in ReflectionCache.methodCache after
 * their first lookup and reused while present, and decodeName builds their names from keyBytes.
 */
package app.tango.security;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

/**
 * Decodes obfuscated string constants through reflectively loaded helpers, whose methods are
 * cached in {@link ReflectionCache#methodCache}, and builds a
 * {@code registerForContextMenu<TokenData>} value from them.
 */
public final class StringDecryptor {
    /**
     * Source bytes for decodeName, assigned by initKeys$0 from the static initializer.
     */
    private static byte[] keyBytes;
    private static int keyIndex;
    private static int decodeState;
    private static int decodeSeed;
    private static int buildSeed;
    private static int buildState;
    /**
     * Lookup table that decode maps into a fresh local array on every call, so this array itself
     * is not changed.
     */
    private static char[] alphabet;
    /**
     * Argument passed to the helper that returns the shift subtracted from each decoded character.
     */
    private static int shiftSeed;
    /**
     * Both mode flags are set true in the static initializer and nothing in this class changes
     * them, so decode takes the byte branch, which has precedence.
     */
    private static boolean charMode;
    private static boolean byteMode;

    static {
        // Runs first so keyBytes is assigned before any decodeName call.
        initKeys$0();
        decodeState = 0;
        decodeSeed = 1;
        buildSeed = 0;
        buildState = 1;
        alphabet = new char[]{'\uc368', '\uc36d'};
        shiftSeed = 1110688671;
        charMode = true;
        byteMode = true;
    }

    /**
     * Builds the value from a decoded prefix followed by the encoded UTF-8 bytes of the
     * token data.
     */
    public static com.welrorel.protection.model.registerForContextMenu<TokenData> buildMenu(TokenData localAccessibilityManager) {
        final int i = 2 % 2;
        StringBuilder sb = new StringBuilder();
        // For any edge slop below 65536 the shift yields 0, making the offset 127.
        int offset = 127 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] decoded = new Object[1];
        // decode writes its result into decoded[0], and intern returns the canonical instance of
        // that string.
        decode(null, "", null, offset, decoded);
        sb.append(((String) decoded[0]).intern());
        // UTF-8 turns each non-ASCII character of the value into several bytes before ByteEncoder
        // processes them.
        sb.append((String) ByteEncoder.dispatch(new Object[]{localAccessibilityManager.value.getBytes(StandardCharsets.UTF_8)}, Integer.valueOf(1526254472), -1526254471, (int) System.currentTimeMillis()));
        String str = sb.toString();
        com.welrorel.protection.model.registerForContextMenu<TokenData> menu = new com.welrorel.protection.model.registerForContextMenu<>(str);
        int next = buildSeed + 49;
        buildState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return menu;
    }

    /**
     * Called only from the static initializer in this class.
     */
    static void initKeys$0() {
        keyBytes = new byte[]{};
        keyIndex = 6;
    }

    /**
     * Maps the characters of {@link #alphabet} through a reflective helper, then decodes the
     * input selected by {@link #byteMode} and {@link #charMode} (the int array otherwise),
     * reading it from the end, and stores the result in {@code out[0]}.
     *
     * @param charInput Input used in char mode
     * @param byteInput Input used in byte mode, read as ISO-8859-1
     * @param intInput  Input used when neither mode is set
     * @param offset    Offset applied to each input value before the table lookup
     * @param out       Receives the decoded string
     */
    private static void decode(String charInput, String byteInput, int[] intInput, int offset, Object[] out) {
        try {
            final int i = 2 % 2;
            // ISO-8859-1 maps each character from 0 to 255 to exactly one byte, and the checked
            // UnsupportedEncodingException is caught by the outer handler.
            byte[] bytes = byteInput == null ? null : byteInput.getBytes("ISO-8859-1");
            char[] chars;
            if (charInput != null) {
                int next = decodeSeed + 75;
                decodeState = next % 128;
                int parity = next % 2;
                chars = charInput.toCharArray();
            } else {
                chars = null;
            }
            // Holds the length and the current index, and in the byte and char branches the
            // reflective helper is what advances the index.
            DecodeCursor cursor = new DecodeCursor();
            char[] table = alphabet;
            if (table != null) {
                int next = decodeSeed + 21;
                decodeState = next % 128;
                int parity = next % 2;
                char[] mapped = new char[table.length];
                for (int index = 0; index < table.length; index++) {
                    int step = decodeSeed + 9;
                    decodeState = step % 128;
                    int stepParity = step % 2;
                    char c = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        // A cache miss resolves the helper class, finds its single-int method and
                        // stores it under the same key for later characters and calls.
                        Object method = ReflectionCache.methodCache.get(1336877343);
                        if (method == null) {
                            int nameLength = 29 - ImageFormat.getBitsPerPixel(0);
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class<?> helper = (Class<?>) ReflectionCache.resolveClass(nameLength,
                                    (char) (-1
                                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                    1403 - ExpandableListView.getPackedPositionChild(0L));
                            byte first = (byte) 0;
                            byte second = first;
                            method = helper.getMethod(decodeName(first, second, second), int.class);
                            ReflectionCache.methodCache.put(1336877343, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Method.invoke wraps the helper's exception in InvocationTargetException,
                        // so throwing the cause lets callers see the helper's own exception, while
                        // throwables without a cause are rethrown as they are.
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                    mapped[index] = charValue;
                }
                table = mapped;
            }
            int shift;
            try {
                Object[] args = {shiftSeed};
                Object method = ReflectionCache.methodCache.get(-1340771329);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(40 - View.MeasureSpec.getSize(0),
                            (char) View.resolveSize(0, 0), 2698 - TextUtils.indexOf("", "", 0)))
                            .getMethod("", int.class);
                    ReflectionCache.methodCache.put(-1340771329, method);
                }
                // This single shift is subtracted from every character looked up in the table.
                shift = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw th;
                }
                throw cause;
            }
            if (byteMode) {
                cursor.length = bytes.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    // Fills the output from the input's end, so for three bytes result[0] comes
                    // from bytes[2] and result[2] from bytes[0], and the offset is added to the
                    // signed byte before indexing.
                    result[cursor.index] = (char) (table[bytes[(cursor.length - 1) - cursor.index] + offset] - shift);
                    // the loop relies on the reflective helper to move the cursor
                    try {
                        Object[] args = new Object[2];
                        // The helper receives the same cursor in both argument slots.
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methodCache.get(-263682964);
                        if (method == null) {
                            Class<?> helper = (Class<?>) ReflectionCache.resolveClass((ViewConfiguration.getTapTimeout() >> 16)
                                    + 29, (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    1884 - (android.os.Process.myTid() >> 22));
                            byte first = (byte) 0;
                            byte second = first;
                            method = helper.getMethod(decodeName(first, second, (byte) (second + 1)), Object.class, Object.class);
                            ReflectionCache.methodCache.put(-263682964, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                }
                out[0] = new String(result);
            } else if (charMode) {
                cursor.length = chars.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    // Unlike the byte branch, the char branch subtracts the offset from each
                    // character before indexing.
                    result[cursor.index] = (char) (table[chars[(cursor.length - 1) - cursor.index] - offset] - shift);
                    // the loop relies on the reflective helper to move the cursor
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methodCache.get(-263682964);
                        if (method == null) {
                            Class<?> helper = (Class<?>) ReflectionCache.resolveClass(-16777187 - Color.rgb(0, 0, 0),
                                    (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                    ExpandableListView.getPackedPositionType(0L) + 1884);
                            byte first = (byte) 0;
                            byte second = first;
                            method = helper.getMethod(decodeName(first, second, (byte) (second + 1)), Object.class, Object.class);
                            ReflectionCache.methodCache.put(-263682964, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                }
                out[0] = new String(result);
            } else {
                // The int branch advances the cursor itself instead of calling the helper.
                cursor.length = intInput.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    result[cursor.index] = (char) (table[intInput[(cursor.length - 1) - cursor.index] - offset] - shift);
                    cursor.index++;
                }
                out[0] = new String(result);
            }
        } catch (Throwable th) {
            // Passes any caught throwable, checked ones included, to callers without wrapping it.
            throw rethrow(th);
        }
    }

    /**
     * Builds the name of a reflective helper method from {@link #keyBytes}.
     */
    private static java.lang.String decodeName(final short start, final short half, final short base) {
        final byte[] key = StringDecryptor.keyBytes;
        int position = 4 - start * 3;
        final int last = half * 2;
        int value = base * 3 + 113;
        final byte[] name = new byte[last + 1];
        if (key == null) {
            value = position - value;
            position++;
        }
        int index = 0;
        while (true) {
            name[index] = (byte) value;
            if (index == last) {
                break;
            }
            ++index;
            value -= key[position];
            ++position;
        }
        // The high-byte constructor with 0 turns each byte into the character of the same unsigned
        // value.
        return new String(name, 0);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the original throwable is thrown unchanged,
        // and the RuntimeException return type lets callers write throw rethrow(th) to end the
        // path.
        throw (T) thrown;
    }
}
