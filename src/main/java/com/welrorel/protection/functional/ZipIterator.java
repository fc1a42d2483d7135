/*
 * Pairs up the elements of two iterators, so the nth pair holds the nth element of each, and stops
 * when either side runs out. Every public method and the static zip factory pack their arguments
 * into an Object array and call dispatch, which picks a handler from the sum of its first two
 * keys: 0 builds the iterator, 1 answers hasNext, 2 and 3 produce the next pair, and 4 removes
 * from both sources. The static counter and flags fields are shared by all instances, and their
 * parity steers each handler's path. Callers should get true from hasNext before calling next,
 * since next advances both sources without checking.
 */
package com.welrorel.protection.functional;

import com.welrorel.protection.model.Pair;

import java.util.Iterator;

public final class ZipIterator<E1, E2> implements Iterator {
    /**
     * Shared by every instance; most handlers overwrite it with flags plus a constant, reduced mod
     * 128.
     */
    private static int counter = 1;
    /**
     * Starts at 0 and is written only by hasNextPair's false path and by nextPair; on the traced
     * paths it stays even, e.g. 0 becomes (37 + 93) % 128 = 2 after hasNext finds a source empty.
     */
    private static int flags;
    private final Iterator<E1> first;
    private final Iterator<E2> second;

    /**
     * Each public method passes a key pair whose sum names its case, e.g. next passes -1049472373
     * and 1049472375, which sum to 2.
     */
    public static Object dispatch(Object[] os, int key1, int key2, int key3) {
        // Mixed boolean-arithmetic form of key1 + key2; key3 does not change the result
        int hash = key1 * -1529 + key2 * -764
                + (~(key2 | ~key1 | key3) | ~(~key1 | ~key2 | ~key3) | ~(~key2 | key1 | key3)) * 765
                + (~(~key1 | ~key2) | ~(~key1 | ~key3)) * 1530
                + (~(key1 | ~key2 | ~key3) | ~(~key1 | key3)) * 765;
        switch (hash) {
            case 1:
                return ZipIterator.hasNextPair(os);
            // Serves next by calling dispatch again with keys summing to 3; it sets counter to
            // flags + 51 before that call and to flags + 55 after it, both mod 128.
            case 2: {
                Object[] copy = new Object[1];
                ZipIterator<Object, Object> listener = (ZipIterator<Object, Object>) (copy[0] = (ZipIterator<Object, Object>) os[0]);
                int zero = 2 % 2;
                int state = flags;
                int orPart = (state ^ 0x33 | state & 0x33) << 1;
                int xorPart = -(~state & 0x33 | state & ~0x33);
                int sum = (orPart ^ xorPart) + ((xorPart & orPart) << 1);
                counter = sum % 128;
                int parity = sum % 2;
                // With flags at 0, counter is 51 here; nextPair adds 77 and stores 128 % 128 = 0
                // as flags, so flags is left as it was.
                Pair<Object, Object> pair = (Pair<Object, Object>) dispatch(copy, 828465505, -828465502, System.identityHashCode(listener));
                int stateAfter = flags;
                int xored = stateAfter ^ 0x37;
                int sumAfter = ((stateAfter & 0x37 | xored) << 1) - ~-xored - 1;
                counter = sumAfter % 128;
                int parityAfter = sumAfter % 2;
                return pair;
            }
            case 3:
                return ZipIterator.nextPair(os);
            // Serves remove by calling remove on the first source and then the second, so if the
            // second call throws, the first removal has already happened; it returns null.
            case 4: {
                ZipIterator<Object, Object> listener = (ZipIterator<Object, Object>) os[0];
                int zero = 2 % 2;
                int state = flags;
                int xored = state ^ 0x6d;
                int doubled = -(-((state & 0x6d) << 1));
                int sum = (xored & doubled) + (doubled | xored);
                counter = sum % 128;
                int parity = sum % 2;
                listener.first.remove();
                listener.second.remove();
                int stateAfter = flags;
                int orPart = (stateAfter ^ 0x4d | stateAfter & 0x4d) << 1;
                int xorPart = -(~stateAfter & 0x4d | stateAfter & ~0x4d);
                int sumAfter = (orPart & xorPart) + (xorPart | orPart);
                counter = sumAfter % 128;
                int parityAfter = sumAfter % 2;
                return null;
            }
            default:
                // Key sum 0, used only by zip, reaches create, as does any sum outside 1 to 4.
                return ZipIterator.create(os);
        }
    }

