/*
 * Stateless singleton function that casts its argument to Iterable and returns whatever
 * Converters.access$82100 produces for it. A non-Iterable argument fails the cast with
 * ClassCastException.
 */
package app.tango.protection;

final class IterableConverter implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final IterableConverter INSTANCE = new IterableConverter();

    public IterableConverter() {
    }

    @Override
    public final Object BuildConfig(Object obj) {
        return Converters.access$82100((Iterable) obj);
    }
}
