/*
 * Supplies the Boolean from ContextCheckRunner.accessCheckC for the stored context;
 * ContextCheckRunner's constructor wraps it as tokenTask's source.
 */
package app.tango.protection;

import android.content.Context;

final class FirstCheckCallable implements com.welrorel.protection.functional.ThrowingSupplier {
    private final Context context;

    public FirstCheckCallable(Context context) {
        this.context = context;
    }

    @Override
    public final  Object get() {
        return ContextCheckRunner.accessCheckC(this.context);
    }
}
