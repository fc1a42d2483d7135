/*
 * Stateless receiver with a shared INSTANCE that casts each accepted value to String and hands it,
 * in a one-element array, to PackageHandler.dispatch with fixed keys.
 */
package app.tango.o;

import com.welrorel.protection.functional.Receiver;

final class PackageReceiver implements Receiver{
    public static final PackageReceiver INSTANCE = new PackageReceiver();

    @Override
    public final void accept(Object object) {
        PackageHandler.dispatch(new Object[]{(String)object}, -1695504397, 1695504398, (int) System.currentTimeMillis());
    }

    public PackageReceiver() {
    }
}
