/*
 * Two-argument mapper that passes an Integer index and its entry to ModelConversions.access$72500
 * and returns that result unchanged.
 */
package app.tango.o;

final class IndexedEntryMapper implements com.welrorel.protection.functional.blockingGetToken {
    public static final IndexedEntryMapper INSTANCE = new IndexedEntryMapper();

    @Override
    public final Object getToken(Object index, Object entry) {
        return ModelConversions.access$72500((Integer) index, (com.welrorel.protection.model.onContextItemSelected) entry);
    }

    public IndexedEntryMapper() {
    }
}
