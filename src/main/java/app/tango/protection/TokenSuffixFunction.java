/*
 * Maps a setOnScrollChangeListener to a string built from its BuildConfig token. The token is
 * split on a separator that decodeString recovers at run time. When the first part parses to 3 or
 * more, the function appends a dot and the ByteEncoder output for 12 bytes: an id from idSource, a
 * mixed per-instance sequence number and the listener's getToken. decodeString gets its two
 * per-character routines by reflection through methodName and ReflectionCache. The shared static
 * counters advance on every call.
 */
package app.tango.protection;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

final class TokenSuffixFunction implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    /**
     * Set by initNameTable from the static initializer, before decodeKey and the counters, and
     * read by methodName.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    private static int decodeState;
    private static int decodeCounter;
    private static int branchState;
    private static int branchCounter;
    private static long decodeKey;
    /**
     * Increased before each suffix is built, so repeated calls on one instance mix different
     * numbers with the same id.
     */
    private int sequence;
    private final com.welrorel.protection.functional.ProtectionException<Integer> idSource;

    static {
        initNameTable();
        decodeState = 0;
        decodeCounter = 1;
        branchState = 0;
        branchCounter = 1;
        decodeKey = -5128644879269576128L;
    }

    @Override
    public final Object BuildConfig(Object value) {
        int parity = 2 % 2;
        int step = branchState + 37;
        branchCounter = step % 128;
        int stepParity = step % 2;
        String result = appendToken((com.welrorel.protection.model.setOnScrollChangeListener) value);
        int after = branchState + 49;
        branchCounter = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * The constructor is private, so instances come only from this factory.
     */
    static com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<com.welrorel.protection.model.setOnScrollChangeListener, String> create(com.welrorel.protection.functional.ProtectionException<Integer> idSource) {
        int parity = 2 % 2;
        TokenSuffixFunction function = new TokenSuffixFunction(idSource);
        int step = branchCounter + 119;
        branchState = step % 128;
        int stepParity = step % 2;
        return function;
    }

    private TokenSuffixFunction(com.welrorel.protection.functional.ProtectionException<Integer> idSource) {
        this.idSource = idSource;
    }

    private String appendToken(com.welrorel.protection.model.setOnScrollChangeListener listener) {
        int parity = 2 % 2;
        int step = branchState + 73;
        branchCounter = step % 128;
        int stepParity = step % 2;
        String token = listener.BuildConfig;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The sign of elapsedRealtime minus 1, which is 0 for any positive uptime and -1 for zero.
        int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
        Object[] separator = new Object[1];
        decodeString("", offset, separator);
        // String.split treats the separator as a regular expression, and a token without it gives
        // one part and is returned unchanged.
        String[] parts = token.split(((String) separator[0]).intern());
        // Only tokens whose leading part is at least 3 get the encoded suffix
        if (parts.length > 1 && Integer.parseInt(parts[0]) >= 3) {
            Object[] encodeArgs = new Object[1];
            // The id is read once and used twice, as the first int and as the seed for mix.
            int id = idSource.Protection().intValue();
            // ByteBuffer writes big-endian by default, so the 12 bytes are the id, the mixed
            // sequence and listener.getToken, four bytes each.
            encodeArgs[0] = ByteBuffer.allocate(12).putInt(id).putInt(mix(++sequence, id))
                    .putInt(listener.getToken).array();
            String suffixed = new StringBuilder().append(token).append('.')
                    .append((String) ByteEncoder.dispatch(encodeArgs, 1526254472, -1526254471,
                    (int) System.currentTimeMillis())).toString();
            int after = branchState + 9;
            branchCounter = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            return suffixed;
        }
        return token;
    }

    /**
     * Fills out[0] instead of returning, and the whole body is wrapped so any failure, checked or
     * not, leaves through sneakyThrow.
     */
    private static void decodeString(String encoded, int offset, Object[] out) {
        try {
            Object source = encoded;
            int parity = 2 % 2;
            if (encoded != null) {
                int step = decodeCounter + 47;
                decodeState = step % 128;
                if (step % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            }
            char[] chars = (char[]) source;
            CipherState state = new CipherState();
            // Work starts at index 4 because the first four chars from prepare serve only as masks
            // and are left out of the final string.
            char[] decoded = CipherState.prepare(decodeKey ^ 0x1d14a620dbbd84a6L, chars, offset);
            state.position = 4;
            while (state.position < decoded.length) {
                int step = decodeState + 41;
                decodeCounter = step % 128;
                int stepParity = step % 2;
                state.index = state.position - 4;
                int position = state.position;
                // Each char from position 4 on is XORed with the char at position % 4, so position
                // 6 uses decoded[2], and it is passed with its index counted from 4 and with
                // decodeKey.
                long mixed = decoded[state.position] ^ decoded[state.position % 4];
                long index = state.index;
                long key = decodeKey;
                Throwable failure;
                decodeStep: {
                    char charValue;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = key;
                        callArgs[1] = index;
                        callArgs[0] = mixed;
                        // Looked up once and then cached under a fixed int key, with the class and
                        // method name built by loadClass and methodName from arguments computed at
                        // run time.
                        Object method = ReflectionCache.methods.get(-945429317);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0) + 35,
                                    (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                    View.resolveSizeAndState(0, 0, 0) + 1471);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = type.getMethod(methodName(first, second, (byte) second), long.class, long.class, long.class);
                            ReflectionCache.methods.put(-945429317, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break decodeStep;
                    }
                    // Positions 0 to 3 are never overwritten, so every mask comes straight from
                    // prepare's output.
                    decoded[position] = charValue;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = state;
                        callArgs[0] = state;
                        Object method = ReflectionCache.methods.get(536331772);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class type = (Class) ReflectionCache.loadClass(43 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1),
                                    (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1707);
                            byte first = (byte) 1;
                            byte second = (byte) (first - 1);
                            method = type.getMethod(methodName(first, second, (byte) second), Object.class, Object.class);
                            ReflectionCache.methods.put(536331772, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Reflection wraps a routine's own exception in InvocationTargetException, so its
                // cause is rethrown to give callers the real error.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static int mix(int value, int seed) {
        int parity = 2 % 2;
        int step = branchState + 19;
        int stepMod = step % 128;
        branchCounter = stepMod;
        // The parity of branchState + 19 picks between XOR with a constant and multiplication by
        // one, both done in long and cut to int, before the XOR with seed.
        int mixed = (step % 2 == 0 ? (int) (0x4678d05L ^ value) : (int) (value * 73895173L)) ^ seed;
        stepMod += 3;
        branchState = stepMod % 128;
        int stepParity = stepMod % 2;
        return mixed;
    }

    // Builds a method name from the byte table for reflective lookups
    private static String methodName(int start, byte offset, byte length) {
        // Walks the table from index 4 - 2 * offset and stores the running value in each of the 4
        // * length + 1 output bytes, while a null table adds the output length to the start value.
        int pos = 3 - offset * 2;
        int last = length * 4;
        byte[] table = nameBytes;
        int value = start * 8 + 107;
        byte[] result = new byte[last + 1];
        int i;
        if (table == null) {
            i = 0;
            value = last + value;
        } else {
            i = 0;
        }
        while (true) {
            pos++;
            result[i] = (byte) value;
            if (i == last) {
                // The String(byte[], int) constructor puts the given high byte above each byte, so
                // with 0 each char equals its byte taken as unsigned.
                return new String(result, 0);
            }
            i++;
            value += table[pos];
        }
    }

    static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 188;
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked Throwable escapes without a
     * throws clause, and the return type exists only so callers can write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
