/*
 * Supplies a Collection by calling CollectionDispatcher.dispatch with no arguments and a fixed
 * selector pair; a shared INSTANCE exists, and each get call dispatches anew.
 */
package app.tango.protection;

import java.util.Collection;

final class CollectionCallable implements com.welrorel.protection.functional.ThrowingSupplier {
    public static final CollectionCallable INSTANCE = new CollectionCallable();

    @Override // com.welrorel.protection.functional.ThrowingSupplier
    public final  Object get() {
        return (Collection) CollectionDispatcher.dispatch(new Object[0],1343487709,-1343487709,(int)System.currentTimeMillis());
    }

    public CollectionCallable() {}
}
