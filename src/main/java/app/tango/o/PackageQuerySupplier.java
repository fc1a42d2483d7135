/*
 * Defers reading package information for the stored PackageQuery until get is called, then
 * delegates to PackageInfoReader.access$62900.
 */
package app.tango.o;

final class PackageQuerySupplier implements com.welrorel.protection.functional.ThrowingSupplier {
    private final PackageQuery query;

    @Override
    public final Object get() {
        return PackageInfoReader.access$62900(this.query);
    }

    public PackageQuerySupplier(PackageQuery query) {
        this.query = query;
    }
}
