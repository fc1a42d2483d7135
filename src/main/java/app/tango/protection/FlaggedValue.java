/*
 * Holds an int and a boolean and exposes them through getValue and isEnabled. Each accessor wraps
 * this in an argument array and passes it with fixed keys to dispatch. dispatch evaluates one
 * arithmetic expression over the keys and calls one of two private readers. Each reader updates
 * the shared static branchState and returns its field boxed.
 */
package app.tango.protection;

public final class FlaggedValue {
    private static int branchState;
    private static int branchCounter = 1;
    private int value;
    private boolean enabled;

    // Routes to one of the two readers, chosen from the key arguments
    public static Object dispatch(Object[] args, int key1, int key2, int key3) {
        int notKey1 = ~key1;
        int notKey2 = ~key2;
        int both = ~(notKey1 | notKey2);
        // Only an exact result of 1 reaches handleGetValue and anything else reads the boolean, so
        // a caller's cast works only when its keys reach the matching reader.
        if (key1 * -575 + key2 * -575 + (~(notKey2 | key3) | both) * 576 + (~(key1 | (~key3 | notKey2)) | ~(key2 | notKey1)) * 576 + both * 576 != 1) {
            return handleIsEnabled(args);
        }
        return handleGetValue(args);
    }

    public FlaggedValue(int value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    private static Object handleGetValue(Object[] args) {
        FlaggedValue flagged = (FlaggedValue) args[0];
        int parity = 2 % 2;
        int counter = branchCounter;
        // (a & b) + (a | b) equals a + b, so next is branchCounter + 75. No code in this class
        // writes branchCounter, so from 1 next is 76, which is even, and the value is returned.
        int next = (counter & 0x4c) + (counter | 0x4c) - 1;
        branchState = next % 128;
        int nextParity = next % 2;
        int result = flagged.value;
        if (nextParity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    private static Object handleIsEnabled(Object[] args) {
        FlaggedValue flagged = (FlaggedValue) args[0];
        int parity = 2 % 2;
        int counter = branchCounter;
        // XOR plus the doubled AND is plain addition, so next is branchCounter + 107. The value
        // after on the next lines works out to branchCounter + 103, which is 104 from 1, so the
        // boolean is returned.
        int next = (counter ^ 0x6b) + ((counter & 0x6b) << 1);
        branchState = next % 128;
        int nextParity = next % 2;
        boolean result = flagged.enabled;
        int after = -2 - ~(counter + 104);
        branchState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final boolean isEnabled() {
        return (Boolean) dispatch(new Object[]{this}, -1987274732, 1987274732, System.identityHashCode(this));
    }

    public final int getValue() {
        return ((Integer) dispatch(new Object[]{this}, -1227181957, 1227181958, System.identityHashCode(this)))
                .intValue();
    }
}
