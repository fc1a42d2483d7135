/*
 * Defers a ClientLoader call: the settings and context captured at construction are passed to
 * ClientLoader.access$89000 only when get is invoked, and its result is returned.
 */
package app.tango.protection;

import android.content.Context;
import com.welrorel.protection.functional.ThrowingSupplier;

final class ClientLoaderSupplier implements ThrowingSupplier {
    private final ClientSettings settings;
    private final Context context;

    @Override
    public final Object get() {
        return ClientLoader.access$89000(this.settings, this.context);
    }

    public ClientLoaderSupplier(ClientSettings settings, Context context) {
        this.settings = settings;
        this.context = context;
    }
}
