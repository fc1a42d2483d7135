/*
 * Holds a Context and, each time get() is called, returns TokenRequests.access$64900 for it,
 * deferring that work until then.
 */
package app.tango.protection;

import android.content.Context;

final class TokenSupplier implements com.welrorel.protection.functional.ThrowingSupplier {
    private final Context context;

    public TokenSupplier(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        return TokenRequests.access$64900(context);
    }
}
