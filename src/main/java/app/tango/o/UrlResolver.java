/*
 * Stateless function with a shared INSTANCE that casts its argument to URL and returns
 * UrlHandler.access$49100 of it.
 */
package app.tango.o;

import com.welrorel.protection.functional.ThrowingFunction;
import java.net.URL;

final class UrlResolver implements ThrowingFunction{
    public static final UrlResolver INSTANCE = new UrlResolver();

    @Override
    public final Object apply(Object object) {
        return UrlHandler.access$49100((URL)object);
    }

    public UrlResolver() {
    }
}
