/*
 * Supplies a value of type T on demand, taking no arguments.
 */
package com.welrorel.protection.functional;

public interface ValueProvider<T> {
    T get();
}
