/*
 * Supplier pairing a ProtectionContext with another supplier; Protection() hands both to
 * ProtectionException.access$64000 on each call, so the inner supplier is passed along rather than
 * run here.
 */
package app.tango.internal;

final class CombinedSupplier implements com.welrorel.protection.functional.ProtectionException {
    private final com.welrorel.protection.functional.ProtectionException supplier;
    private final ProtectionContext padding;

    public CombinedSupplier(final ProtectionContext padding, final com.welrorel.protection.functional.ProtectionException supplier) {
        this.padding = padding;
        this.supplier = supplier;
    }

    @Override
    public final Object Protection() {
        return ProtectionException.access$64000(padding, supplier);
    }
}
