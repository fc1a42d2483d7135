/*
 * Shared stateless function that casts its input to a raw Map.Entry and returns
 * MapEntries.access$49100 applied to that entry.
 */
package app.tango.internal;

import java.util.Map;

final class MapEntryFunction implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final MapEntryFunction INSTANCE = new MapEntryFunction();

    @Override
    public final Object BuildConfig(final Object entry) {
        return MapEntries.access$49100((Map.Entry) entry);
    }

    public MapEntryFunction() {
    }
}
