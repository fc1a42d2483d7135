/*
 * Two-argument function from A and B to R that declares no checked exceptions.
 */
package com.welrorel.protection.functional;

public interface TwoArgFunction<A, B, R> {
    R apply(A a, B b);
}
