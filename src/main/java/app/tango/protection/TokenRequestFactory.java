/*
 * Builds a request whose text is a decoded prefix followed by the encoded UTF-8 bytes of a
 * holder's token. decode converts a character grid through a static method found by reflection and
 * cached in ReflectionCache.methods under fixed keys. It then maps each input pair back onto that
 * grid and XORs every output character with a constant. decodeName builds method names from the
 * byte table set by initNameTable. The counter and seed fields are rewritten by simple additions
 * modulo 128 as the code runs.
 */
package app.tango.protection;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

public final class TokenRequestFactory {
    /**
     * Byte table read by decodeName; assigned in initNameTable, which the static initializer runs
     * first.
     */
    private static byte[] nameBytes;
    private static int nameSeed;
    /**
     * decodeCounter and decodeSeed feed each other by fixed additions modulo 128 inside decode.
     */
    private static int decodeCounter;
    private static int decodeSeed;
    private static int requestCounter;
    private static int requestSeed;
    /**
     * Grid characters in raw form; decode converts a local copy on every call and never replaces
     * this field.
     */
    private static char[] alphabet;
    /**
     * Raw grid row width, converted through the same reflective method as the alphabet before use.
     */
    private static char gridWidth;

    static {
        initNameTable();
        decodeCounter = 0;
        decodeSeed = 1;
        requestCounter = 0;
        requestSeed = 1;
        alphabet = new char[]{};
        gridWidth = '\u31e5';
    }

    /**
     * Builds a request from a decoded prefix followed by the encoded token of the holder.
     */
    public static com.welrorel.protection.model.registerForContextMenu<TokenHolder> createRequest(TokenHolder holder) {
        int parity = 2 % 2;
        StringBuilder builder = new StringBuilder();
        // PointF.length(0, 0) is 0, so the sign term is 0 and offset is 103.
        float length = PointF.length(0.0F, 0.0F);
        byte offset = (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 103);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // count is 3 minus the sign of the timeout: 2 when positive, 3 when zero, 4 when negative.
        int count = 3 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decode(offset, count, "", result);
        // The decoded prefix is interned, then the holder's token is UTF-8 encoded and passed to
        // ByteEncoder.encode as the sole element of an argument array.
        String value = builder.append(((String) result[0]).intern())
                .append((String) ByteEncoder.encode(new Object[]{holder.token.getBytes(StandardCharsets.UTF_8)},
                1526254472, -1526254471, (int) System.currentTimeMillis())).toString();
        com.welrorel.protection.model.registerForContextMenu<TokenHolder> request = new com.welrorel.protection.model.registerForContextMenu<>(value);
        // requestSeed is only ever set to 1, so next is 84 and requestCounter becomes 84.
        int next = requestSeed + 83;
        requestCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return request;
    }

