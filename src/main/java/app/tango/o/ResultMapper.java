/*
 * Binds a token and a URL at construction. For each registerForContextMenu value passed to
 * BuildConfig, it returns ProtectionCore.access$67900 called with that token, that URL and the
 * value.
 */
package app.tango.o;

import com.welrorel.protection.functional.blockingGetToken;
import com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable;
import com.welrorel.protection.model.registerForContextMenu;
import java.net.URL;

final class ResultMapper implements setVerticalScrollbarTrackDrawable{
    private final blockingGetToken token;
    private final URL url;

    public ResultMapper(blockingGetToken token, URL url) {
        this.token = token;
        this.url = url;
    }

    @Override
    public final Object BuildConfig(Object object) {
        return ProtectionCore.access$67900(this.token, this.url, (registerForContextMenu) object);
    }
}
