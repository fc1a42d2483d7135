/*
 * Wraps a Context in a ThrowingSupplier whose get() calls TokenRequests.access$65800 with it, so
 * that call runs only when the supplier is invoked.
 */
package app.tango.protection;

import android.content.Context;

final class AlternateTokenSupplier implements com.welrorel.protection.functional.ThrowingSupplier {
    private final Context context;

    public AlternateTokenSupplier(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        return TokenRequests.access$65800(this.context);
    }
}
