/*
 * Supplier holding a ProtectionContext and a second supplier; Protection() passes both, in that
 * order, to ProtectionException.access$85900 each time and returns its result without caching.
 */
package app.tango.internal;

final class PairedSupplier implements com.welrorel.protection.functional.ProtectionException {
    private final ProtectionContext first;
    private final com.welrorel.protection.functional.ProtectionException second;

    public PairedSupplier(final ProtectionContext first, final com.welrorel.protection.functional.ProtectionException second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object Protection() {
        return ProtectionException.access$85900(first, second);
    }
}