    /**
     * Builds the iterator from os[0] and os[1]; sum works out to flags + 81 (0x51), so with flags
     * at 0 it is 81, which is odd, and the new iterator is returned.
     */
    private static Object create(Object[] os) {
        Iterator<Object> first = (Iterator<Object>) os[0];
        Iterator<Object> second = (Iterator<Object>) os[1];
        int zero = 2 % 2;
        ZipIterator<Object, Object> zipIterator = new ZipIterator<Object, Object>(first, second);
        int state = flags;
        int andPart = state & 0x51;
        int xorPart = (state | 0x51) & ~andPart;
        int doubled = -(-(andPart << 1));
        int sum = (xorPart ^ doubled) + ((xorPart & doubled) << 1);
        counter = sum % 128;
        if (sum % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return zipIterator;
    }

    /**
     * Private, so instances come only through zip; it stores the two source references as given.
     */
    private ZipIterator(Iterator<E1> first, Iterator<E2> second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Answers true only if both sources report more elements; first is asked before second, and
     * second is not asked when first is empty.
     */
    private static Object hasNextPair(Object[] os) {
        ZipIterator<Object, Object> listener = (ZipIterator<Object, Object>) os[0];
        int zero = 2 % 2;
        int state = flags;
        int andPart = state & 0x25;
        // (flags & 0x25) + (flags | 0x25) equals flags + 37, so parity here is odd whenever flags
        // is even.
        int sum = andPart + (state ^ 0x25 | andPart);
        counter = sum % 128;
        int parity = sum % 2;
        Boolean bool = true;
        check: {
            if (parity == 0) {
                boolean firstHasNext = listener.first.hasNext();
                int trap = 80 / 0;
                if (!firstHasNext) {
                    break check;
                }
            } else if (!listener.first.hasNext()) {
                break check;
            }
            // On this true path the two mixed expressions leave counter at flags + 13 mod 128.
            if (listener.second.hasNext()) {
                int stateNow = flags;
                int added = (stateNow & 0x36) + (stateNow | 0x36);
                int mixed = ~added + (added << 1);
                counter = mixed % 128;
                int mixedParity = mixed % 2;
                int result = ((stateNow ^ 0xd | stateNow & 0xd) << 1) - (~stateNow & 0xd | stateNow & ~0xd);
                counter = result % 128;
                if (result % 2 == 0) {
                    int trap = 17 / 0;
                }
                return bool;
            }
        }
        // Reached when either source is empty; counter still holds flags + 37, so flags becomes
        // flags + 130 reduced mod 128, which keeps it even.
        int current = counter;
        int sumAfter = (current ^ 0x5d) + ((current & 0x5d) << 1);
        flags = sumAfter % 128;
        if (sumAfter % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return false;
    }

    /**
     * Builds one Pair by calling next on the first source and then the second, and hands both to
     * Pair.dispatch with keys summing to 0.
     */
    private static Object nextPair(Object[] os) {
        ZipIterator<Object, Object> listener = (ZipIterator<Object, Object>) os[0];
        int zero = 2 % 2;
        int current = counter;
        int andPart = current & 0x4d;
        int orPart = current ^ 0x4d | andPart;
        // Adds 77 (0x4d) to counter; with counter at 51 from the caller this gives 128, so flags
        // returns to 0.
        int sum = (andPart ^ orPart) + ((orPart & andPart) << 1);
        flags = sum % 128;
        Pair<Object, Object> pair;
        if (sum % 2 != 0) {
            pair = (Pair<Object, Object>) Pair.dispatch(new Object[]{listener.first.next(), listener.second.next()}, 481122507, -481122507, (int) System.currentTimeMillis());
            int trap = 11 / 0;
        } else {
            pair = (Pair<Object, Object>) Pair.dispatch(new Object[]{listener.first.next(), listener.second.next()}, 481122507, -481122507, (int) System.currentTimeMillis());
        }
        int state = flags;
        int andAfter = state & 0x5f;
        int xorAfter = (state | 0x5f) & ~andAfter;
        int doubled = andAfter << 1;
        // Adds 95 (0x5f) to flags, so with flags at 0 counter becomes 95, which is odd, and the
        // pair is returned.
        int sumAfter = (xorAfter ^ doubled) + ((xorAfter & doubled) << 1);
        counter = sumAfter % 128;
        if (sumAfter % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return pair;
    }

    @Override
    public final Object next() {
        ZipIterator<Object, Object> listener = (ZipIterator<Object, Object>) this;
        return dispatch(new Object[]{listener}, -1049472373, 1049472375, System.identityHashCode(listener));
    }

    @Override
    public final void remove() {
        ZipIterator<Object, Object> listener = (ZipIterator<Object, Object>) this;
        dispatch(new Object[]{listener}, 2127518359, -2127518355, System.identityHashCode(listener));
    }

    /**
     * Key sum 3 goes straight to nextPair, skipping case 2's counter updates.
     */
    private Pair<E1, E2> currentPair() {
        ZipIterator<Object, Object> listener = (ZipIterator<Object, Object>) this;
        return (Pair<E1, E2>) dispatch(new Object[]{listener}, 828465505, -828465502, System.identityHashCode(listener));
    }

    @Override
    public final boolean hasNext() {
        ZipIterator<Object, Object> listener = (ZipIterator<Object, Object>) this;
        return (Boolean) dispatch(new Object[]{listener}, 1250303102, -1250303101, System.identityHashCode(listener));
    }

    /**
     * Key sum 0 reaches create; the sources go in this order, so each pair holds first's element
     * and then second's.
     */
    public static <E1, E2> Iterator<Pair<E1, E2>> zip(Iterator<E1> first, Iterator<E2> second) {
        return (Iterator<Pair<E1, E2>>) dispatch(new Object[]{first, second}, 1010224810, -1010224810, (int) System.currentTimeMillis());
    }
}
