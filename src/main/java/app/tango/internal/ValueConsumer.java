/*
 * Receiver that casts each accepted value to valueOf and passes it, together with the ValueOwner
 * given at construction, to ValueOwnerAccess.access$49100.
 */
package app.tango.internal;

import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.model.valueOf;

final class ValueConsumer implements Receiver {
    private final ValueOwner owner;

    public ValueConsumer(ValueOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        ValueOwnerAccess.access$49100(this.owner, (valueOf) value);
    }
}
