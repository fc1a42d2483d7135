package app.tango.protection;

import java.util.Collection;

final class CollectionCallable implements com.welrorel.protection.functional.unregisterForContextMenu {
    public static final CollectionCallable INSTANCE = new CollectionCallable();

    @Override // com.welrorel.protection.functional.unregisterForContextMenu
    public final  Object getToken() {
        return (Collection) CollectionDispatcher.dispatch(new Object[0],1343487709,-1343487709,(int)System.currentTimeMillis());
    }

    public CollectionCallable() {}
}
