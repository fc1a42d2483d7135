/*
 * Adapts a two-argument onContextItemSelected into a blockingGetToken. The constructor stores the
 * function and its target exception class, and getToken hands both, with its arguments, to
 * ProtectionDispatcher.dispatch using wrapPair's key pair.
 */
package com.welrorel.protection.functional;

final class PairCallback<A, B, T, E extends Exception> implements blockingGetToken<A, B, registerForContextMenu<T, E>> {

    private final Class<E> target;
    private final onContextItemSelected<A, B, T, E> selected;

    public PairCallback(onContextItemSelected<A, B, T, E> selected, Class<E> target) {
        this.selected = selected;
        this.target = target;
    }

    @Override
    public final registerForContextMenu<T, E> getToken(A a, B b) {
        // The slot order (function, class, a, b) matches the four slots resolvePair reads, and the
        // cast trusts dispatch to return a registerForContextMenu for this key pair.
        return (registerForContextMenu<T, E>) ProtectionDispatcher.dispatch(new Object[]{selected, target, a, b}, 349220093, -349220087, (int) System.currentTimeMillis());
    }
}
