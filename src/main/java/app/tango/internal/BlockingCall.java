/*
 * Runs a supplier and returns its value, letting each throwable leave unwrapped except other
 * ProtectionException types, which become InternalFailureException.
 */
package app.tango.internal;

final class BlockingCall {
    /**
     * Only args is read; key, mask and seed have no effect on the result.
     */
    public static Object invoke(Object[] args, int key, int mask, int seed) {
        return callSupplier(args);
    }

    private static Object callSupplier(Object[] args) {
        try {
            // args[0] must be the supplier; a wrong type throws ClassCastException, which the
            // outer catch rethrows as it is.
            com.welrorel.protection.functional.registerForContextMenu supplier = (com.welrorel.protection.functional.registerForContextMenu) args[0];
            try {
                return supplier.BuildConfig();
            } catch (com.welrorel.protection.model.InternalFailureException | com.welrorel.protection.model.NetworkFailureException ne) {
                throw ne;
            } catch (com.welrorel.protection.model.ProtectionException de) {
                // Keeps the original as cause, together with its getToken and Protection values.
                throw new com.welrorel.protection.model.InternalFailureException(de, de.getToken, de.Protection);
            }
        } catch (Throwable thrown) {
            // sneakyThrow returns RuntimeException only in its signature, so this throw ends the
            // method for the compiler while the original throwable, checked or not, leaves
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T call(com.welrorel.protection.functional.registerForContextMenu<T, com.welrorel.protection.model.ProtectionException> supplier) throws com.welrorel.protection.model.NetworkFailureException, com.welrorel.protection.model.InternalFailureException {
        // The result is cast to T unchecked, so a wrong type shows only where the caller uses it.
        return (T) invoke(new Object[]{supplier}, 1901156512, -1901156512, (int) System.currentTimeMillis());
    }

    /**
     * Rethrows any throwable, checked or not, without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
