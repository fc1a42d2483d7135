/*
 * Shared stateless supplier returning the Long from LongSource.invoke; unboxing it before reboxing
 * means a null result throws NullPointerException.
 */
package app.tango.internal;

final class LongSupplier implements com.welrorel.protection.functional.ProtectionException {
    public static final LongSupplier INSTANCE = new LongSupplier();

    @Override
    public final Object Protection() {
        return ((Long) LongSource.invoke(new Object[0], -592372887, 592372887,
                (int) System.currentTimeMillis())).longValue();
    }

    public LongSupplier() {
    }
}
