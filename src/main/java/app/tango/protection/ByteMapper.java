package app.tango.protection;

/**
 * Casts its argument to Byte and returns ByteConverter's result for it; one shared instance is
 * built statically.
 */
final class ByteMapper implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable
{
    public static final ByteMapper INSTANCE;
    
    @Override
    public final Object BuildConfig(final Object o) {
        return ByteConverter.access$64000((Byte) o);
    }

    public ByteMapper() {
    }
    
    static {
        INSTANCE = new ByteMapper();
    }
}
