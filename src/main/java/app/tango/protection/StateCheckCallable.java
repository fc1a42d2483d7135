/*
 * Supplies a Boolean by passing the stored ProtectionState and context to
 * ProtectionDispatcher.dispatch with a fixed selector pair. Each get call dispatches again, and
 * the cast expects a Boolean or null.
 */
package app.tango.protection;

import android.content.Context;

final class StateCheckCallable implements com.welrorel.protection.functional.ThrowingSupplier {
    private final Context context;
    private final ProtectionState token;

    public StateCheckCallable(ProtectionState state, Context context) {
        token = state;
        this.context = context;
    }

    @Override
    public final  Object get() {
        return (Boolean) ProtectionDispatcher.dispatch(new Object[]{this.token, this.context},390054696,-390054688,(int)System.currentTimeMillis());
    }
}
