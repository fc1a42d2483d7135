/*
 * Stateless mapping function shared through INSTANCE: BuildConfig casts its argument to String and
 * returns what StringParsers.access$62900 produces for it.
 */
package app.tango.protection;

import com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable;

final class StringParseFunction implements setVerticalScrollbarTrackDrawable {
    public static final StringParseFunction INSTANCE = new StringParseFunction();

    public StringParseFunction() {
    }

    @Override
    public final Object BuildConfig(Object obj) {
        return StringParsers.access$62900((String) obj);
    }
}
