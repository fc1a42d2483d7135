/*
 * Adapts any Iterable to its iterator through the Transformer interface, offering a shared
 * INSTANCE as well as a public constructor.
 */
package com.welrorel.protection.functional;

final class IterableToIterator implements Transformer {
    public static final IterableToIterator INSTANCE = new IterableToIterator();

    public IterableToIterator() {
    }

    @Override
    public final Object apply(Object argument) {
        return ((Iterable) argument).iterator();
    }
}
