/*
 * Stateless mapping function shared through INSTANCE: BuildConfig casts its argument to String and
 * returns the result of UrlRequests.access$70800.
 */
package app.tango.protection;

import com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable;

final class StringMapFunction implements setVerticalScrollbarTrackDrawable {
    public static final StringMapFunction INSTANCE = new StringMapFunction();

    public StringMapFunction() {
    }

    @Override
    public final Object BuildConfig(Object obj) {
        return UrlRequests.access$70800((String) obj);
    }
}
