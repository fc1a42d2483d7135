/*
 * Stateless singleton function that casts its argument to String and returns what
 * Converters.access$78700 produces for it, failing on non-Strings.
 */
package app.tango.protection;

final class StringTransformer implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final StringTransformer INSTANCE = new StringTransformer();

    public StringTransformer() {
    }

    @Override
    public final Object BuildConfig(Object obj) {
        return Converters.access$78700((String) obj);
    }
}
