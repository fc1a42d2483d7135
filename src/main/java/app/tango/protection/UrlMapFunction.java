/*
 * Stateless mapping function shared through INSTANCE: BuildConfig casts its argument to URL and
 * returns what UrlRequests.access$65800 produces for it.
 */
package app.tango.protection;

import com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable;
import java.net.URL;

final class UrlMapFunction implements setVerticalScrollbarTrackDrawable {
    public static final UrlMapFunction INSTANCE = new UrlMapFunction();

    public UrlMapFunction() {
    }

    @Override
    public final Object BuildConfig(Object obj) {
        return UrlRequests.access$65800((URL) obj);
    }
}
