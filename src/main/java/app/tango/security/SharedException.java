/*
 * Provides a single preallocated exception instance that getInstance returns through dispatch.
 * dispatch ignores its integer arguments.
 */
package app.tango.security;

public final class SharedException extends Exception {
    private static int seed = 1;
    /**
     * Created once, during class initialization. Its stack trace is captured at that moment, so
     * every throw of this instance shows the same trace.
     */
    private static final SharedException INSTANCE = new SharedException();
    private static int state;

    static {
        int next = seed + 65;
        state = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public static Object dispatch(Object[] args, int code, int check, int salt) {
        return instance(args);
    }

    private static Object instance(Object[] args) {
        int base = 2 % 2;
        int current = SharedException.seed;
        int doubled = (current ^ 0x25 | current & 0x25) << 1;
        int negated = -(~current & 0x25 | current & ~0x25);
        int sum = (doubled ^ negated) + ((negated & doubled) << 1);
        int nextState = sum % 128;
        state = nextState;
        if (sum % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The same object is returned on every call, so callers must not change it or count on it
        // being distinct.
        SharedException exception = INSTANCE;
        int nextSeed = ((nextState | 0x41) << 1) - (nextState ^ 0x41);
        SharedException.seed = nextSeed % 128;
        if (nextSeed % 2 == 0) {
            int trap = 18 / 0;
        }
        return exception;
    }

    static SharedException getInstance() {
        return (SharedException) dispatch(new Object[0], -1650276716, 1650276716, (int) System.currentTimeMillis());
    }
}
