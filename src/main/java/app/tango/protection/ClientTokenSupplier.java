/*
 * Captures a ProtectionClient and a Context so that a ThrowingSupplier can later call
 * ProtectionException.access$70800 with both. Nothing runs until get() is called, and its result
 * is returned unchanged.
 */
package app.tango.protection;

import android.content.Context;

final class ClientTokenSupplier implements com.welrorel.protection.functional.ThrowingSupplier {
    private final Context context;
    private final ProtectionClient client;

    public ClientTokenSupplier(ProtectionClient client, Context context) {
        this.client = client;
        this.context = context;
    }

    @Override
    public final Object get() {
        return ProtectionException.access$70800(client, context);
    }
}
