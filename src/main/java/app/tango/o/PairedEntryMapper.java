/*
 * Mapping function that holds two fixed ints, set once in the constructor, and passes them with
 * each entry to ModelConversions.access$85900.
 */
package app.tango.o;

final class PairedEntryMapper implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    private final int first;
    private final int second;

    @Override
    public final Object BuildConfig(Object entry) {
        return ModelConversions.access$85900(this.first, this.second, (com.welrorel.protection.model.onContextItemSelected) entry);
    }

    public PairedEntryMapper(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
