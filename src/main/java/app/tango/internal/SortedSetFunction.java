/*
 * Function object that casts its argument to Iterable and returns what IterableOps.access$49100
 * yields for it. INSTANCE is a shared instance.
 */
package app.tango.internal;

import com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable;

final class SortedSetFunction implements setVerticalScrollbarTrackDrawable {
    public static final SortedSetFunction INSTANCE = new SortedSetFunction();

    public SortedSetFunction() {}

    @Override
    public final Object BuildConfig(Object obj) {
        return IterableOps.access$49100((Iterable) obj);
    }
}
