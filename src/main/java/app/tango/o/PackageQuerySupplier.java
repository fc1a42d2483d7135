package app.tango.o;

final class PackageQuerySupplier implements com.welrorel.protection.functional.unregisterForContextMenu {
    private final PackageQuery query;

    @Override
    public final Object getToken() {
        return PackageInfoReader.access$62900(this.query);
    }

    public PackageQuerySupplier(PackageQuery query) {
        this.query = query;
    }
}
