/*
 * Single-argument function whose apply may throw a checked exception of type E.
 */
package com.welrorel.protection.functional;

public interface ThrowingFunction<F, T, E extends Exception> {

    T apply(final F param) throws E;
}
