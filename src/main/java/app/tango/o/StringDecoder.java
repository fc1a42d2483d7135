package app.tango.o;

import java.nio.charset.Charset;

/**
 * Turns a byte array into a String. The static counters are shared by every call without
 * synchronisation.
 */
public final class StringDecoder {
    // Counters mixed on every call; their parity is checked along the way.
    private static int stateA = 1;
    private static int stateB;

    // Picks the operation from a value computed out of the three keys.
    public static Object dispatch(Object[] args, int a, int b, int c) {
        int notA = ~a;
        int d = ~(notA | c) | ~(~b | notA);
        int selector = a * -495 + b * -495 + d * 992 + (~(a | ~c | b) | d) * -496 + (b | c) * 496;
        // Any selector other than 1 re-enters dispatch with a charset from CharsetHolder added, so
        // convertBytes and convertBytesWith both end in convert.
        if (selector != 1) {
            int i1 = stateA;
            int i2 = i1 & 39;
            stateB = (i2 + (i1 ^ 39 | i2)) % 128;
            // The third argument is the current time, so the caller does not choose it.
            Object token = dispatch(new Object[]{(byte[]) args[0], CharsetHolder.charset}, 1697227270, -1697227269, (int) System.currentTimeMillis());
            int i4 = stateB;
            stateA = (-2 - ~((((i4 | 106) << 1) - (i4 ^ 106))) ) % 128;
            return token;
        }
        return convert(args);
    }

    private static Object convert(Object[] args) {
        byte[] data = (byte[]) args[0];
        Charset charset = (Charset) args[1];
        int i2 = stateA;
        int i3 = (i2 & 85) + (i2 | 85);
        stateB = i3 % 128;
        // An odd counter value makes the method throw a NullPointerException instead of
        // converting.
        if (i3 % 2 != 0) {
            throw null;
        }
        // A null array gives a null result rather than an exception, unless the parity check fails
        // first.
        if (data == null) {
            int i4 = (i2 ^ 113) + ((i2 & 113) << 1);
            stateB = i4 % 128;
            if (i4 % 2 != 0) {
                throw null;
            }
            return null;
        }
        // Bytes that are invalid in the charset are replaced, not reported, as the String
        // constructor does.
        Object token = new String(data, charset);
        int i5 = stateB;
        int i6 = (i5 & ~101 | ~i5 & 101) - ~((i5 & 101) << 1) - 1;
        stateA = i6 % 128;
        if (i6 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return token;
    }

    public static String convertBytes(byte[] data) {
        return (String) dispatch(new Object[]{data}, 1882787882, -1882787882, (int) System.currentTimeMillis());
    }

    private static String convertBytesWith(byte[] data, Charset charset) {
        return (String) dispatch(new Object[]{data, charset}, 1697227270, -1697227269, (int) System.currentTimeMillis());
    }
}
