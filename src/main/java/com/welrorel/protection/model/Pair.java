/*
 * Holds two public final values; dispatch is the only way to build one, and it returns Object.
 */
package com.welrorel.protection.model;

/**
 * Two values side by side, as the zip and pairing iterators yield them. Built through dispatch,
 * which routes on the sum of the first two keys; the third does not change the route.
 */
public final class Pair<A, B> {
    public final A first;
    public final B second;

    private Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static Object dispatch(Object[] args, int keyA, int keyB, int salt) {
        // The keys must sum to 0, e.g. 5 and -5; 2 and 1 throw "no route 3". args needs at least
        // two entries.
        if (keyA + keyB != 0) {
            throw new IllegalArgumentException("no route " + (keyA + keyB));
        }
        return new Pair<>(args[0], args[1]);
    }
}
