package com.welrorel.protection.functional;

/**
 * A Supplier with the ability to throw.
 */
public interface ThrowingSupplier<T, E extends Exception> {
    /**
     * May throw the declared checked exception type E as well as unchecked exceptions.
     */
    T get() throws E;
}
