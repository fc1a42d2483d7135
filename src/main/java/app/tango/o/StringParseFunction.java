/*
 * Stateless function that parses a String input via StringParsers.access$49100 and returns that
 * result.
 */
package app.tango.o;

final class StringParseFunction implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final StringParseFunction INSTANCE = new StringParseFunction();

    @Override
    public final Object BuildConfig(Object text) {
        return StringParsers.access$49100((String) text);
    }

    public StringParseFunction() {
    }
}
