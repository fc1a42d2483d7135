/*
 * Receiver that casts each accepted value to onOptionsItemSelected and passes it to
 * ModelResults.access$64000. The flag, downstream receiver and error handler fixed at construction
 * go along with it. A value of another type fails with ClassCastException before that call.
 */
package app.tango.protection;

import com.welrorel.protection.functional.ProtectionException;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.model.onOptionsItemSelected;

final class ModelResultReceiver implements Receiver {
    private final boolean flag;
    private final Receiver receiver;
    private final ProtectionException errorHandler;

    @Override
    public final void accept(Object obj) {
        ModelResults.access$64000(this.flag, this.receiver, this.errorHandler, (onOptionsItemSelected) obj);
    }

    public ModelResultReceiver(boolean flag, Receiver receiver, ProtectionException errorHandler) {
        this.flag = flag;
        this.receiver = receiver;
        this.errorHandler = errorHandler;
    }
}
