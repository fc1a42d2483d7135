/*
 * Callback that consumes one value and returns no result.
 */
package com.welrorel.protection.functional;

@FunctionalInterface
public interface Receiver<T> {
    void accept(T value);
}
