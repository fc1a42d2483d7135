/*
 * Builds a ProtectionSettings from a key/value text file when a SettingsLoader is constructed, and
 * returns it from getInstance. loadConfig gets the file path, the separator and the recognised key
 * names from decryptString. decryptString runs a 16-round block transform over pairs of ints,
 * using round keys derived from seedTable and static methods found by reflection. Those methods'
 * names come from decodeString, which reads decryptKey. Each recognised line is passed, together
 * with the settings object, to ProtectionSettings.dispatch under one of two constant argument
 * pairs. The static initialiser runs before any decoding and sets decryptKey, seedTable and the
 * counters that this decoding reads.
 */
package app.tango.protection;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

public final class SettingsLoader {
    /**
     * The field is initialised once per SettingsLoader, so every construction reopens and rereads
     * the file.
     */
    private final ProtectionSettings instance = loadConfig();
    private static byte[] decryptKey;
    private static int decryptMask;
    private static int sequenceA;
    private static int sequenceB;
    private static int tokenCursor;
    private static int flagCursor;
    private static int[] seedTable;

    /**
     * Returns the settings only when flagCursor + 91 is even; an odd sum reaches throw null, which
     * raises NullPointerException. With flagCursor 1 the sum is 92, so the call succeeds, but
     * loadConfig can change flagCursor before this runs.
     */
    public final ProtectionSettings getInstance() {
        int opaque = 2 % 2;
        int current = flagCursor;
        int step = current + 97;
        tokenCursor = step % 128;
        int parity = step % 2;
        ProtectionSettings result = instance;
        int next = current + 91;
        tokenCursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    // Reads "key<separator>value" lines from a file and applies the recognised entries to the settings.
    private static ProtectionSettings loadConfig() {
        // The object is created before any I/O, so a file that is missing or cannot be read still
        // yields this object, left unchanged.
        ProtectionSettings instance = new ProtectionSettings();
        try {
            int opaque = 2 % 2;
            try {
                int[] keys = {};
                int code = (byte) KeyEvent.getModifierMetaStateMask() + 14;
                Object[] outputs = new Object[1];
                // The decoded path arrives in outputs[0], and the second argument sets how many
                // decoded chars are kept.
                decryptString(keys, code, outputs);
                // FileReader throws FileNotFoundException, which is an IOException, when the path
                // cannot be opened; that case lands in the report branch below.
                FileReader fr = new FileReader(((String) outputs[0]).intern());
                BufferedReader br = new BufferedReader(fr);
                try {
                    // readLine returns null at the end of the file, which ends the loop.
                    String line = br.readLine();
                    while (true) {
                        if (line == null) {
                            break;
                        }
                        int[] keys2 = {-76005131, -763514665};
                        long pos = ExpandableListView.getPackedPositionForGroup(0);
                        // Maps the sign of the packed position to 0, 1 or 2, and that value
                        // becomes the decoded separator's length.
                        int code2 = (pos < 0L ? -1 : (pos == 0L ? 0 : 1)) + 1;
                        Object[] outputs2 = new Object[1];
                        decryptString(keys2, code2, outputs2);
                        // String.split treats the separator as a regular expression. A limit of 2
                        // splits only at the first match, so the value may itself contain the
                        // separator. A line with no match, including a blank line, yields one part
                        // and is skipped.
                        String[] parts = line.split(((String) outputs2[0]).intern(), 2);
                        if (parts.length > 1) {
                            // flagCursor changes for every line that contains a separator, and
                            // that value affects the parity check in getInstance.
                            int lineStep = tokenCursor + 9;
                            flagCursor = lineStep % 128;
                            int lineParity = lineStep % 2;
                            int which = -1;
                            // Both sides are trimmed, so spaces around the key, the separator and
                            // the value are ignored.
                            String key = parts[0].trim();
                            String value = parts[1].trim();
                            // The hash narrows the candidates and an equals check against the
                            // decoded name confirms the match, so a different key with a colliding
                            // hash is still rejected. An unrecognised key leaves which at -1 and
                            // is ignored.
                            switch (key.hashCode()) {
                                case -1509145992: {
                                    int[] keyz = {};
                                    int codez = 15 - TextUtils.indexOf("", "", 0, 0);
                                    Object[] outputsz = new Object[1];
                                    decryptString(keyz, codez, outputsz);
                                    if (key.equals(((String) outputsz[0]).intern())) {
                                        which = 1;
                                    }
                                    break;
                                }
                                case -1085970574: {
                                    int[] keyz = {};
                                    int codez = 9 - Color.alpha(0);
                                    Object[] outputsz = new Object[1];
                                    decryptString(keyz, codez, outputsz);
                                    if (key.equals(((String) outputsz[0]).intern())) {
                                        // Either parity gives 0 or 1, and both values take the
                                        // same dispatch below, so this key is applied the same way
                                        // in both cases.
                                        int step = tokenCursor + 115;
                                        flagCursor = step % 128;
                                        which = step % 2 == 0 ? 1 : 0;
                                    }
                                    break;
                                }
                                case 1256489867: {
                                    int[] keyz = {};
                                    int codez = 7 - ExpandableListView.getPackedPositionChild(0L);
                                    Object[] outputsz = new Object[1];
                                    decryptString(keyz, codez, outputsz);
                                    if (key.equals(((String) outputsz[0]).intern())) {
                                        which = 3;
                                    }
                                    break;
                                }
                                case 2046689570: {
                                    int[] keyz = {};
                                    int codez = View.MeasureSpec.makeMeasureSpec(0, 0) + 10;
                                    Object[] outputsz = new Object[1];
                                    decryptString(keyz, codez, outputsz);
                                    if (key.equals(((String) outputsz[0]).intern())) {
                                        int step = flagCursor + 101;
                                        tokenCursor = step % 128;
                                        int stepParity = step % 2;
                                        which = 2;
                                    }
                                    break;
                                }
                            }
                            // The four recognised keys form two groups: values 0 and 1 share one
                            // argument pair, and values 2 and 3 share the other. The settings
                            // object and the raw value string go to ProtectionSettings.dispatch. A
                            // repeated key is applied again each time it appears, in file order.
                            switch (which) {
                                case 0:
                                case 1:
                                    ProtectionSettings.dispatch(new Object[]{instance, value}, -9474329, 9474332,
                                            System.identityHashCode(instance));
                                    break;
                                case 2:
                                case 3:
                                    ProtectionSettings.dispatch(new Object[]{instance, value}, 2116043207, -2116043206,
                                            System.identityHashCode(instance));
                                    break;
                                default:
                                    break;
                            }
                        }
                        line = br.readLine();
                    }
                } catch (Throwable th) {
                    try {
                        br.close();
                    } catch (Throwable closeError) {
                        th.addSuppressed(closeError);
                    }
                    throw th;
                }
                // On the normal path the reader is closed after the last line, and closing the
                // BufferedReader also closes the FileReader.
                br.close();
            } catch (IOException e) {
                // Covers failures while opening, reading and closing. The receiver gets a decoded
                // prefix followed by the exception message, which is appended as "null" when
                // absent. Lines applied before the failure stay applied to the returned settings.
                com.welrorel.protection.functional.Receiver receiver = Reporters.errorReceiver;
                StringBuilder builder = new StringBuilder();
                int[] keyszz = {};
                long elapsed = SystemClock.elapsedRealtimeNanos();
                int codezz = 35 - (elapsed < 0L ? -1 : (elapsed == 0L ? 0 : 1));
                Object[] outputszz = new Object[1];
                decryptString(keyszz, codezz, outputszz);
                receiver.accept(builder
                        .append(((String) outputszz[0]).intern())
                        .append(e.getMessage())
                        .toString());
            }
            return instance;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Block cipher over pairs of ints; the decoded text is stored in args[0].
    private static void decryptString(int[] keys, int start, Object[] args) {
        try {
            int opaque = 2 % 2;
            // state holds the two halves and the counter, and it is shared with the reflected
            // round and step methods.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each int yields two 16-bit chars, so the output can hold twice as many chars as keys
            // has ints.
            char[] chars = new char[keys.length * 2];
            int[] table = seedTable;
            Integer transformKey = -871183580;
            Throwable error;
            failed: {
                // When seedTable is set, each entry is replaced by the result of a reflected
                // static int method. This first pass only fixes how many round keys there are; the
                // key values come from the second pass.
                if (table != null) {
                    int firstStep = sequenceB + 49;
                    sequenceA = firstStep % 128;
                    int firstParity = firstStep % 2;
                    int count = table.length;
                    int[] transformed = new int[count];
                    for (int j = 0; j < count; j++) {
                        int entry = table[j];
                        int value;
                        try {
                            Object[] callArgs = {entry};
                            // Resolved methods are cached in ReflectionCache.methods under a fixed
                            // int key, so the class lookup and getMethod run only on the first
                            // miss. Calling invoke with a null target requires a static method.
                            Object method = ReflectionCache.methods.get(transformKey);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass(31 - View.resolveSize(0, 0),
                                        (char) Drawable.resolveOpacity(0, 0), 398 - View.combineMeasuredStates(0, 0));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                method = owner.getMethod(decodeString(first, second, (byte) (second - 1)), int.class);
                                ReflectionCache.methods.put(transformKey, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            error = e;
                            // Any lookup or invocation failure leaves the labelled block and is
                            // rethrown at its end, with the cause unwrapped.
                            break failed;
                        }
                        transformed[j] = value;
                    }
                    table = transformed;
                }
                int length = table.length;
                int[] roundKeys = new int[length];
                // The second pass over seedTable produces the values that are copied into
                // roundKeys.
                int[] source = seedTable;
                if (source != null) {
                    int count = source.length;
                    int[] transformed = new int[count];
                    int j = 0;
                    while (j < count) {
                        int loopStep = sequenceA + 119;
                        sequenceB = loopStep % 128;
                        // The parity of loopStep depends on sequenceA, which this loop does not
                        // change, so the same branch is taken for the whole pass.
                        if (loopStep % 2 == 0) {
                            int entry = source[j];
                            int value;
                            try {
                                Object[] callArgs = {entry};
                                Object method = ReflectionCache.methods.get(transformKey);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollDefaultDelay()
                                            >> 16) + 31, (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                                            398 - (android.os.Process.myPid() >> 22));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    method = owner.getMethod(decodeString(first, second, (byte) (second - 1)), int.class);
                                    ReflectionCache.methods.put(transformKey, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            transformed[j] = value;
                            j <<= 1;
                            continue;
                        }
                        int entry = source[j];
                        int value;
                        try {
                            Object[] callArgs = {entry};
                            Object method = ReflectionCache.methods.get(transformKey);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class owner = (Class) ReflectionCache.loadClass(31
                                        - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                                        397 - TextUtils.lastIndexOf("", '0', 0, 0));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                method = owner.getMethod(decodeString(first, second, (byte) (second - 1)), int.class);
                                ReflectionCache.methods.put(transformKey, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        transformed[j] = value;
                        j++;
                    }
                    source = transformed;
                }
                System.arraycopy(source, 0, roundKeys, 0, length);
                // counter indexes keys directly and, once doubled, indexes chars.
                state.counter = 0;
                int outerStep = sequenceA + 115;
                sequenceB = outerStep % 128;
                int outerParity = outerStep % 2;
                rounds: while (true) {
                    // When counter reaches keys.length, block processing stops and the text is
                    // stored.
                    if (state.counter < keys.length) {
                        int blockStep = sequenceB + 89;
                        sequenceA = blockStep % 128;
                        int blockParity = blockStep % 2;
                        // Splits two ints into four 16-bit chars and joins them back into the
                        // halves. For example, keys[c] = 0x00410042 gives block[0] = 0x0041,
                        // block[1] = 0x0042 and left = (0x41 << 16) + 0x42 = 0x00410042.
                        block[0] = (char) (keys[state.counter] >> 16);
                        block[1] = (char) keys[state.counter];
                        block[2] = (char) (keys[state.counter + 1] >> 16);
                        block[3] = (char) keys[state.counter + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // permuteKeys is called on roundKeys both before and after each block.
                        CipherState.permuteKeys(roundKeys);
                        // Runs sixteen Feistel-style rounds. Each round mixes the round key into
                        // left, passes it through roundFunction, combines the result with state
                        // through a reflected method, then shifts the halves. Rounds and the final
                        // step together read roundKeys at indexes 0 to 17, so at least 18 entries
                        // are needed.
                        for (int round = 0; round < 16; round++) {
                            int roundStep = sequenceA + 25;
                            sequenceB = roundStep % 128;
                            int roundParity = roundStep % 2;
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.roundFunction(state.left);
                            int result;
                            try {
                                // The reflected method receives state three times and the mixed
                                // value second, and its int result becomes the new right half.
                                Object[] callArgs = new Object[4];
                                callArgs[3] = state;
                                callArgs[2] = state;
                                callArgs[1] = mixed;
                                callArgs[0] = state;
                                Object method = ReflectionCache.methods.get(714086998);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout()
                                            >> 16) + 37, (char) (Color.red(0) + 56569),
                                            2402 - (ViewConfiguration.getTapTimeout() >> 16));
                                    byte first = (byte) -decryptKey[1];
                                    method = owner.getMethod(decodeString((byte) 0, first, (byte) (first - 2)), Object.class,
                                            int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(714086998, method);
                                }
                                result = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                error = e;
                                // This break and the one after the step call below both leave the
                                // block loop and reach the rethrow at the end of the labelled
                                // block.
                                break rounds;
                            }
                            state.left = state.right;
                            state.right = result;
                        }
                        // Undoes the last shift of the halves, then XORs in keys 16 and 17.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftCopy = state.left;
                        int rightCopy = state.right;
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.permuteKeys(roundKeys);
                        // The block at counter c reads keys c and c + 1 and writes chars 2c to 2c
                        // + 3.
                        chars[state.counter * 2] = block[0];
                        chars[state.counter * 2 + 1] = block[1];
                        chars[state.counter * 2 + 2] = block[2];
                        chars[state.counter * 2 + 3] = block[3];
                        try {
                            // This method sets state.counter only to zero; the loop continues
                            // after this reflected call on state and exits through the length
                            // check once counter reaches keys.length.
                            Object[] callArgs = new Object[2];
                            callArgs[1] = state;
                            callArgs[0] = state;
                            Object method = ReflectionCache.methods.get(-1063506873);
                            if (method == null) {
                                int classId = TextUtils.getCapsMode("", 0, 0) + 37;
                                float minVolume = AudioTrack.getMinVolume();
                                Class owner = (Class) ReflectionCache.loadClass(classId,
                                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        TextUtils.lastIndexOf("", '0') + 2239);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = owner.getMethod(decodeString(first, second, (byte) second), Object.class,
                                        Object.class);
                                ReflectionCache.methods.put(-1063506873, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                            continue;
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    // Only the first start chars are kept, so start must not exceed chars.length
                    // or the String constructor throws.
                    args[0] = new String(chars, 0, start);
                    return;
                }
            }
            // Reflection wraps an exception thrown by the invoked method in
            // InvocationTargetException, so the cause is rethrown when there is one; otherwise the
            // error itself is rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds length * 4 + 1 bytes as a running sum. The first byte is base4 + 97, and each later
     * byte adds the next decryptKey entry, starting at index 4 - salt * 4. For example, length 1
     * gives 5 bytes using key[4 - 4s] through key[7 - 4s], and every sum wraps at byte width.
     */
    private static String decodeString(byte salt, short base4, byte length) {
        byte[] key = decryptKey;
        int totalLen = (length * 4) + 1;
        int xorIndex = 3 - (salt * 4);
        int seedValue = base4 + 97;

        byte[] buffer = new byte[totalLen];
        int index = 0;

        // When decryptKey is null, the first byte is raised by totalLen.
        if (key == null) {
            seedValue += totalLen;
        }

        while (true) {
            buffer[index] = (byte) seedValue;
            index++;

            if (index == totalLen) {
                break;
            }

            xorIndex++;
            seedValue += key[xorIndex];
        }

        // This deprecated hibyte constructor maps each byte to a char from 0 to 255 with a zero
        // high byte, whatever the platform charset.
        return new String(buffer, 0);
    }

    /**
     * Sets decryptKey and decryptMask; the static initialiser calls it before setting the counters
     * and seedTable.
     */
    static void initStatics() {
        decryptKey = new byte[]{};
        decryptMask = 63;
    }

    static {
        initStatics();
        // These are the starting counter values, and their parities choose branches in
        // getInstance, loadConfig and decryptString.
        sequenceA = 0;
        sequenceB = 1;
        tokenCursor = 0;
        flagCursor = 1;
        seedTable = new int[]{};
    }
    /**
     * The cast to T is erased, so th is thrown unchanged even when it is a checked exception. The
     * RuntimeException return type lets callers write throw rethrow(...) so the compiler sees that
     * path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