    /**
     * Decodes the input pair by pair over a grid of characters and stores the text in result[0].
     */
    private static void decode(byte offset, int length, String input, Object[] result) {
        try {
            int parity = 2 % 2;
            // A null input leaves chars null, so any positive length fails at the first character
            // read.
            char[] chars = (char[]) (input != null ? input.toCharArray() : input);
            PairCursor cursor = new PairCursor();
            char[] alphabet = TokenRequestFactory.alphabet;
            Throwable failure;
            decoding: {
                // Each grid character is passed as an int to a cached static method that returns a
                // Character; the converted copy stays local to this call.
                if (alphabet != null) {
                    int step = decodeSeed + 117;
                    decodeCounter = step % 128;
                    int stepParity = step % 2;
                    int alphabetLength = alphabet.length;
                    char[] decodedAlphabet = new char[alphabetLength];
                    for (int index = 0; index < alphabetLength; index++) {
                        char source = alphabet[index];
                        char charValue;
                        try {
                            Object[] arguments = {(int) source};
                            Object method = ReflectionCache.methods.get(534165667);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarSize()
                                        >> 8) + 40, (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 7354),
                                        (ViewConfiguration.getEdgeSlop() >> 16) + 1082);
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                // The method name comes from decodeName; the method is stored
                                // under key 534165667 so later lookups skip reflection.
                                method = type.getMethod(decodeName(first, second, (byte) (second - 1)), int.class);
                                ReflectionCache.methods.put(534165667, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, arguments);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        decodedAlphabet[index] = charValue;
                    }
                    alphabet = decodedAlphabet;
                }
                char rawWidth = gridWidth;
                char width;
                try {
                    Object[] arguments = {(int) rawWidth};
                    // This uses the same key as the alphabet loop, so whichever runs first fills
                    // the cache and the other reuses the method.
                    Object method = ReflectionCache.methods.get(534165667);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(39 - MotionEvent.axisFromString(""),
                                (char) (7353 - ExpandableListView.getPackedPositionChild(0L)),
                                TextUtils.getOffsetAfter("", 0) + 1082);
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        method = type.getMethod(decodeName(first, second, (byte) (second - 1)), int.class);
                        ReflectionCache.methods.put(534165667, method);
                    }
                    width = (Character) ((Method) method).invoke(null, arguments);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                char[] decoded = new char[length];
                int pairLength;
                // With odd length the last character has no partner and is only shifted down by
                // offset. For example, length 5 gives pairs at 0 and 2, and index 4 is shifted
                // alone.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    decoded[pairLength] = (char) (chars[pairLength] - offset);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    int step = decodeCounter + 97;
                    decodeSeed = step % 128;
                    int stepParity = step % 2;
                    cursor.index = 0;
                    while (cursor.index < pairLength) {
                        cursor.firstChar = chars[cursor.index];
                        cursor.secondChar = chars[cursor.index + 1];
                        // A pair of equal characters skips the grid and is only shifted down by
                        // offset.
                        if (cursor.firstChar == cursor.secondChar) {
                            int innerStep = decodeCounter + 55;
                            decodeSeed = innerStep % 128;
                            int innerParity = innerStep % 2;
                            decoded[cursor.index] = (char) (cursor.firstChar - offset);
                            decoded[cursor.index + 1] = (char) (cursor.secondChar - offset);
                        } else {
                            int column;
                            try {
                                // The reflected helper receives the shared cursor and the width in
                                // fixed slots. Its result is checked against cursor.secondColumn
                                // to choose one of three grid mappings.
                                Object[] arguments = new Object[13];
                                arguments[12] = cursor;
                                arguments[11] = (int) width;
                                arguments[10] = cursor;
                                arguments[9] = cursor;
                                arguments[8] = (int) width;
                                arguments[7] = cursor;
                                arguments[6] = cursor;
                                arguments[5] = (int) width;
                                arguments[4] = cursor;
                                arguments[3] = cursor;
                                arguments[2] = (int) width;
                                arguments[1] = cursor;
                                arguments[0] = cursor;
                                Object method = ReflectionCache.methods.get(1779093477);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(42 - TextUtils.indexOf("", '0'),
                                            (char) View.resolveSizeAndState(0, 0, 0),
                                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 153))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1779093477, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            if (column == cursor.secondColumn) {
                                int innerStep = decodeSeed + 23;
                                decodeCounter = innerStep % 128;
                                int innerParity = innerStep % 2;
                                int firstIndex;
                                try {
                                    Object[] arguments = new Object[11];
                                    arguments[10] = cursor;
                                    arguments[9] = (int) width;
                                    arguments[8] = cursor;
                                    arguments[7] = (int) width;
                                    arguments[6] = (int) width;
                                    arguments[5] = cursor;
                                    arguments[4] = cursor;
                                    arguments[3] = (int) width;
                                    arguments[2] = (int) width;
                                    arguments[1] = cursor;
                                    arguments[0] = cursor;
                                    Object method = ReflectionCache.methods.get(-1719337085);
                                    if (method == null) {
                                        int classKey = (ViewConfiguration.getTapTimeout() >> 16) + 43;
                                        float distance = PointF.length(0.0F, 0.0F);
                                        Class type = (Class) ReflectionCache.loadClass(classKey,
                                                (char) (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1),
                                                View.resolveSizeAndState(0, 0, 0) + 1267);
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        method = type.getMethod(decodeName(first, second, (byte) second), Object.class, Object.class, int.class,
                                                int.class, Object.class, Object.class, int.class, int.class,
                                                Object.class, int.class, Object.class);
                                        ReflectionCache.methods.put(-1719337085, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, arguments);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                // Grid positions are row * width + column. For example, row 2,
                                // column 3 at width 5 gives index 13.
                                int secondIndex = cursor.secondRow * width + cursor.secondColumn;
                                decoded[cursor.index] = alphabet[firstIndex];
                                decoded[cursor.index + 1] = alphabet[secondIndex];
                            } else if (cursor.firstRow == cursor.secondRow) {
                                // Same row: each column moves one place left with wraparound.
                                // Adding width - 1 before the modulo keeps it non-negative, so
                                // column 0 at width 5 becomes 4.
                                cursor.firstColumn = (cursor.firstColumn + width - 1)
                                        % width;
                                cursor.secondColumn = (cursor.secondColumn + width - 1) % width;
                                int firstIndex = cursor.firstRow * width + cursor.firstColumn;
                                int secondIndex = cursor.secondRow * width + cursor.secondColumn;
                                decoded[cursor.index] = alphabet[firstIndex];
                                decoded[cursor.index + 1] = alphabet[secondIndex];
                            } else {
                                // Otherwise each character takes its own row and its partner's
                                // column. Rows 1 and 3 with columns 0 and 2 at width 5 give
                                // indices 7 and 15.
                                int firstIndex = cursor.firstRow * width + cursor.secondColumn;
                                int secondIndex = cursor.secondRow * width + cursor.firstColumn;
                                decoded[cursor.index] = alphabet[firstIndex];
                                decoded[cursor.index + 1] = alphabet[secondIndex];
                            }
                        }
                        cursor.index += 2;
                    }
                }
                for (int index = 0; index < length; index++) {
                    // The XOR covers every position, including lone odd characters and equal pairs
                    // shifted above.
                    decoded[index] ^= 0x359a;
                }
                result[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps exceptions raised inside the invoked method in
            // InvocationTargetException. Throwing its cause passes that original exception on.
            // Failures with no cause, such as a missing method, are thrown as they are.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Produces count * 3 + 1 bytes. The first is 120 - seed * 8, and each next one is the previous
     * minus table[position], where position starts at 3 - start * 3 and rises by one per byte.
     * When count is 0 the table is never read.
     */
    private static String decodeName(byte count, int seed, int start) {
        byte[] table = nameBytes;
        int value = 120 - seed * 8;
        int last = count * 3;
        int position = 3 - start * 3;
        byte[] bytes = new byte[last + 1];
        int index;
        if (table == null) {
            value += -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            position++;
            if (index == last) {
                // The hibyte constructor turns each byte into a char whose high byte is 0.
                return new String(bytes, 0);
            }
            index++;
            value += -table[position];
        }
    }

    static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 71;
    }

    /**
     * The cast to the inferred type parameter lets checked throwables from reflection escape
     * without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
