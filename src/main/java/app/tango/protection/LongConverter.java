/*
 * Implements the one-method interface by casting its argument to Long and returning
 * Converters.access$64900 of it, and INSTANCE is a shared instance.
 */
package app.tango.protection;

final class LongConverter implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final LongConverter INSTANCE = new LongConverter();

    public LongConverter() {
    }

    @Override
    public final Object BuildConfig(Object value) {
        return Converters.access$64900((Long) value);
    }
}
