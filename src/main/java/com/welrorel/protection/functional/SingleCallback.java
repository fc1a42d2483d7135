/*
 * Adapts a ThrowingFunction into a Transformer that keeps the target exception class. Each apply
 * call forwards the function, the class and its input to ProtectionDispatcher.dispatch with
 * wrapLengthWith's key pair.
 */
package com.welrorel.protection.functional;

final class SingleCallback<F, T, E extends Exception> implements Transformer<F, registerForContextMenu<T, E>> {

    private final Class<E> target;
    private final ThrowingFunction<F, T, E> length;

    public SingleCallback(ThrowingFunction<F, T, E> length, Class<E> target) {
        this.length = length;
        this.target = target;
    }

    @Override
    public final registerForContextMenu<T, E> apply(F f) {

        // The slot order (function, class, input) matches what applyLength reads.
        return (registerForContextMenu<T, E>) ProtectionDispatcher.dispatch(new Object[]{length, target, f}, -387130082, 387130091, (int) System.currentTimeMillis());
    }
}
