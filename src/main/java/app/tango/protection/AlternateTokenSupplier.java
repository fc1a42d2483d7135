package app.tango.protection;

import android.content.Context;

final class AlternateTokenSupplier implements com.welrorel.protection.functional.unregisterForContextMenu {
    private final Context context;

    public AlternateTokenSupplier(Context context) {
        this.context = context;
    }

    @Override
    public final Object getToken() {
        return TokenRequests.access$65800(this.context);
    }
}
