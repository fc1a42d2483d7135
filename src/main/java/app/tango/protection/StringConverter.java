/*
 * Stateless singleton function that casts its argument to String and returns what
 * Converters.access$73500 produces for it.
 */
package app.tango.protection;

final class StringConverter implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final StringConverter INSTANCE = new StringConverter();

    public StringConverter() {
    }

    @Override
    public final Object BuildConfig(Object obj) {
        return Converters.access$73500((String) obj);
    }
}
