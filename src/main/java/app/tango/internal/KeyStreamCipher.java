/*
 * Encrypts or decrypts bytes by XORing them with a keystream made 64 bytes at a time from a
 * 16-word state of constants, key, nonce and a block counter. init unwraps IvParams, and
 * optionally a KeyParams, to fill that state through setKey. reset then clears the byte-count
 * limits and block counter and mixes the first block. processBytes uses that block byte by byte;
 * each time the 64-byte position wraps, the counter in words 8 and 9 is advanced and mixBlock
 * makes a new block. Messages and method names are rebuilt at run time by decryptString,
 * unscrambleString and decodeName, which call helper methods looked up by reflection and cached in
 * ReflectionCache.
 */
package app.tango.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public class KeyStreamCipher {
    /**
     * Byte table that decodeName reads to derive later bytes; initNameTable fills it, and the
     * static initialiser runs that first.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * With charKeyInt and charKeyChar, an XOR mask applied to every character decryptString emits;
     * each is XORed with a fixed constant before use, and initKeys sets all three.
     */
    private static long charKeyLong;
    private static int charKeyInt;
    private static char charKeyChar;
    /**
     * Mask that unscrambleString XORs, after a fixed constant, into every value its reflected
     * helper returns; initKeys sets it.
     */
    private static long longKey;
    /**
     * decodeState and decodeSeed are counters kept modulo 128 that the string decoders update as
     * they step; in decryptString the parity of one update picks a branch.
     */
    private static int decodeState;
    private static int decodeSeed;
    /**
     * flowState and flowSeed are counters kept modulo 128 that most methods update; the parity of
     * an update picks a branch in several methods, and in reset and generateKeyStream both
     * branches do the same work.
     */
    private static int flowState;
    private static int flowSeed;
    // Initial state constants, selected by key size
    private static final int[] keyConstants;
    /**
     * limitHigh, limitMid and limitLow count processed bytes as a three-word carry chain;
     * limitExceeded advances them and the reset path of invoke zeroes them.
     */
    private int limitHigh;
    private int limitMid;
    private int limitLow;
    /**
     * Position 0 to 63 of the next unused byte in keyStream; processBytes wraps it by masking with
     * 0x3f.
     */
    private int keyStreamIndex = 0;
    /**
     * setKey writes constants into words 0, 5, 10 and 15 and passes start words 1, 11 and 6 to
     * EndianUtil for key and nonce; words 8 (low) and 9 (high) are the block counter.
     */
    protected int[] engineState = new int[16];
    /**
     * Scratch output of mixBlock that generateKeyStream turns into keyStream bytes; mixing reads
     * engineState but never writes it.
     */
    private int[] workingState = new int[16];
    /**
     * Current 64-byte keystream block, refilled by generateKeyStream.
     */
    private byte[] keyStream = new byte[64];
    /**
     * Set only at the end of a successful init; processBytes refuses to run, and init refuses a
     * nonce-only call, while it is false.
     */
    private boolean initialised = false;
    /**
     * Round count handed to mixBlock, which accepts only even values; algorithmName appends it
     * when it differs from the value tested there.
     */
    private int rounds = 20;

    static {
        // initNameTable comes first because decodeName, reached through the string decoders, reads
        // nameBytes; initKeys must come before every decode because both decoders XOR with the
        // masks it sets.
        initNameTable();
        decodeState = 0;
        decodeSeed = 1;
        flowState = 0;
        flowSeed = 1;
        initKeys();
        int shift = -1 - TextUtils.indexOf("", '0', 0, 0);
        char mask = (char) (47162 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        Object[] args = new Object[2];
        Object[] text = new Object[1];
        decryptString("",
                shift, mask, "", "", text);
        args[0] = StringCodec.decode(((String) text[0]).intern());
        args[1] = 0;
        // keyConstants is loaded here, before any instance exists, so setKey can index it; a
        // 32-byte key reads entries 4 to 7, so the array must hold at least eight.
        keyConstants = (int[]) EndianUtil.invoke(args, 1549642483, -1549642479, 0);
        int textKey = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 17827;
        Object[] text2 = new Object[1];
        unscrambleString("", textKey, text2);
        StringCodec.decode(((String) text2[0]).intern());
        int shift2 = ImageFormat.getBitsPerPixel(0) + 1;
        char mask2 = (char) (64491 - (KeyEvent.getMaxKeyCode() >> 16));
        Object[] text3 = new Object[1];
        decryptString("", shift2, mask2,
                "", "", text3);
        StringCodec.decode(((String) text3[0]).intern());
        int next = flowSeed + 59;
        flowState = next % 128;
        int parity = next % 2;
    }

    // Resets the limit counters or advances the block counter, depending on the selector arguments
    public static Object invoke(Object[] args, int first, int second, int third) {
        // The selector arithmetic adds weighted bitwise terms of first, second and third that work
        // out, bit by bit, to first + second, with third cancelling. A sum of 1 clears the limits;
        // any other sum goes to advanceCounter. For example 1631030725 + (-1631030724) = 1 is the
        // reset path used by reset(), and -39010541 + 39010541 = 0 is the path processBytes uses
        // at a block boundary.
        int mask1 = ~(~first | second);
        int notSecond = ~second;
        int mask2 = ~(first | notSecond);
        if (first * -523 + second * 263 + (mask1 | mask2 | ~(notSecond | third)) * 262 + mask2 * -786 + (mask2 | (~(notSecond | ~third) | mask1)) * 262 != 1) {
            return advanceCounter(args);
        }
        // args[0] must be the cipher; only the three limit counters are cleared, and engineState
        // is left as it is.
        KeyStreamCipher cipher = (KeyStreamCipher) args[0];
        int zero = 2 % 2;
        int next = flowSeed + 125;
        int state = flowState = next % 128;
        int parity = next % 2;
        cipher.limitLow = 0;
        cipher.limitMid = 0;
        cipher.limitHigh = 0;
        int next2 = state + 13;
        flowSeed = next2 % 128;
        int parity2 = next2 % 2;
        return null;
    }

    private KeyStreamCipher(byte marker) {}

    /**
     * Rebuilds a string in two passes. First, each input char goes to a reflected helper together
     * with the shared DecodeState, and the long it returns is XORed with a mask. Second, each
     * stored value is narrowed to a char. Neither pass increments state.index itself, so the other
     * reflected helper, called once per character, must advance it or the loops never end. A null
     * input fails with NullPointerException at chars.length. That exception and any helper failure
     * are rethrown unchecked through sneakyThrow.
     */
    private static void unscrambleString(String input, int key, Object[] out) {
        try {
            int zero = 2 % 2;
            Object source;
            if (input != null) {
                int next = decodeState + 5;
                decodeSeed = next % 128;
                int parity = next % 2;
                source = input.toCharArray();
            } else {
                source = input;
            }
            char[] chars = (char[]) source;
            DecodeState state = new DecodeState();
            state.key = key;
            int length = chars.length;
            long[] decoded = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                if (state.index >= chars.length) {
                    char[] result = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= chars.length) {
                            out[0] = new String(result);
                            return;
                        }
                        int next = decodeSeed + 111;
                        decodeState = next % 128;
                        int parity = next % 2;
                        result[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Helpers are looked up once, keyed by a fixed integer in
                            // ReflectionCache.methods, and reused after that; the class and name
                            // arguments matter only on the first lookup.
                            Object method = ReflectionCache.methods.get(-1229482397);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(37 - View.combineMeasuredStates(0, 0),
                                        (char) TextUtils.getCapsMode("", 0, 0),
                                        1434 - View.resolveSizeAndState(0, 0, 0));
                                byte base = (byte) 0;
                                method = type.getMethod(decodeName(base, (byte) (base | 6), base), Object.class, Object.class);
                                ReflectionCache.methods.put(-1229482397, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    // Reached only when a second-pass helper threw, so error is set.
                    break;
                }
                int position = state.index;
                char current = chars[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    Object method = ReflectionCache.methods.get(-538134901);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(30 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1404);
                        byte base = (byte) 0;
                        byte shifted = (byte) (base + 5);
                        method = type.getMethod(decodeName(base, shifted, (byte) (shifted - 5)), int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(-538134901, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // The mask is longKey XORed with a fixed constant; only the low 16 bits survive
                // the char cast in the second pass.
                decoded[position] = value ^ (longKey ^ 0x1c1be4f5c313c937L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(-1229482397);
                    if (method == null) {
                        int classId = (android.os.Process.myPid() >> 22) + 37;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class type = (Class) ReflectionCache.loadClass(classId,
                                (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1434);
                        byte base = (byte) 0;
                        method = type.getMethod(decodeName(base, (byte) (base | 6), base), Object.class, Object.class);
                        ReflectionCache.methods.put(-1229482397, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Method.invoke wraps helper exceptions in InvocationTargetException, so the
            // underlying cause is rethrown when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Creates an unkeyed instance; init must succeed before processBytes can be used.
     */
    public KeyStreamCipher() {
        this((byte) 0);
    }

    /**
     * Decodes input with private copies of keyText and tableText, so the caller's strings stay
     * unchanged. For each character, two reflected helpers give indices first and second. A third
     * helper receives the state, a product of a key char and table[first]. A fourth mixes
     * key[second] times 32718 with table[first] into a new table[second]. Then key[second] takes
     * state.value and is XORed into the output char. tableText needs at least three chars, and the
     * helper indices must fall inside both arrays.
     */
    private static void decryptString(String input, int shift, char mask, String keyText, String tableText, Object[] out) {
        try {
            int zero = 2 % 2;
            char[] tableChars = (char[]) (tableText != null ? tableText.toCharArray() : tableText);
            char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
            Object source;
            if (input != null) {
                int next = decodeState + 49;
                decodeSeed = next % 128;
                if (next % 2 == 0) {
                    input.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                source = input.toCharArray();
                int next2 = decodeState + 111;
                decodeSeed = next2 % 128;
                int parity = next2 % 2;
            } else {
                source = input;
            }
            char[] inputChars = (char[]) source;
            TableDecodeState state = new TableDecodeState();
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            int tableLength = tableChars.length;
            char[] table = new char[tableLength];
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(tableChars, 0, table, 0, tableLength);
            // These per-call tweaks make the same key and table decode differently for different
            // mask and shift arguments; char addition wraps modulo 65536.
            key[0] ^= mask;
            table[2] += (char) shift;
            int inputLength = inputChars.length;
            char[] result = new char[inputLength];
            state.index = 0;
            while (state.index < inputLength) {
                int next = decodeSeed + 11;
                decodeState = next % 128;
                int parity = next % 2;
                Throwable error;
                step: {
                    int first;
                    int second;
                    try {
                        Object[] args = {state};
                        Object method = ReflectionCache.methods.get(1772267320);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(41 - TextUtils.getTrimmedLength(""),
                                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                    725 - AndroidCharacter.getMirror('0'));
                            byte base = (byte) 0;
                            byte copy = (byte) base;
                            method = type.getMethod(decodeName(base, copy, (byte) copy), Object.class);
                            ReflectionCache.methods.put(1772267320, method);
                        }
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {state};
                        Object method2 = ReflectionCache.methods.get(387890504);
                        if (method2 == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int classId = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 64;
                            char classKey = (char) (KeyEvent.normalizeMetaState(0) + 15738);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class type = (Class) ReflectionCache.loadClass(classId, classKey,
                                    1750 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                            byte base = (byte) 0;
                            byte shifted = (byte) (base + 2);
                            method2 = type.getMethod(decodeName(base, shifted, (byte) (shifted - 2)), Object.class);
                            ReflectionCache.methods.put(387890504, method2);
                        }
                        second = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    // state.index % 4 cycles through key chars 0 to 3, so keyText must be long
                    // enough for every index that occurs.
                    int product = key[state.index % 4] * 32718;
                    char tableChar = table[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = product;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1844008492);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(47 - TextUtils.indexOf("", '0'),
                                    (char) View.resolveSizeAndState(0, 0, 0), 280 - Color.argb(0, 0, 0, 0)))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.methods.put(1844008492, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    int product2 = key[second] * 32718;
                    char tableChar2 = table[first];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) tableChar2;
                        args[0] = product2;
                        Object method = ReflectionCache.methods.get(-2001147130);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 44,
                                    (char) (android.os.Process.myPid() >> 22), 153 - Color.blue(0)))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(-2001147130, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    // Table and key both change at every character, so each output char depends on
                    // all earlier steps and decoding must run in index order.
                    table[second] = mixed;
                    key[second] = state.value;
                    int index = state.index;
                    char inputChar = inputChars[state.index];
                    // The three charKey masks are each XORed with the same constant and combined
                    // as a long; only the low 16 bits remain after the char cast.
                    result[index] = (char) (int) (key[second] ^ inputChar ^ (charKeyLong ^ 0x2c5488792fe00375L)
                            ^ (int) (charKeyInt ^ 0x2c5488792fe00375L)
                            ^ (char) (int) (charKeyChar ^ 0x2c5488792fe00375L));
                    state.index++;
                    continue;
                }
                // As in unscrambleString, a wrapped cause is rethrown instead of its wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Accepts only IvParams; any other CipherParams fails the cast. The first IvParams call gives
     * the nonce, which must be non-null and exactly nonceSize() bytes; the second gives the
     * wrapped parameters. With none wrapped, only the nonce is reloaded through setKey(null, iv),
     * which needs an earlier successful init. Otherwise the wrapped value must be KeyParams, and
     * its key bytes go to setKey. reset then prepares the first block before initialised is set.
     */
    public final void init(CipherParams params) {
        int zero = 2 % 2;
        Object[] args = new Object[1];
        IvParams ivParams = (IvParams) params;
        args[0] = ivParams;
        byte[] iv = (byte[]) IvParams.invoke(args, 275754971, -275754971,
                System.identityHashCode(ivParams));
        check: {
            if (iv != null) {
                int next = flowState + 59;
                flowSeed = next % 128;
                if (next % 2 == 0) {
                    int length = iv.length;
                    int expected = nonceSize();
                    int junk = 91 / 0;
                    if (length != expected) {
                        break check;
                    }
                } else if (iv.length != nonceSize()) {
                    break check;
                }
                CipherParams inner = (CipherParams) IvParams.invoke(new Object[]{ivParams},
                        1939642876, -1939642875, System.identityHashCode(ivParams));
                if (inner == null) {
                    if (!initialised) {
                        StringBuilder builder = new StringBuilder().append(algorithmName());
                        int textKey = 5897 - View.resolveSizeAndState(0, 0, 0);
                        Object[] text = new Object[1];
                        unscrambleString("",
                                textKey, text);
                        String message = builder.append(((String) text[0]).intern()).toString();
                        throw new IllegalStateException(message);
                    }
                    setKey(null, iv);
                } else {
                    if (!(inner instanceof KeyParams)) {
                        StringBuilder builder = new StringBuilder().append(algorithmName());
                        int textKey = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 55579;
                        Object[] text = new Object[1];
                        unscrambleString("",
                                textKey, text);
                        String message = builder.append(((String) text[0]).intern()).toString();
                        throw new IllegalArgumentException(message);
                    }
                    int next2 = flowSeed + 71;
                    flowState = next2 % 128;
                    if (next2 % 2 != 0) {
                        Object[] keyArgs = new Object[1];
                        setKey((byte[]) KeyParams.invoke(keyArgs, -806632773, 806632773,
                                System.identityHashCode(keyArgs[0] = (KeyParams) inner)), iv);
                        int junk = 58 / 0;
                    } else {
                        Object[] keyArgs = new Object[1];
                        setKey((byte[]) KeyParams.invoke(keyArgs, -806632773, 806632773,
                                System.identityHashCode(keyArgs[0] = (KeyParams) inner)), iv);
                    }
                    int next3 = flowState + 1;
                    flowSeed = next3 % 128;
                    int parity = next3 % 2;
                }
                // Runs only if setKey returned. If setKey threw on a bad key length, neither reset
                // nor the flag update takes place.
                reset();
                initialised = true;
                return;
            }
        }
        // Reached for a null nonce or one of the wrong length; the message includes the expected
        // nonceSize().
        StringBuilder builder = new StringBuilder().append(algorithmName());
        int shift = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        char mask = (char) (View.MeasureSpec.getMode(0) + 38651);
        Object[] text = new Object[1];
        decryptString("",
                shift, mask, "", "", text);
        StringBuilder builder2 = builder.append(((String) text[0]).intern()).append(nonceSize());
        float length = PointF.length(0.0F, 0.0F);
        int textKey = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 26141;
        Object[] text2 = new Object[1];
        unscrambleString("", textKey, text2);
        String message = builder2.append(((String) text2[0]).intern()).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * The returned 8 is the exact nonce length in bytes that init requires.
     */
    protected int nonceSize() {
        int zero = 2 % 2;
        int state = flowState;
        int next = state + 57;
        flowSeed = next % 128;
        int parity = next % 2;
        int next2 = state + 77;
        flowSeed = next2 % 128;
        if (next2 % 2 == 0) {
            int junk = 75 / 0;
        }
        return 8;
    }

    /**
     * Builds the name from decoded text. The parity of flowState picks a branch, and each branch
     * returns the bare name only when rounds equals the value it tests (105 or 20). Otherwise a
     * decoded separator and the round count are appended.
     */
    public String algorithmName() {
        int zero = 2 % 2;
        int next = flowState + 105;
        flowSeed = next % 128;
        String name;
        if (next % 2 == 0) {
            int shift = ImageFormat.getBitsPerPixel(1) - 557107094;
            char mask = (char) (android.os.Process.myPid() * 13);
            Object[] text = new Object[1];
            decryptString("", shift, mask, "", "", text);
            name = ((String) text[0]).intern();
            if (rounds == 105) {
                return name;
            }
        } else {
            int shift = -557107094 - ImageFormat.getBitsPerPixel(0);
            char mask = (char) (android.os.Process.myPid() >> 22);
            Object[] text = new Object[1];
            decryptString("", shift, mask, "", "", text);
            name = ((String) text[0]).intern();
            if (rounds == 20) {
                return name;
            }
        }
        StringBuilder builder = new StringBuilder().append(name);
        int textKey = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 31387;
        Object[] text = new Object[1];
        unscrambleString("", textKey, text);
        name = builder.append(((String) text[0]).intern()).append(rounds).toString();
        int next2 = flowSeed + 39;
        flowState = next2 % 128;
        int parity = next2 % 2;
        return name;
    }

    /**
     * Increments the 64-bit block counter held in words 8 (low) and 9 (high). The high word moves
     * only when the low word wraps to zero: low 0xFFFFFFFF becomes 0 and high goes, for example,
     * from 5 to 6. Without this step the next block would repeat the last one.
     */
    private static Object advanceCounter(Object[] args) {
        KeyStreamCipher cipher = (KeyStreamCipher) args[0];
        int zero = 2 % 2;
        int[] state = cipher.engineState;
        if (++state[8] == 0) {
            int next = flowState + 39;
            flowSeed = next % 128;
            int parity = next % 2;
            state[9]++;
        }
        int next = flowState + 123;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            int junk = 71 / 0;
        }
        return null;
    }

    /**
     * XORs length bytes of input, read from index 0, with the keystream and writes them from
     * output[outOffset]; the same call encrypts or decrypts. The checks run in order: initialised,
     * input length, room in output, then the byte-count limit, each failing with its own
     * exception. On success it returns length.
     */
    public final int processBytes(byte[] input, int length, byte[] output, int outOffset) {
        int zero = 2 % 2;
        int next = flowSeed + 29;
        flowState = next % 128;
        int parity = next % 2;
        boolean ready = initialised;
        int i = 0;
        if (ready) {
            if (length <= input.length) {
                if (outOffset + length <= output.length) {
                    // limitExceeded adds length to the running count before it answers, so the
                    // count grows even for a call it rejects.
                    if (!limitExceeded(length)) {
                        int next2 = flowState + 39;
                        flowSeed = next2 % 128;
                        int parity2 = next2 % 2;
                        for (; i < length; i++) {
                            byte[] stream = this.keyStream;
                            int index = this.keyStreamIndex;
                            output[i + outOffset] = (byte) (stream[index] ^ input[i]);
                            // When the position wraps from 63 to 0 the block is used up. The
                            // counter is advanced first so that generateKeyStream makes the next
                            // block, not the same one again. With keyStreamIndex 60 and length 10,
                            // bytes 0 to 3 use the old block and bytes 4 to 9 the new one.
                            if ((this.keyStreamIndex = index + 1 & 0x3f) == 0) {
                                invoke(new Object[]{this}, -39010541, 39010541, System.identityHashCode(this));
                                generateKeyStream(this.keyStream);
                            }
                        }
                        return length;
                    }
                    int shift = Color.argb(0, 0, 0, 0) + 1067409418;
                    char mask = (char) TextUtils.getOffsetBefore("", 0);
                    Object[] text = new Object[1];
                    decryptString("",
                            shift, mask, "", "", text);
                    String message = ((String) text[0]).intern();
                    throw new KeyStreamLimitException(message);
                }
                int shift = -2137032978 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                char mask = (char) (KeyEvent.getMaxKeyCode() >> 16);
                Object[] text = new Object[1];
                decryptString("",
                        shift, mask, "", "", text);
                String message = ((String) text[0]).intern();
                throw new OutputTooShortException(message);
            }
            int textKey = 64871 - Color.red(0);
            Object[] text = new Object[1];
            unscrambleString("",
                    textKey, text);
            String message = ((String) text[0]).intern();
            throw new InputTooShortException(message);
        }
        StringBuilder builder = new StringBuilder().append(algorithmName());
        int offsetAfter = TextUtils.getOffsetAfter("", 0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        char mask = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 19083);
        Object[] text = new Object[1];
        decryptString("",
                offsetAfter, mask, "", "", text);
        String message = builder.append(((String) text[0]).intern()).toString();
        throw new IllegalStateException(message);
    }

    /**
     * Starts a fresh stream after keying. The position goes back to 0, the limit counters are
     * cleared through invoke (selector sum 1), resetCounter runs, and the first block is
     * generated. Both branches do the same thing.
     */
    private void reset() {
        int zero = 2 % 2;
        int next = flowSeed + 103;
        flowState = next % 128;
        if (next % 2 != 0) {
            keyStreamIndex = 0;
            invoke(new Object[]{this}, 1631030725, -1631030724, System.identityHashCode(this));
            resetCounter();
            generateKeyStream(keyStream);
            return;
        }
        keyStreamIndex = 0;
        invoke(new Object[]{this}, 1631030725, -1631030724, System.identityHashCode(this));
        resetCounter();
        generateKeyStream(keyStream);
    }

    private void resetCounter() {
        int zero = 2 % 2;
        int seed = KeyStreamCipher.flowSeed;
        int next = seed + 79;
        flowState = next % 128;
        if (next % 2 != 0) {
            int[] state = engineState;
            state[1] = 0;
            state[32] = 0;
        } else {
            // Clears the two block-counter words that advanceCounter increments.
            int[] state = engineState;
            state[9] = 0;
            state[8] = 0;
        }
        seed += 101;
        flowState = seed % 128;
        if (seed % 2 != 0) {
            int junk = 97 / 0;
        }
    }

    /**
     * Loads the key and nonce into engineState. A null key keeps the key words already there and
     * replaces only the nonce; init relies on this for nonce-only reinitialisation. A non-null key
     * must be 16 or 32 bytes, or IllegalArgumentException is thrown before anything is written.
     */
    protected void setKey(byte[] key, byte[] iv) {
        int zero = 2 % 2;
        int next = flowSeed + 79;
        int state = next % 128;
        flowState = state;
        int parity = next % 2;
        Integer offset = 0;
        if (key != null) {
            state += 123;
            flowSeed = state % 128;
            int parity2 = state % 2;
            if (key.length != 16 && key.length != 32) {
                StringBuilder builder = new StringBuilder().append(algorithmName());
                int textKey = 3767 - View.MeasureSpec.getMode(0);
                Object[] text = new Object[1];
                unscrambleString("",
                        textKey, text);
                String message = builder.append(((String) text[0]).intern()).toString();
                throw new IllegalArgumentException(message);
            }
            // Picks the constant set: (16 - 16) / 4 = 0 for a 16-byte key and (32 - 16) / 4 = 4
            // for a 32-byte key, so the four diagonal words take keyConstants[0..3] or [4..7].
            int constantOffset = (key.length - 16) / 4;
            Object[] args = new Object[5];
            args[0] = key;
            args[1] = offset;
            int[] words = engineState;
            int[] constants = keyConstants;
            words[0] = constants[constantOffset];
            words[5] = constants[constantOffset + 1];
            words[10] = constants[constantOffset + 2];
            words[15] = constants[constantOffset + 3];
            args[2] = words;
            args[3] = 1;
            args[4] = 4;
            EndianUtil.invoke(args, 434873378, -434873378, 0);
            Object[] args2 = new Object[5];
            int length = key.length;
            args2[0] = key;
            // For a 16-byte key secondHalf is 0, so the same 16 bytes are passed again for words
            // from 11; a 32-byte key supplies bytes 16 to 31 there.
            int secondHalf = length - 16;
            int[] words2 = engineState;
            args2[1] = secondHalf;
            args2[2] = words2;
            args2[3] = 11;
            args2[4] = 4;
            EndianUtil.invoke(args2, 434873378, -434873378, secondHalf);
        }
        // The nonce goes to EndianUtil with engineState and the values 6 and 2, in the same
        // argument layout as the two key calls; it runs whether or not a key was given.
        EndianUtil.invoke(new Object[]{iv, offset, engineState, Integer.valueOf(6),
                Integer.valueOf(2)}, 434873378, -434873378, 0);
    }

    /**
     * Mixes engineState into workingState and hands workingState, the output buffer and offset 0
     * to EndianUtil. engineState is not changed here, so only advanceCounter moves the stream on.
     * Both parity branches do the same work.
     */
    private void generateKeyStream(byte[] output) {
        int zero = 2 % 2;
        int next = flowSeed + 3;
        flowState = next % 128;
        int parity = next % 2;
        Integer offset = 0;
        if (parity != 0) {
            mixBlock(rounds, engineState, workingState);
            EndianUtil.invoke(new Object[]{workingState, output, offset}, -1506820510, 1506820511,
                    0);
            return;
        }
        mixBlock(rounds, engineState, workingState);
        EndianUtil.invoke(new Object[]{workingState, output, offset}, -1506820510, 1506820511, 0);
    }

    // Runs the double rounds over the input state and adds the input back into the output
    public static void mixBlock(int rounds, int[] input, int[] output) {
        int zero = 2 % 2;
        // All sixteen words are copied into locals before any write, and each output word reads
        // only its own input word afterwards, so input and output may be the same array.
        if (input.length != 16) {
            throw new IllegalArgumentException();
        }
        if (output.length != 16) {
            throw new IllegalArgumentException();
        }
        // Each loop pass performs two rounds, so 20 gives ten passes. A count of zero or below
        // skips the loop, and each output word is then twice its input word, modulo 2^32.
        if (rounds % 2 == 0) {
            int x0 = input[0];
            int x1 = input[1];
            int x2 = input[2];
            int x3 = input[3];
            int x4 = input[4];
            int x5 = input[5];
            int x6 = input[6];
            int x7 = input[7];
            int x8 = input[8];
            int x9 = input[9];
            int x10 = input[10];
            int x11 = input[11];
            int x12 = input[12];
            int x13 = input[13];
            int x14 = input[14];
            int x15 = input[15];
            int step = flowSeed + 79;
            flowState = step % 128;
            if (step % 2 != 0) {
                int junk = 4 / 3;
            }
            for (; rounds > 0; rounds -= 2) {
                int next = flowSeed + 111;
                flowState = next % 128;
                int parity = next % 2;
                // Column step, on the word groups (0,4,8,12), (5,9,13,1), (10,14,2,6) and
                // (15,3,7,11). Each word is XORed with the rotated sum of the two words before it,
                // using rotations 7, 9, 13 and 18 in turn.
                int t4 = x4 ^ rotateLeft(x0 + x12, 7);
                int t8 = x8 ^ rotateLeft(t4 + x0, 9);
                int t12 = x12 ^ rotateLeft(t8 + t4, 13);
                int t0 = rotateLeft(t12 + t8, 18) ^ x0;
                int t9 = x9 ^ rotateLeft(x5 + x1, 7);
                int t13 = x13 ^ rotateLeft(t9 + x5, 9);
                int t1 = rotateLeft(t13 + t9, 13) ^ x1;
                int t5 = rotateLeft(t1 + t13, 18) ^ x5;
                int t14 = x14 ^ rotateLeft(x10 + x6, 7);
                int t2 = x2 ^ rotateLeft(t14 + x10, 9);
                int t6 = rotateLeft(t2 + t14, 13) ^ x6;
                int t10 = x10 ^ rotateLeft(t6 + t2, 18);
                int t3 = x3 ^ rotateLeft(x15 + x11, 7);
                int t7 = x7 ^ rotateLeft(t3 + x15, 9);
                int t11 = x11 ^ rotateLeft(t7 + t3, 13);
                int t15 = x15 ^ rotateLeft(t11 + t7, 18);
                // Row step, on the groups (0,1,2,3), (5,6,7,4), (10,11,8,9) and (15,12,13,14), fed
                // by the column results.
                x1 = t1 ^ rotateLeft(t0 + t3, 7);
                x2 = t2 ^ rotateLeft(x1 + t0, 9);
                x3 = t3 ^ rotateLeft(x2 + x1, 13);
                x0 = t0 ^ rotateLeft(x3 + x2, 18);
                x6 = t6 ^ rotateLeft(t5 + t4, 7);
                x7 = rotateLeft(x6 + t5, 9) ^ t7;
                x4 = t4 ^ rotateLeft(x7 + x6, 13);
                x5 = t5 ^ rotateLeft(x4 + x7, 18);
                x11 = t11 ^ rotateLeft(t10 + t9, 7);
                x8 = rotateLeft(x11 + t10, 9) ^ t8;
                x9 = t9 ^ rotateLeft(x8 + x11, 13);
                x10 = rotateLeft(x9 + x8, 18) ^ t10;
                x12 = t12 ^ rotateLeft(t15 + t14, 7);
                x13 = t13 ^ rotateLeft(x12 + t15, 9);
                x14 = t14 ^ rotateLeft(x13 + x12, 13);
                x15 = t15 ^ rotateLeft(x14 + x13, 18);
            }
            // Each output word is the mixed word plus its original input word, with int
            // wrap-around.
            output[0] = x0 + input[0];
            output[1] = x1 + input[1];
            output[2] = x2 + input[2];
            output[3] = x3 + input[3];
            output[4] = x4 + input[4];
            output[5] = x5 + input[5];
            output[6] = x6 + input[6];
            output[7] = x7 + input[7];
            output[8] = x8 + input[8];
            output[9] = x9 + input[9];
            output[10] = x10 + input[10];
            output[11] = x11 + input[11];
            output[12] = x12 + input[12];
            output[13] = x13 + input[13];
            output[14] = x14 + input[14];
            output[15] = x15 + input[15];
            int next = flowState + 41;
            flowSeed = next % 128;
            int parity = next % 2;
            return;
        }
        // Odd round counts end here with IllegalArgumentException.
        int textKey = ImageFormat.getBitsPerPixel(0) + 5940;
        Object[] text = new Object[1];
        unscrambleString("",
                textKey, text);
        String message = ((String) text[0]).intern();
        throw new IllegalArgumentException(message);
    }

    private static int rotateLeft(int value, int distance) {
        int zero = 2 % 2;
        int state = flowState;
        int next = state + 91;
        flowSeed = next % 128;
        int parity = next % 2;
        int next2 = state + 27;
        flowSeed = next2 % 128;
        int parity2 = next2 % 2;
        // Java masks int shift counts to five bits, so >>> -distance shifts right by 32 -
        // distance. For example, rotateLeft(0x80000001, 7) gives 0x80 | 0x40 = 0xC0.
        return value >>> -distance | value << distance;
    }

    /**
     * Adds length to a three-word byte count. limitLow carries into limitMid only when the new
     * total compares, as a signed int, below length and is not negative. limitMid carries into
     * limitHigh when it wraps to zero. The method returns true when the incremented limitHigh has
     * bit 0x20 set, which first happens at 32. Only the reset path of invoke lowers the count.
     */
    private boolean limitExceeded(int length) {
        int zero = 2 % 2;
        int total = limitLow + length;
        limitLow = total;
        if (total < length) {
            int seed = KeyStreamCipher.flowSeed;
            int next = seed + 27;
            flowState = next % 128;
            int parity = next % 2;
            if (total >= 0 && ++limitMid == 0) {
                seed += 59;
                int state = seed % 128;
                flowState = state;
                int parity2 = seed % 2;
                if ((++limitHigh & 0x20) != 0) {
                    return true;
                }
                state += 105;
                KeyStreamCipher.flowSeed = state % 128;
                if (state % 2 == 0) {
                    int junk = 36 / 0;
                }
            }
        }
        return false;
    }

    /**
     * Sets the masks the string decoders XOR, together with fixed constants, into their output;
     * the static initialiser calls it before its first decode.
     */
    static void initKeys() {
        longKey = 311718663056043043L;
        charKeyLong = 3194328089788154741L;
        charKeyInt = 803210101;
        charKeyChar = '\u3ea9';
    }

    /**
     * Makes the same invoke call as reset(): the selector sum is 1, so only the limit counters are
     * zeroed.
     */
    private void resetLimits() {
        invoke(new Object[]{this}, 1631030725, -1631030724, System.identityHashCode(this));
    }

    /**
     * Makes the same invoke call processBytes makes at a block boundary: the selector sum is 0,
     * which routes to advanceCounter.
     */
    private void advanceBlockCounter() {
        invoke(new Object[]{this}, -39010541, 39010541, System.identityHashCode(this));
    }

    /**
     * Builds a string of 1 - 3 * lengthSeed bytes, so lengthSeed must be zero or negative. With
     * nameBytes set, the first byte is 106 - valueSeed, and each later byte subtracts the next
     * table entry, read from index 4 - 2 * indexSeed onward. With lengthSeed 0 there is one byte
     * and the table is not read. new String(bytes, 0) turns each byte into a char whose high byte
     * is zero.
     */
    private static String decodeName(short lengthSeed, byte valueSeed, short indexSeed) {
        byte[] data = nameBytes;
        int value = 106 - valueSeed;
        int index = 4 - indexSeed * 2;
        int tripled = lengthSeed * 3;
        byte[] result = new byte[1 - tripled];
        int last = 0 - tripled;
        int position;
        if (data == null) {
            int next = index;
            position = 0;
            next++;
            value = index + -last;
            index = next;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                return new String(result, 0);
            }
            position++;
            byte delta = data[index];
            index++;
            value += -delta;
        }
    }

    /**
     * decodeName reads this table, so it must be filled before any decode.
     */
    static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 77;
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping; the cast to T is erased, so
     * nothing is checked at run time. The RuntimeException return type lets callers write throw
     * sneakyThrow(e), which ends their catch block for Java's flow rules.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
