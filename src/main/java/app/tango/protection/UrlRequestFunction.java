/*
 * Two-argument function that casts its inputs to URL and registerForContextMenu. It asks
 * UrlRequests.dispatch, keyed with the current time, to produce the UrlRequest that getToken
 * returns.
 */
package app.tango.protection;

import com.welrorel.protection.functional.blockingGetToken;
import com.welrorel.protection.model.registerForContextMenu;
import java.net.URL;

final class UrlRequestFunction implements blockingGetToken {
    public static final UrlRequestFunction INSTANCE = new UrlRequestFunction();

    public UrlRequestFunction() {
    }

    @Override
    public final Object getToken(Object first, Object second) {
        return (UrlRequest) UrlRequests.dispatch(new Object[]{(URL) first, (registerForContextMenu) second}, 533199593, -533199588, (int) System.currentTimeMillis());
    }
}
