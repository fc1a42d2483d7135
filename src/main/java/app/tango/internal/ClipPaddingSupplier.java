/*
 * Supplier that keeps a ProtectionContext and, each time Protection() is called, returns
 * ProtectionException.access$49100 applied to it.
 */
package app.tango.internal;

final class ClipPaddingSupplier implements com.welrorel.protection.functional.ProtectionException {
    private final ProtectionContext padding;

    public ClipPaddingSupplier(final ProtectionContext padding) {
        this.padding = padding;
    }

    @Override
    public final Object Protection() {
        return ProtectionException.access$49100(padding);
    }
}
