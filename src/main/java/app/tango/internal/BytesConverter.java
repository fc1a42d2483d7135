/*
 * Adapter that casts its argument to byte[] and returns what ByteConversions.convert produces,
 * through the interface method BuildConfig.
 */
package app.tango.internal;

final class BytesConverter implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final BytesConverter INSTANCE = new BytesConverter();

    @Override
    public final Object BuildConfig(Object obj) {
        return ByteConversions.convert((byte[]) obj);
    }

    public BytesConverter() {
    }
}
