/*
 * Reads a configuration into a setOnScrollChangeListener model. parse computes five numeric
 * arguments for each key and has decodeString turn them into the key text. It then reads an
 * optional string entry, a required string and a required int from the ConfigReader and hands them
 * to the model constructor. decodeString builds text from the static tables and three helper
 * methods found by reflection, caching each Method in ReflectionCache.methods under an int id,
 * while decodeName produces those method names. The static counters stateA, stateB, indexA and
 * indexB are rewritten on every call and feed branch conditions, so concurrent callers share them
 * with no synchronization.
 */
package app.tango.protection;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class ModelParser {
    /**
     * Source bytes for decodeName, set by initTables before any other static step runs.
     */
    private static byte[] tableData = null;
    private static int tableSeed = 0;

    /**
     * Counters stepped by decodeString. Each new value is a sum reduced modulo 128, and its parity
     * also picks branches.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Counters stepped by parse in the same modulo-128 way. indexA starts at 0, so the first parse
     * sets indexB to 65.
     */
    private static int indexA;
    private static int indexB;
    /**
     * Fixed seeds read by decodeString. keyOffset and baseValue go to the two-int helper and are
     * also XORed with a 64-bit constant and then narrowed; fieldSeed goes to the four-argument
     * helper unchanged.
     */
    private static int keyOffset;
    private static int baseValue;
    private static int fieldSeed;

    private static byte[] byteTable; // encoded byte[] field
    private static short[] shortTable; // encoded short[] field

    static {
        // Must come first so tableData is set before anything can reach decodeName.
        initTables();
        stateA = 0;
        stateB = 1;
        indexA = 0;
        indexB = 1;
        keyOffset = 638793062;
        baseValue = -1353309392;
        fieldSeed = -1278786775;
        // byteTable is non-null from here on, so the byte-table branches in decodeString are the
        // ones taken.
        byteTable = new byte[]{};
    }

    /**
     * Only the first key is guarded by a has check; the second string and the int are read
     * unconditionally.
     */
    public static com.welrorel.protection.model.setOnScrollChangeListener parse(ConfigReader config)
            throws ConfigException {
        int unused = 2 % 2;
        // Steps the parse counter. indexB stays in 0..127 because indexA only ever holds a
        // modulo-128 result of a non-negative sum.
        int entry = indexA + 65;
        indexB = entry % 128;
        int entryParity = entry % 2;
        // Each argument is a fixed value reached through platform calls on zero inputs.
        // getDeadChar(0, 0) gives 0, so mask is -60. complexToFloat(0) is 0.0, so offset is -37.
        // Color.rgb(0, 0, 0) is 0xFF000000, which plus 16777216 wraps to a keyAdjust of 0.
        byte mask = (byte) (-60 - KeyEvent.getDeadChar(0, 0));
        float complexToFloat = TypedValue.complexToFloat(0);
        int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 37;
        short keyAdjust = (short) (Color.rgb(0, 0, 0) + 16777216);
        int keyOffsetBase = Color.green(0) + 1991960974;
        float length = PointF.length(0.0F, 0.0F);
        int keyBase = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 479289305;
        Object[] decoded = new Object[1];
        // The key text lands in decoded[0]. It is an empty string if the character count that
        // decodeString derives is zero or less.
        decodeString(mask, offset, keyAdjust, keyOffsetBase, keyBase, decoded);
        com.welrorel.protection.functional.setContentView content;
        // The key is interned before lookup. When the key is present, the entry's string is
        // wrapped in a valueOf model and given to the one-argument blockingGetToken; otherwise the
        // no-argument overload builds the content.
        if (config.has(((String) decoded[0]).intern())) {
            byte valueMask = (byte) (View.MeasureSpec.getMode(0) - 60);
            int valueOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 37;
            float zeroFloat = TypedValue.complexToFloat(0);
            short valueKeyAdjust = (short) (zeroFloat > 0.0F ? 1 : zeroFloat == 0.0F ? 0 : -1);
            int valueKeyOffsetBase = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1991960974;
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int valueKeyBase = -479289305 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            Object[] valueKey = new Object[1];
            decodeString(valueMask, valueOffset, valueKeyAdjust, valueKeyOffsetBase, valueKeyBase, valueKey);
            String stringValue = config.getString(((String) valueKey[0]).intern());
            content = com.welrorel.protection.functional.setContentView.blockingGetToken(new com.welrorel.protection.model.valueOf(stringValue));
        } else {
            content = com.welrorel.protection.functional.setContentView.blockingGetToken();
            // Only the absent-key path advances the counter here, and indexA ends in 0..127.
            int branch = indexB + 39;
            indexA = branch % 128;
            int branchParity = branch % 2;
        }
        // Unlike the other arguments, these depend on the device timeout. A positive timeout makes
        // the sign term 1, giving stringMask 16 and stringOffset -37. A zero timeout gives 15 and
        // -36.
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        byte stringMask = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 15);
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int stringOffset = -36 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
        short stringKeyAdjust = (short) View.combineMeasuredStates(0, 0);
        int stringKeyOffsetBase = 1991960991 - TextUtils.indexOf("", "");
        int stringKeyBase = TextUtils.indexOf("", "", 0) - 479289289;
        Object[] stringKey = new Object[1];
        decodeString(stringMask, stringOffset, stringKeyAdjust, stringKeyOffsetBase, stringKeyBase, stringKey);
        String stringValue = config.getString(((String) stringKey[0]).intern());
        // Linux process ids stay below 2^22, so the shift yields 0 and intMask is -98.
        byte intMask = (byte) (-98 - (android.os.Process.myPid() >> 22));
        int intOffset = -37 - TextUtils.getCapsMode("", 0, 0);
        short intKeyAdjust = (short) View.resolveSizeAndState(0, 0, 0);
        int intKeyOffsetBase = (ViewConfiguration.getPressedStateDuration() >> 16) + 1991960996;
        int intKeyBase = View.MeasureSpec.getMode(0) - 479289304;
        Object[] intKey = new Object[1];
        decodeString(intMask, intOffset, intKeyAdjust, intKeyOffsetBase, intKeyBase, intKey);
        // All three reads use keys produced by decodeString, so changing any argument above
        // changes which entry is read.
        int intValue = config.getInt(((String) intKey[0]).intern());
        // The content chosen above becomes the third constructor argument, whichever branch
        // produced it.
        com.welrorel.protection.model.setOnScrollChangeListener listener = new com.welrorel.protection.model.setOnScrollChangeListener(stringValue,
                intValue, content);
        int exit = indexB + 95;
        indexA = exit % 128;
        if (exit % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return listener;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(byte mask, int offset, short keyAdjust, int keyOffsetBase, int keyBase, Object[] out) {
        try {
            int unused = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int base = baseValue;
            Throwable error;
            // Each reflective step breaks out of this labeled block on failure, handing the
            // throwable to the unwrap-and-rethrow code after it; a normal run returns from inside
            // the block.
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = base;
                    args[0] = offset;
                    // Method lookups are cached by int id. The first call loads the class through
                    // ReflectionCache.loadClass, builds the name with decodeName and stores the
                    // Method, so later calls go straight to invoke. Id -428429709 is shared with
                    // the position lookup below, so both reach the same static two-int method.
                    Object method = ReflectionCache.methods.get(-428429709);
                    if (method == null) {
                        int nameLength = KeyEvent.getDeadChar(0, 0) + 41;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class type = (Class) ReflectionCache.loadClass(nameLength,
                                (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 676);
                        byte zero = (byte) 0;
                        method = type.getMethod(decodeName((byte) 51, zero, (byte) zero), int.class, int.class);
                        ReflectionCache.methods.put(-428429709, method);
                    }
                    // A result of -1 sends the count through the table path; any other value is
                    // used as the count itself.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                int useTable;
                if (count == -1) {
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    int guard = stateB + 33;
                    stateA = guard % 128;
                    if (guard % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // Each byteTable entry is passed through the one-int helper into a new array.
                    // A failure on any element aborts the whole decode, and the copy replaces only
                    // the local reference.
                    byte[] table = ModelParser.byteTable;
                    if (table != null) {
                        int length = table.length;
                        byte[] converted = new byte[length];
                        for (int index = 0; index < length; index++) {
                            byte value = table[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                // Id 1900351117 caches the static one-int helper whose result is
                                // unboxed as a Byte.
                                Object method = ReflectionCache.methods.get(1900351117);
                                if (method == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class type = (Class) ReflectionCache.loadClass((currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 33,
                                            (char) TextUtils.getOffsetBefore("", 0),
                                            (ViewConfiguration.getLongPressTimeout() >> 16) + 461);
                                    byte zero = (byte) 0;
                                    method = type.getMethod(decodeName((byte) 56, zero, (byte) zero), int.class);
                                    ReflectionCache.methods.put(1900351117, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            converted[index] = byteValue;
                        }
                        table = converted;
                    }
                    // table is null only when byteTable is null, and that case routes the count
                    // through shortTable instead.
                    if (table != null) {
                        int check = stateA + 75;
                        stateB = check % 128;
                        int checkParity = check % 2;
                        byte[] source = ModelParser.byteTable;
                        int seed = keyOffset;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = seed;
                            args[0] = keyOffsetBase;
                            Object method = ReflectionCache.methods.get(-428429709);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength("") + 41,
                                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        676 - ExpandableListView.getPackedPositionChild(0L));
                                byte zero = (byte) 0;
                                method = type.getMethod(decodeName((byte) 51, zero, (byte) zero), int.class, int.class);
                                ReflectionCache.methods.put(-428429709, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        // Narrowing keeps only the low bits of the 64-bit XOR constant: the int
                        // casts keep 0xAF562314, the short casts 0x2314 and the byte casts 0x14. A
                        // byte sum at or above 0x80 becomes a negative count.
                        count = (byte) ((byte) (int) (source[position] ^ 0x50dbca53af562314L)
                                + (int) (baseValue ^ 0x50dbca53af562314L));
                    } else {
                        count = (short) ((short) (int) (shortTable[keyOffsetBase + (int) (keyOffset ^ 0x50dbca53af562314L)]
                                ^ 0x50dbca53af562314L) + (int) (baseValue ^ 0x50dbca53af562314L));
                    }
                }
                // A count of zero or less skips all character work and yields an empty string in
                // out[0].
                if (count > 0) {
                    // Table reading starts at keyOffsetBase + count - 2 plus the narrowed
                    // keyOffset term and moves downward.
                    int start = keyOffsetBase + count - 2 + (int) (keyOffset ^ 0x50dbca53af562314L);
                    int extra;
                    // extra moves the start up by one only on the table path, and only when stateB
                    // + 15 is even.
                    if (useTable != 0) {
                        int guard = stateB + 15;
                        stateA = guard % 128;
                        if (guard % 2 == 0) {
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                    } else {
                        extra = 0;
                    }
                    state.index = start + extra;
                    int seed = ModelParser.fieldSeed;
                    Object appended;
                    // The four-argument helper receives state, keyBase, fieldSeed and builder. Its
                    // return value is used as the StringBuilder that takes the first character
                    // from state.current.
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seed;
                        args[1] = keyBase;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1415986681);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(42 - ImageFormat.getBitsPerPixel(0),
                                    (char) TextUtils.getCapsMode("", 0, 0), 822 - TextUtils.indexOf("", "", 0));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = type.getMethod(decodeName(zero, zeroCopy, (byte) zeroCopy), Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(1415986681, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // previous holds the last character, because each later character is stored as
                    // a difference from it.
                    state.previous = state.current;
                    byte[] table = ModelParser.byteTable;
                    if (table != null) {
                        int tick = stateA + 117;
                        stateB = tick % 128;
                        int tickParity = tick % 2;
                        int length = table.length;
                        byte[] converted = new byte[length];
                        for (int index = 0; index < length; index++) {
                            converted[index] = (byte) (int) (table[index] ^ 0x50dbca53af562314L);
                        }
                        table = converted;
                    }
                    // fromBytes is 1 whenever byteTable is non-null, choosing byteTable over
                    // shortTable for the loop.
                    int fromBytes = table != null ? 1 : 0;
                    // The helper supplied the first character, so the loop adds count - 1 more.
                    // For a count of 3 it reads two entries, at state.index and one below, because
                    // the index is post-decremented.
                    state.count = 1;
                    while (state.count < count) {
                        if (fromBytes != 0) {
                            byte value = (byte) (int) (ModelParser.byteTable[state.index--]
                                    ^ 0x50dbca53af562314L);
                            // Each entry is narrowed, offset by keyAdjust, XORed with mask and
                            // added to the previous character, so the characters form a running
                            // sum that wraps at 16 bits.
                            state.current = (char) (state.previous + ((byte) (value + keyAdjust) ^ mask));
                        } else {
                            short value = (short) (int) (shortTable[state.index--] ^ 0x50dbca53af562314L);
                            state.current = (char) (state.previous + ((short) (value + keyAdjust) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                        int loop = stateA + 27;
                        stateB = loop % 128;
                        int loopParity = loop % 2;
                    }
                }
                String text = builder.toString();
                int exit = stateB + 101;
                stateA = exit % 128;
                if (exit % 2 != 0) {
                    int crash = 82 / 0;
                    out[0] = text;
                    return;
                }
                out[0] = text;
                return;
            }
            // Method.invoke wraps exceptions thrown by a helper, so the cause is thrown when
            // present and the helper's own exception reaches the caller; otherwise the caught
            // throwable is rethrown as is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow throws the same throwable without wrapping, so checked exceptions leave
            // decodeString undeclared; the outer throw never completes.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the bytes of tableData.
    private static String decodeName(short start, byte offset, int half) {
        byte[] data = tableData;
        int value = start + 66;
        // In general the name has 2 * half + 1 bytes, and each byte after the first adds the next
        // tableData entry to the running value, starting at index position + 1.
        int length = half * 2 + 1;
        int position = 3 - offset * 3;
        byte[] chars = new byte[length];
        int index;
        // With no tableData, the first byte becomes length + position instead of a value derived
        // from start.
        if (data == null) {
            value = length + position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            chars[index] = (byte) value;
            if (++index == length) {
                // new String(bytes, 0) maps each byte to a char with a zero high byte, so each
                // value is read as unsigned 0..255.
                return new String(chars, 0);
            }
            value += data[position];
        }
    }

    /**
     * Fills tableData and tableSeed; the static initializer calls it before any other assignment.
     */
    static void initTables() {
        tableData = new byte[]{};
        tableSeed = 228;
    }

    /**
     * Throws the given throwable through an unchecked type parameter, so callers can propagate
     * checked exceptions without declaring them; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
