/*
 * Builds the shared CHARSET constant during class initialization. The static block first resets
 * the lookup table and counters, then loads the key fields. It then decodes six charset names
 * through decryptString, each with a length and an offset computed from Android platform calls.
 * Every decoded name is interned and passed to Charset.forName. Only the sixth result is kept, and
 * the class fails to initialize if any lookup throws. decryptString works one output character at
 * a time, using reflective helpers found through DynamicClasses and named by buildLookupString.
 */
package app.tango.security;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.charset.Charset;

public final class CharsetConstants {
    /**
     * Byte table read by buildLookupString. init() replaces null with a non-null array before any
     * lookup runs.
     */
    private static byte[] lookupBytes = null;
    private static int lookupSeed = 0;
    /**
     * xorKey, xorChar and ichIndex hold values that are XORed with the same 64-bit mask each time
     * decryptString uses them. They must be set by initKeys() before the first decryptString call.
     */
    private static int xorKey;
    private static char xorChar;
    private static long ichIndex;
    /**
     * decryptState and decryptSeed are round counters that decryptString updates modulo 128 as it
     * runs.
     */
    private static int decryptState;
    private static int decryptSeed;
    private static int initState;
    private static int initSeed;
    public static final Charset CHARSET;

    static {
        // init() must run before anything else because decryptString reaches buildLookupString,
        // which reads lookupBytes.
        init();
        decryptState = 0;
        decryptSeed = 1;
        initState = 0;
        initSeed = 1;
        // Keys are loaded after the counters are reset and before the first decryptString call,
        // because the output XOR reads them.
        initKeys();
        // Subtracting 48, the code of '0', makes the length zero when getMirror returns '0'
        // unchanged.
        int firstLength = AndroidCharacter.getMirror('0') - 48;
        // Shifting right by 16 keeps only the high bits of the length, so any length below 65536
        // yields offset 0.
        char firstOffset = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] firstResult = new Object[1];
        // decryptString returns its result through a one-slot array, not a return value, so the
        // caller reads index 0 after the call.
        decryptString(firstLength, "", firstOffset, "", "\0\0\0\0",
                firstResult);
        // The result is discarded, but Charset.forName still throws for an unsupported or
        // malformed name, which makes that name a requirement for class loading.
        Charset.forName(((String) firstResult[0]).intern());
        float maxVolume = AudioTrack.getMaxVolume();
        // The nested conditional is a signum of maxVolume, so the length is 1 minus -1, 0 or 1.
        // For example, a positive volume gives 0.
        int secondLength = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The signum of the elapsed-realtime clock minus one gives -1, 0 or -2, truncated to a
        // char.
        char secondOffset = (char) ((realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) - 1);
        Object[] secondResult = new Object[1];
        decryptString(secondLength, "", secondOffset, "", "\0\0\0\0", secondResult);
        Charset.forName(((String) secondResult[0]).intern());
        int thirdLength = ViewConfiguration.getLongPressTimeout() >> 16;
        float volumeLimit = AudioTrack.getMaxVolume();
        // The signum of the maximum volume is added to 9560, so the offset is 9559, 9560 or 9561.
        char thirdOffset = (char) ((volumeLimit > 0.0F ? 1 : volumeLimit == 0.0F ? 0 : -1) + 9560);
        Object[] thirdResult = new Object[1];
        decryptString(thirdLength, "", thirdOffset, "", "\0\0\0\0", thirdResult);
        Charset.forName(((String) thirdResult[0]).intern());
        float complexValue = TypedValue.complexToFloat(0);
        int fourthLength = complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1;
        // Thread priority plus 20, shifted right by 6. For example, priority 0 gives 20 >> 6 = 0.
        char fourthOffset = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] fourthResult = new Object[1];
        decryptString(fourthLength, "", fourthOffset, "", "\0\0\0\0", fourthResult);
        Charset.forName(((String) fourthResult[0]).intern());
        // With all arguments zero, resolveSizeAndState combines a zero size with zero state flags.
        int fifthLength = View.resolveSizeAndState(0, 0, 0);
        char fifthOffset = (char) (TextUtils.lastIndexOf("", '0') + 1);
        Object[] fifthResult = new Object[1];
        decryptString(fifthLength, "", fifthOffset, "",
                "\0\0\0\0", fifthResult);
        Charset.forName(((String) fifthResult[0]).intern());
        long uptimeMillis = SystemClock.uptimeMillis();
        // The signum of uptime is subtracted from a fixed base, so the length differs by at most
        // one between runs.
        int sixthLength = -129254229 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        long cpuTime = android.os.Process.getElapsedCpuTime();
        char sixthOffset = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 58209);
        Object[] sixthResult = new Object[1];
        decryptString(sixthLength, "", sixthOffset, "", "\0\0\0\0", sixthResult);
        // Only the sixth decoded name is stored. CHARSET is final, so this single assignment in
        // the static block is its only one.
        CHARSET = Charset.forName(((String) sixthResult[0]).intern());
        int next = initSeed + 105;
        initState = next % 128;
        int parity = next % 2;
    }

    // Decodes an obfuscated string with the given key material and stores it in resultRef[0].
    private static void decryptString(int length, String key, char offset, String salt, String ciphertext, Object[] resultRef) {
        try {
            int base = 2 % 2;
            int next = decryptSeed + 97;
            decryptState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            char[] cipherChars = (char[]) (ciphertext != null ? ciphertext.toCharArray() : ciphertext);
            Object saltSource;
            if (salt != null) {
                int saltStep = decryptSeed + 119;
                decryptState = saltStep % 128;
                int saltParity = saltStep % 2;
                saltSource = salt.toCharArray();
            } else {
                saltSource = salt;
            }
            char[] saltChars = (char[]) saltSource;
            Object keySource;
            if (key != null) {
                int keyStep = decryptSeed + 51;
                decryptState = keyStep % 128;
                if (keyStep % 2 != 0) {
                    key.toCharArray();
                    throw null;
                }
                keySource = key.toCharArray();
            } else {
                keySource = key;
            }
            char[] keyChars = (char[]) keySource;
            // CipherState carries the loop index and nextChar between the reflective calls. Each
            // call receives the same instance, so they all share it.
            CipherState state = new CipherState();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int cipherLength = cipherChars.length;
            char[] cipherCopy = new char[cipherLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(cipherChars, 0, cipherCopy, 0, cipherLength);
            keyCopy[0] ^= offset;
            cipherCopy[2] += (char) length;
            int outputLength = saltChars.length;
            char[] output = new char[outputLength];
            state.index = 0;
            while (state.index < outputLength) {
                Throwable failure;
                step: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] firstArgs = {state};
                        // Resolved Method objects are cached by fixed integer keys in
                        // DynamicClasses.methodCache. Class loading and getMethod then happen once
                        // per key, not once per character.
                        Object firstMethod = DynamicClasses.methodCache.get(1772267320);
                        if (firstMethod == null) {
                            Class firstClass = (Class) DynamicClasses.load(View.MeasureSpec.getSize(0) + 41,
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                                    ExpandableListView.getPackedPositionGroup(0L) + 677);
                            byte start = (byte) 0;
                            byte count = (byte) start;
                            // With count 0, buildLookupString produces a single-byte name and
                            // never reads the lookup table.
                            firstMethod = firstClass.getMethod(buildLookupString(start, count, (byte) (count + 1)), Object.class);
                            DynamicClasses.methodCache.put(1772267320, firstMethod);
                        }
                        firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = DynamicClasses.methodCache.get(387890504);
                        if (secondMethod == null) {
                            int classIndex = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 65;
                            char classMask = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 15738);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class secondClass = (Class) DynamicClasses.load(classIndex, classMask,
                                    1751 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            byte start = (byte) 0;
                            byte count = (byte) start;
                            secondMethod = secondClass.getMethod(buildLookupString(start, count, (byte) count), Object.class);
                            DynamicClasses.methodCache.put(387890504, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // The key index is taken modulo 4, so only the first four key characters feed
                    // this product, however long the key is.
                    int keyProduct = keyCopy[state.index % 4] * 32718;
                    char cipherChar = cipherCopy[firstIndex];
                    try {
                        Object[] thirdArgs = new Object[3];
                        thirdArgs[2] = (int) cipherChar;
                        thirdArgs[1] = keyProduct;
                        thirdArgs[0] = state;
                        Object thirdMethod = DynamicClasses.methodCache.get(1844008492);
                        if (thirdMethod == null) {
                            thirdMethod = ((Class) DynamicClasses.load(View.resolveSize(0, 0) + 48,
                                    (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                    280 - TextUtils.getOffsetAfter("", 0)))
                                    .getMethod("", Object.class, int.class, int.class);
                            DynamicClasses.methodCache.put(1844008492, thirdMethod);
                        }
                        ((Method) thirdMethod).invoke(null, thirdArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    int mixedProduct = keyCopy[secondIndex] * 32718;
                    char mixedChar = cipherCopy[firstIndex];
                    char mixed;
                    try {
                        Object[] fourthArgs = new Object[2];
                        fourthArgs[1] = (int) mixedChar;
                        fourthArgs[0] = mixedProduct;
                        Object fourthMethod = DynamicClasses.methodCache.get(-2001147130);
                        if (fourthMethod == null) {
                            int classIndex = TextUtils.getOffsetAfter("", 0) + 43;
                            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            long packedChildAgain = ExpandableListView.getPackedPositionForChild(0, 0);
                            fourthMethod = ((Class) DynamicClasses.load(classIndex,
                                    (char) (-1
                                    - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1)),
                                    152 - (packedChildAgain < 0L ? -1 : packedChildAgain == 0L ? 0 : 1)))
                                    .getMethod("", int.class, int.class);
                            DynamicClasses.methodCache.put(-2001147130, fourthMethod);
                        }
                        // Reflective invoke boxes the char return value, so it is unboxed through
                        // Character.
                        mixed = (Character) ((Method) fourthMethod).invoke(null, fourthArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    cipherCopy[secondIndex] = mixed;
                    // The key slot at secondIndex is replaced with the state's nextChar, so later
                    // rounds see the updated key.
                    keyCopy[secondIndex] = state.nextChar;
                    // The output char is the salt char XORed with the updated key char and with
                    // the three stored key fields. Each field is first XORed with the same 64-bit
                    // mask, and the result is truncated to 16 bits.
                    output[state.index] = (char) (int) (saltChars[state.index] ^ keyCopy[secondIndex]
                            ^ (ichIndex ^ 0x2c5488792fe00375L) ^ (int) (xorKey ^ 0x2c5488792fe00375L)
                            ^ (char) (int) (xorChar ^ 0x2c5488792fe00375L));
                    state.index++;
                    continue;
                }
                // Reflection failures are unwrapped to their cause before being rethrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The result is stored only after every position succeeds. On failure, resultRef[0] is
            // left untouched.
            resultRef[0] = new String(output);
        } catch (Throwable error) {
            // Any Throwable, checked or not, is rethrown without being declared or wrapped.
            throw sneakyThrow(error);
        }
    }

    static void initKeys() {
        // These values are stored masked. decryptString XORs each with the same 64-bit mask before
        // use.
        ichIndex = 3194328089788154741L;
        xorKey = 803210101;
        xorChar = (char) 23113;
    }

    // Builds a member name from the lookup table, starting at the given position.
    private static String buildLookupString(byte start, short count, short base) {
        int value = base * 2 + 104;
        int length = count * 2 + 1;
        int position = start * 2 + 4;
        byte[] table = lookupBytes;
        byte[] bytes = new byte[length];
        int written;
        if (table == null) {
            value += length;
            position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int nextWritten = written + 1;
            bytes[written] = (byte) value;
            if (nextWritten == length) {
                // This String constructor takes each byte as the low 8 bits of a char, with the
                // high byte 0, so no charset is involved.
                return new String(bytes, 0);
            }
            value += table[position];
            position++;
            written = nextWritten;
        }
    }

    static void init() {
        // A non-null table makes buildLookupString take its plain branch.
        lookupBytes = new byte[]{};
        lookupSeed = 119;
    }

    /**
     * The unchecked cast to T lets checked exceptions leave methods that do not declare them. The
     * declared return type lets callers write "throw sneakyThrow(e)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
