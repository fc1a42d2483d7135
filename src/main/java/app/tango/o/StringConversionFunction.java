/*
 * Stateless function that casts its input to String and converts it via
 * ModelConversions.access$84700; INSTANCE is shared.
 */
package app.tango.o;

final class StringConversionFunction implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final StringConversionFunction INSTANCE = new StringConversionFunction();

    @Override
    public final Object BuildConfig(Object text) {
        return ModelConversions.access$84700((String) text);
    }

    public StringConversionFunction() {
    }
}
