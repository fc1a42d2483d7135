/*
 * Shared stateless function that casts its input to Long and returns LongConverter.access$77200
 * applied to it.
 */
package app.tango.internal;

final class LongFunction implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final LongFunction INSTANCE = new LongFunction();

    @Override
    public final Object BuildConfig(final Object time) {
        return LongConverter.access$77200((Long) time);
    }

    public LongFunction() {
    }
}
