/*
 * Callable that runs LooperSetup.dispatch on a stored LooperSetup and HandlerThread, so the setup
 * runs on whatever thread executes the call.
 */
package app.tango.o;

import android.os.HandlerThread;

import java.util.concurrent.Callable;

final class LooperSetupCall implements Callable {
    private final LooperSetup setup;
    private final HandlerThread thread;

    @Override
    public final Object call() {
        Object[] args = {this.setup, this.thread};
        Object result = LooperSetup.dispatch(args, 1235441869, -1235441869, (int) System.currentTimeMillis());
        // If the dispatch result is not a LooperHandle, this cast throws ClassCastException.
        return (LooperHandle) result;
    }

    public LooperSetupCall(LooperSetup setup, HandlerThread thread) {
        this.setup = setup;
        this.thread = thread;
    }
}
