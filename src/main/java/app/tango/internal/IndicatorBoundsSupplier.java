/*
 * Shared stateless supplier that returns a fresh ProtectionRecord on every Protection() call, so
 * no two calls share one record.
 */
package app.tango.internal;

final class IndicatorBoundsSupplier implements com.welrorel.protection.functional.ProtectionException {
    public static final IndicatorBoundsSupplier INSTANCE = new IndicatorBoundsSupplier();

    @Override
    public final Object Protection() {
        return new ProtectionRecord();
    }

    public IndicatorBoundsSupplier() {
    }
}
