/*
 * Provides two string builders over shared static state. decodeBytes and decodeString turn a byte
 * array into lowercase hex text through decodeChars, decodeHexChars and hexEncode, each of which
 * advances the readIndexA/readIndexB counters modulo 128 and branches on their parity. decodeInto
 * instead assembles a string from keyed tables, calling helper methods that it looks up by
 * reflection, caches in ReflectionCache.methods and names through methodName; toString uses it
 * twice. The static initializer must fill encodedTable and the keys before any of this runs, and
 * instances copy decodeCharset when constructed.
 */
package app.tango.core;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.charset.Charset;

public final class HexCodec {
    /**
     * Branch counters for decodeInto; each update adds a positive constant to one and stores the
     * sum modulo 128 in the other, so both stay in 0..127.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Set by initKeys; keyB goes to the two-int helper and keyA to its second call, both also
     * mixed into index arithmetic, while keyC goes to the four-argument helper.
     */
    private static int keyA;
    private static int keyB;
    private static int keyC;
    /**
     * After initKeys byteTable is non-null, which steers decodeInto onto its byte paths;
     * shortTable is read only when the masked copy of byteTable is null.
     */
    private static byte[] byteTable;
    private static short[] shortTable;
    /**
     * Read by methodName; filled by initEncodedTable, which the static initializer runs first.
     */
    private static byte[] encodedTable;
    private static int tableOffset;
    private static Charset decodeCharset;
    /**
     * Copied from decodeCharset at construction, so each instance keeps the value set during class
     * initialization.
     */
    private final Charset charset = HexCodec.decodeCharset;
    /**
     * Counters for the hex path, advanced like stateA/stateB and kept in 0..127 the same way.
     */
    private static int readIndexB = 0;
    private static int readIndexA = 1;
    /**
     * Lowercase digits indexed by a nibble value 0..15.
     */
    private static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Returns the hex characters of bs, advancing readIndexA and readIndexB around the call to
     * decodeHexChars.
     */
    private static char[] decodeChars(byte[] bs) {
        int zero = 2 % 2;
        // Worked case: after the static initializer readIndexB is 0, so the first call gets 77,
        // stores 77 in readIndexA and, 77 being odd, skips the block below.
        int counter = readIndexB + 77;
        readIndexA = counter % 128;
        if (counter % 2 == 0) {
            decodeHexChars(bs);
            ((Object) null).hashCode();
            throw null;
        }
        char[] token = decodeHexChars(bs);
        // Advances readIndexB after the call so the next helper sees a new parity.
        int next = readIndexA + 113;
        readIndexB = next % 128;
        int parity = next % 2;
        return token;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeInto(byte keyByte, int keys, short start, int key2, int length, Object[] out) {
        try {
            int zero = 2 % 2;
            // Cursor shared with the four-argument helper; it carries position, currentChar,
            // lastChar and the loop index between the helper and the loop below.
            CharDecodeCursor substring = new CharDecodeCursor();
            StringBuilder stringBuilder = new StringBuilder();
            int keyB = HexCodec.keyB;
            Throwable e;
            // The labelled block lets every reflective failure jump to the cause-unwrapping code
            // after it, with the throwable held in e.
            failure: {
                int b;
                try {
                    // Filled in reverse but matching the (int, int) signature: keys first, then
                    // keyB.
                    Object[] args = new Object[2];
                    args[1] = keyB;
                    args[0] = keys;
                    // On a cache miss the class comes from ReflectionCache.loadClass, the method
                    // is resolved by its one-character name and stored under the same id, so later
                    // calls skip the lookup.
                    Object o = ReflectionCache.methods.get(-428429709);
                    if (o == null) {
                        Class c = (Class) ReflectionCache.loadClass(41 - View.resolveSizeAndState(0, 0, 0),
                                (char) TextUtils.indexOf("", "", 0), (ViewConfiguration.getEdgeSlop() >> 16) + 677);
                        byte nameKey = (byte) -1;
                        o = c.getMethod(methodName((byte) 51, nameKey, (byte) (nameKey + 1)), int.class, int.class);
                        ReflectionCache.methods.put(-428429709, o);
                    }
                    // Invoked statically; the result b is the number of characters to build,
                    // except that -1 switches to computing b from the tables.
                    b = (Integer) ((Method) o).invoke(null, args);
                } catch (Throwable t) {
                    e = t;
                    break failure;
                }
                int useTable;
                // Only -1 turns on the table path; any other value, including 0 or other
                // negatives, is used as the count directly.
                if (b == -1) {
                    int counter = stateA + 53;
                    stateB = counter % 128;
                    int parity = counter % 2;
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    // Copies byteTable through the cached one-int helper, one byte per pass; for
                    // an empty table, as initKeys leaves it, no conversion runs.
                    byte[] table = HexCodec.byteTable;
                    if (table != null) {
                        int size = table.length;
                        byte[] copy = new byte[size];
                        int j = 0;
                        while (j < size) {
                            int counter = stateB + 71;
                            stateA = counter % 128;
                            if (counter % 2 != 0) {
                                byte raw = table[j];
                                byte decoded;
                                try {
                                    Object[] args = {(int) raw};
                                    Object o = ReflectionCache.methods.get(1900351117);
                                    if (o == null) {
                                        // The sign comparisons turn each platform float into -1, 0
                                        // or 1, so the class id and the third loadClass argument
                                        // move by at most one from their literals.
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        int classId = 34 - (degrees > 0.0 ? 1
                                                : degrees == 0.0 ? 0 : -1);
                                        char classKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class c = (Class) ReflectionCache.loadClass(classId, classKey,
                                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 460);
                                        byte nameKey = (byte) -1;
                                        o = c.getMethod(methodName((byte) 56, nameKey, (byte) (nameKey + 1)), int.class);
                                        ReflectionCache.methods.put(1900351117, o);
                                    }
                                    decoded = (Byte) ((Method) o).invoke(null, args);
                                } catch (Throwable t) {
                                    e = t;
                                    break failure;
                                }
                                copy[j] = decoded;
                                continue;
                            }
                            byte raw = table[j];
                            byte decoded;
                            try {
                                Object[] args = {(int) raw};
                                Object o = ReflectionCache.methods.get(1900351117);
                                if (o == null) {
                                    Class c = (Class) ReflectionCache.loadClass((ViewConfiguration.getTouchSlop()
                                            >> 8) + 34, (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                            TextUtils.indexOf("", "", 0, 0) + 461);
                                    byte nameKey = (byte) -1;
                                    o = c.getMethod(methodName((byte) 56, nameKey, (byte) (nameKey + 1)), int.class);
                                    ReflectionCache.methods.put(1900351117, o);
                                }
                                decoded = (Byte) ((Method) o).invoke(null, args);
                            } catch (Throwable t) {
                                e = t;
                                break failure;
                            }
                            copy[j] = decoded;
                            j++;
                        }
                        table = copy;
                    }
                    if (table != null) {
                        // Reads the count from the static byteTable at an index produced by the
                        // two-int helper from key2 and keyA.
                        byte[] source = HexCodec.byteTable;
                        int keyA = HexCodec.keyA;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyA;
                            args[0] = key2;
                            Object o = ReflectionCache.methods.get(-428429709);
                            if (o == null) {
                                long packed = ExpandableListView.getPackedPositionForGroup(0);
                                Class c = (Class) ReflectionCache.loadClass((packed < 0L ? -1
                                        : packed == 0L ? 0 : 1) + 41,
                                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        ExpandableListView.getPackedPositionGroup(0L) + 677);
                                byte nameKey = (byte) -1;
                                o = c.getMethod(methodName((byte) 51, nameKey, (byte) (nameKey + 1)), int.class, int.class);
                                ReflectionCache.methods.put(-428429709, o);
                            }
                            index = (Integer) ((Method) o).invoke(null, args);
                        } catch (Throwable t) {
                            e = t;
                            break failure;
                        }
                        // The byte cast keeps only the long constant's low 8 bits; keyB is masked
                        // with its low 32 bits, and the outer cast wraps the sum into -128..127,
                        // so a negative result skips decoding below.
                        b = (byte) ((byte) (int) (source[index] ^ 0x50dbca53af562314L)
                                + (int) (HexCodec.keyB ^ 0x50dbca53af562314L));
                    } else {
                        // Short fallback: the index is key2 plus keyA's masked value, and the sum
                        // wraps into -32768..32767.
                        b = (short) ((short) (int) (shortTable[key2
                                + (int) (HexCodec.keyA ^ 0x50dbca53af562314L)]
                                ^ 0x50dbca53af562314L)
                                + (int) (HexCodec.keyB ^ 0x50dbca53af562314L));
                    }
                }
                // Zero or negative b leaves the builder empty, so out[0] becomes an empty string.
                if (b > 0) {
                    int counter = stateA + 123;
                    stateB = counter % 128;
                    int startPosition;
                    int extra;
                    // Counter parity chooses one of two start-position formulas; extra adds 1 on
                    // the table path in either case.
                    if (counter % 2 == 0) {
                        startPosition = (key2 - b + 3) / (int) (HexCodec.keyA - 5826473003706622740L);
                        if (useTable == 0) {
                            extra = 0;
                        } else {
                            extra = 1;
                        }
                    } else {
                        // Worked case: key2 = 10, b = 3 and a masked keyA of 0 give startPosition
                        // 11, and 12 when useTable is 1.
                        startPosition = key2 + b - 2 + (int) (HexCodec.keyA ^ 0x50dbca53af562314L);
                        if (useTable == 0) {
                            extra = 0;
                        } else {
                            extra = 1;
                        }
                    }
                    // Starting point of the backward read; the loop decrements it once per
                    // character.
                    substring.position = startPosition + extra;
                    int keyC = HexCodec.keyC;
                    Object o;
                    try {
                        // Order matches the lookup signature (Object, int, int, Object): cursor,
                        // length, keyC, builder.
                        Object[] args = new Object[4];
                        args[3] = stringBuilder;
                        args[2] = keyC;
                        args[1] = length;
                        args[0] = substring;
                        Object method = ReflectionCache.methods.get(1415986681);
                        if (method == null) {
                            Class c = (Class) ReflectionCache.loadClass((ViewConfiguration.getLongPressTimeout()
                                    >> 16) + 43, (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 822);
                            byte nameStart = (byte) 0;
                            byte nameKey = (byte) (nameStart - 1);
                            method = c.getMethod(methodName(nameStart, nameKey, (byte) (nameKey + 1)), Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methods.put(1415986681, method);
                        }
                        // The return value is cast to StringBuilder and receives the cursor's
                        // currentChar as the first character, which then seeds lastChar for the
                        // running sum.
                        o = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        e = t;
                        break failure;
                    }
                    ((StringBuilder) o).append(substring.currentChar);
                    substring.lastChar = substring.currentChar;
                    // Whether this masked copy is null decides, through fromBytes, which static
                    // table the loop reads; both parity branches allocate the same size.
                    byte[] table = HexCodec.byteTable;
                    if (table != null) {
                        int next = stateA + 103;
                        stateB = next % 128;
                        int size;
                        byte[] copy;
                        if (next % 2 == 0) {
                            size = table.length;
                            copy = new byte[size];
                        } else {
                            size = table.length;
                            copy = new byte[size];
                        }
                        for (int j = 0; j < size; j++) {
                            copy[j] = (byte) (int) (table[j] ^ 0x50dbca53af562314L);
                        }
                        table = copy;
                    }
                    int fromBytes;
                    int k;
                    // k starts at 1 because one character is already appended, so the loop adds b
                    // - 1 more for b characters in total.
                    if (table != null) {
                        fromBytes = 1;
                        k = 1;
                    } else {
                        fromBytes = 0;
                        k = 1;
                    }
                    // Each character is lastChar plus ((raw + start) ^ keyByte), a running sum:
                    // with lastChar 100, raw 5, start 0 and keyByte 1 the step adds 4 and yields
                    // 104.
                    while (true) {
                        substring.index = k;
                        if (substring.index >= b) {
                            break;
                        }
                        if (fromBytes != 0) {
                            // Reads backwards from position with the same low-byte mask, wrapping
                            // raw + start into a byte before the XOR.
                            byte raw = (byte) (int) (HexCodec.byteTable[substring.position--]
                                    ^ 0x50dbca53af562314L);
                            substring.currentChar = (char) (substring.lastChar + ((byte) (raw + start) ^ keyByte));
                        } else {
                            // Same step with 16-bit masking and wrapping.
                            short raw = (short) (int) (shortTable[substring.position--]
                                    ^ 0x50dbca53af562314L);
                            substring.currentChar = (char) (substring.lastChar + ((short) (raw + start) ^ keyByte));
                        }
                        stringBuilder.append(substring.currentChar);
                        substring.lastChar = substring.currentChar;
                        k = substring.index + 1;
                    }
                }
                out[0] = stringBuilder.toString();
                return;
            }
            // Reflective invoke wraps the callee's exception; its cause, when present, is rethrown
            // instead, otherwise the throwable itself.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword here only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    /**
     * Concatenates Object.toString(), the first decoded string, the charset's text and the second
     * decoded string; both decoded strings are interned, and a null charset appends the word null.
     */
    @Override
    public final String toString() {
        int zero = 2 % 2;
        StringBuilder builder = new StringBuilder().append(super.toString());
        // Each decodeInto argument is a literal shifted by a platform call result; the float sign
        // tests contribute -1, 0 or 1.
        byte keyByte = (byte) (-17 - View.MeasureSpec.getMode(0));
        float minVolume = AudioTrack.getMinVolume();
        int keys = -54 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        short start = (short) TextUtils.indexOf("", "");
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int key2 = 1035393734 + (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        int length = KeyEvent.keyCodeFromString("") - 1077676604;
        Object[] out = new Object[1];
        // The one-slot array serves as an output parameter that decodeInto fills.
        decodeInto(keyByte, keys, start, key2, length, out);
        StringBuilder withCharset = builder.append(((String) out[0]).intern()).append(charset);
        byte secondKeyByte = (byte) (Drawable.resolveOpacity(0, 0) - 56);
        int secondKeys = -66 - TextUtils.indexOf("", "", 0, 0);
        short secondStart = (short) View.resolveSize(0, 0);
        int secondKey2 = 1035393746 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int secondLength = -1077676603 - TextUtils.indexOf("", '0', 0, 0);
        Object[] secondOut = new Object[1];
        decodeInto(secondKeyByte, secondKeys, secondStart, secondKey2, secondLength, secondOut);
        String result = withCharset.append(((String) secondOut[0]).intern()).toString();
        // Advances the hex-path counters, so toString shares state with decodeBytes.
        int counter = readIndexA + 77;
        readIndexB = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Runs after initEncodedTable in the static initializer; leaving byteTable non-null keeps
     * decodeInto off shortTable.
     */
    static void initKeys() {
        keyA = 1830749742;
        keyB = -1353309353;
        keyC = -278255229;
        byteTable = new byte[]{};
    }

    /**
     * Must run before decodeInto needs a method name, since methodName reads encodedTable.
     */
    static void initEncodedTable() {
        encodedTable = new byte[]{};
        tableOffset = 180;
    }

    /**
     * Hex-encodes bArray by way of decodeString, which reads the array from the first slot of its
     * Object[] argument; for example {0x0A, -1} gives "0aff".
     */
    public static String decodeBytes(byte[] bArray) {
        return (String) decodeString(new Object[]{bArray}, 1609074191, -1609074191, (int) System.currentTimeMillis());
    }

    /**
     * A non-byte[] first element fails the cast; the String is built from decodeChars and
     * readIndexB is advanced afterwards.
     */
    public static Object decodeString(Object[] bs, int i, int offet, int k2) {
        byte[] bytes = (byte[]) bs[0];
        int zero = 2 % 2;
        String s = new String(decodeChars(bytes));
        int counter = readIndexA + 73;
        readIndexB = counter % 128;
        int parity = counter % 2;
        return s;
    }

    /**
     * Encodes with hexDigits; readIndexB is advanced before and after from readIndexA plus a
     * constant.
     */
    private static char[] decodeHexChars(byte[] bs) {
        int zero = 2 % 2;
        int counter = readIndexA + 85;
        readIndexB = counter % 128;
        int parity = counter % 2;
        char[] cs = hexEncode(bs, hexDigits);
        int next = readIndexA + 115;
        readIndexB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return cs;
    }

    /**
     * Maps each byte to two digits from cs, high nibble first.
     */
    private static char[] hexEncode(byte[] bs, char[] cs) {
        int zero = 2 % 2;
        int counter = readIndexA + 73;
        readIndexB = counter % 128;
        int parity = counter % 2;
        int i = 0;
        char[] chars;
        int size;
        int f;
        if (parity != 0) {
            size = bs.length;
            chars = new char[size - 1];
            f = 0;
            i = 1;
        } else {
            size = bs.length;
            // Two characters per input byte; an empty input gives an empty array.
            chars = new char[size << 1];
            f = 0;
        }
        for (; i < size; i++) {
            // Masking with 0xFF treats the byte as 0..255: -1 becomes 255 and gives ff, while 0x3C
            // gives 3 then c.
            int toi = bs[i] & 0xFF;
            chars[f++] = cs[toi >>> 4];
            chars[f++] = cs[toi & 0x0F];
        }
        int next = readIndexB + 67;
        readIndexA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return chars;
    }

    // Rebuilds a reflective method name from encodedTable.
    private static String methodName(byte first, short offset, short count) {
        // Produces last + 1 bytes; every call in this class passes count 0, so last is 0 and the
        // name is the single byte first + 66, returned before the table is read.
        int last = count * 4;
        int value = first + 66;
        byte[] table = encodedTable;
        int position = offset + 4;
        byte[] name = new byte[last + 1];
        int i;
        if (table == null) {
            i = 0;
            value = position + -last;
        } else {
            i = 0;
        }
        while (true) {
            position++;
            name[i] = (byte) value;
            if (i == last) {
                // The high byte 0 makes each char the byte's unsigned value.
                return new String(name, 0);
            }
            i++;
            // Each later byte subtracts the next table entry from the running value.
            value += -table[position];
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so checked exceptions pass without a
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The encoded table is filled first, then keys and byteTable, before the charset and
        // counters are set.
        initEncodedTable();
        initKeys();
        // Return values of these platform calls are discarded.
        ViewConfiguration.getKeyRepeatDelay();
        ViewConfiguration.getJumpTapTimeout();
        ViewConfiguration.getMaximumDrawingCacheSize();
        Color.blue(0);
        android.os.Process.getElapsedCpuTime();
        // Must be set before any instance is created, since the instance field copies it.
        decodeCharset = CharsetProvider.charset;
        // Moves readIndexA to 47, from readIndexB's starting 0.
        int counter = readIndexB + 47;
        readIndexA = counter % 128;
        int parity = counter % 2;
    }
}
