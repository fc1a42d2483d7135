/*
 * Wraps a getToken value in a registerForContextMenu holding the String that
 * StringEncoder.dispatch returns for the token's BuildConfig field, encoded with
 * AppCharsets.DEFAULT. wrap packs the token into an Object array and calls dispatch, which ignores
 * its int parameters and passes the array to wrapToken.
 */
package app.tango.internal;

final class TokenEncoder {
    private static int currentMode = 0;
    private static int toKeyLength = 1;

    // The three ints are ignored; the arguments are unpacked by wrapToken.
    public static Object dispatch(Object[] args, int selector, int mask, int seed) {
        return wrapToken(args);
    }

    private static Object wrapToken(Object[] args) {
        // args[0] must be a getToken; any other type fails with ClassCastException.
        com.welrorel.protection.model.setOnLongClickListener token = (com.welrorel.protection.model.getToken) args[0];
        int zero = 2 % 2;
        com.welrorel.protection.model.registerForContextMenu wrapped = new com.welrorel.protection.model.registerForContextMenu<>((String) StringEncoder.dispatch(new Object[]{token.BuildConfig.getBytes(AppCharsets.DEFAULT)},
                1526254472, -1526254471, (int) System.currentTimeMillis()));
        int step = TokenEncoder.toKeyLength;
        int next = (step ^ 0x67) + ((step & 0x67) << 1);
        currentMode = next % 128;
        // next equals toKeyLength + 0x67; with toKeyLength 1 it is 104, even, so wrapped is
        // returned.
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return wrapped;
    }

    static com.welrorel.protection.model.registerForContextMenu<com.welrorel.protection.model.getToken> wrap(com.welrorel.protection.model.getToken token) {
        return (com.welrorel.protection.model.registerForContextMenu) dispatch(new Object[]{token}, 73202800,
                -73202800, (int) System.currentTimeMillis());
    }
}
