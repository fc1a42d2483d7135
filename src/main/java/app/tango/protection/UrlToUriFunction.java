/*
 * Maps a URL to a URI. When toURI fails, rethrow passes the original exception, such as
 * URISyntaxException, out of apply unwrapped, even though apply declares no exceptions.
 */
package app.tango.protection;

import java.net.URL;

final class UrlToUriFunction implements com.welrorel.protection.functional.ThrowingFunction {

    public static final UrlToUriFunction INSTANCE = new UrlToUriFunction();

    @Override
    public final Object apply(Object obj) {
        try {
            return ((URL) obj).toURI();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public UrlToUriFunction() {}

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
