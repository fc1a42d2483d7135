/*
 * Converts between text and bytes through TextCodec. encode turns the string into bytes with
 * TextCharsets.CHARSET and passes them to TextCodec.parse. decode builds a String from
 * TextCodec.render. dispatch chooses the direction: a selector of exactly 1 decodes, and any other
 * value encodes.
 */
package app.tango.security;

public final class TextEncoding {
    private static int state = 1;
    private static int seed;

    // Chooses between the text and byte conversions from the given integer arguments.
    public static Object dispatch(Object[] args, int code, int check, int salt) {
        int notCheck = ~check;
        int notCheckOrCode = notCheck | code;
        if (code * -129 + check * 131 + ~(~salt | notCheck | code) * 130 + ~notCheckOrCode * -260 + (~(~code | check) | ~(notCheckOrCode | salt)) * 130 != 1) {
            return toBytes(args);
        }
        return toText(args);
    }

    private static Object toText(Object[] args) {
        byte[] bytes = (byte[]) args[0];
        int base = 2 % 2;
        String text = new String(TextCodec.render(bytes));
        int next = seed + 121;
        state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return text;
    }

    private static Object toBytes(Object[] args) {
        try {
            String text = (String) args[0];
            int base = 2 % 2;
            int next = seed + 123;
            state = next % 128;
            int parity = next % 2;
            byte[] bytes;
            try {
                // Runtime failures from the charset conversion or the parser are wrapped in
                // CodecException, which encode declares.
                bytes = TextCodec.parse(text.getBytes(TextCharsets.CHARSET));
            } catch (RuntimeException e) {
                throw new CodecException(e);
            }
            int current = state;
            int common = current & 0x17;
            int merged = -(-(current ^ 0x17 | common));
            int sum = ((common | merged) << 1) - (merged ^ common);
            seed = sum % 128;
            if (sum % 2 != 0) {
                int trap = 36 / 0;
            }
            return bytes;
        } catch (Throwable failure) {
            // Rethrows unchanged, so a CodecException reaches encode's caller as the checked
            // exception it declares.
            throw sneakyThrow(failure);
        }
    }

    public static byte[] encode(String text) throws CodecException {
        // The salt is the low 32 bits of the current time. Only code and check fix the branch, and
        // salt also enters the selector.
        return (byte[]) dispatch(new Object[]{text}, -1081296442, 1081296442, (int) System.currentTimeMillis());
    }

    public static String decode(byte[] bytes) {
        return (String) dispatch(new Object[]{bytes}, 1526254472, -1526254471, (int) System.currentTimeMillis());
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
