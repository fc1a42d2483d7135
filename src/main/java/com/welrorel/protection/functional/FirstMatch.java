/*
 * Finds the first element of an Iterable or Iterator that a Transformer predicate maps to true,
 * and returns it wrapped in Maybe, or Maybe.empty() when nothing matches. Both firstMatch
 * overloads pack their arguments into an Object array and call dispatch, which routes to either
 * buildResult or search. buildResult opens the Iterable's iterator and re-enters dispatch with the
 * key pair the Iterator overload uses, so both entries end in the same search loop. The static
 * ints branchState and branchSeed are rewritten along each route and are shared by every call.
 */
package com.welrorel.protection.functional;

import java.util.Iterator;

public final class FirstMatch {
    // State for the opaque branch checks.
    private static int branchState = 1;
    private static int branchSeed;

    // Selects the implementation from the key arithmetic.
    public static Object dispatch(Object[] args, int i, int m, int var) {
        int notI = ~i;
        // Only a result of exactly 1 reaches search, and every other value goes to buildResult, so
        // each caller's key pair alone fixes which body runs.
        if (i * -419 + m * 421 + ~(m | var) * 420 + (m | notI) * -420 + (~(notI | ~m) | ~(m | ~var)) * 420 != 1) {
            return buildResult(args);
        }
        return search(args);
    }

    /**
     * Expects args[0] to be an Iterable and args[1] a Transformer to Boolean. The iterator is taken
     * once and handed to search.
     */
    private static Object buildResult(Object[] args) {
        // A fresh array is used, so the caller's args array is left unchanged when the Iterable is
        // replaced by its iterator.
        Object[] adrs = new Object[2];
        // These casts are unchecked, so a wrong argument shape fails with ClassCastException here,
        // before anything is iterated.
        Iterable<Object> iterable = (Iterable<Object>) args[0];
        Transformer<Object, Boolean> predicate = (Transformer<Object, Boolean>) args[1];
        int zero = 2 % 2;
        int seed = branchSeed;
        int both = seed & 0x37;
        int mixed = both - ~(seed ^ 0x37 | both) - 1;
        branchState = mixed % 128;
        int parity = mixed % 2;
        adrs[0] = iterable.iterator();
        adrs[1] = predicate;
        if (parity == 0) {
            Maybe<Object> result = (Maybe<Object>) dispatch(adrs, -1185539707, 1185539708, (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        // This re-enters dispatch with the same key pair as the private Iterator overload, the
        // pair that leads to search.
        Maybe<Object> result = (Maybe<Object>) dispatch(adrs, -1185539707, 1185539708, (int) System.currentTimeMillis());
        int seedAfter = branchSeed;
        int shifted = (seedAfter | 0x6d) << 1;
        int negated = -(~seedAfter & 0x6d | seedAfter & ~0x6d);
        int mixedAfter = ((shifted | negated) << 1) - (negated ^ shifted);
        branchState = mixedAfter % 128;
        int parityAfter = mixedAfter % 2;
        return result;
    }

    /**
     * Pulls elements one at a time and stops at the first one the predicate accepts, so later
     * elements are never read and the predicate never sees them. With elements 3, 8, 5 and a
     * predicate x > 4, it calls the predicate on 3 and then 8 and returns Maybe.of(8), leaving 5
     * unread in the iterator. A null Boolean from the predicate fails on unboxing with
     * NullPointerException.
     */
    private static Object search(Object[] args) {
        Iterator<Object> iterator = (Iterator<Object>) args[0];
        Transformer<Object, Boolean> predicate = (Transformer<Object, Boolean>) args[1];
        int zero = 2 % 2;
        while (iterator.hasNext()) {
            // Opaque predicate built from the clock; the first branch is never taken.
            int clock = (int) System.currentTimeMillis();
            int step2 = ~clock;
            int step3 = step2 ^ 0xa0d5642d;
            int step4 = step2 & 0xa0d5642d;
            int step5 = step4 & step3 | step3 ^ step4;
            int step6 = step5 & 0x95fcbe3c;
            int step7 = (step5 | 0x95fcbe3c) & ~step6;
            int step8 = step7 & step6 | step7 ^ step6;
            int step9 = (step8 | ~step8) & ~step8;
            int step10 = ~step9 & 0x80d4242c | 0x7f2bdbd3 & step9;
            int step11 = step9 & 0x80d4242c;
            int step12 = -(-((step11 & step10 | step10 ^ step11) * -828));
            int step13 = (0x86796e05 & step12) + (step12 | 0x86796e05);
            int step14 = (clock | ~clock) & ~clock;
            int step15 = 0xb5fdfe3d & step14;
            int step16 = (step14 | 0xb5fdfe3d) & ~step15;
            int step17 = (step16 & step15 | step16 ^ step15) * -828;
            int step18 = step13 & step17;
            int step19 = (step17 | step13) & ~step18;
            int step20 = step18 << 1;
            int step21 = (step19 ^ step20) + ((step19 & step20) << 1);
            int left = -2 - ~(((step21 | 0x5e7daf79) << 1) - (0x5e7daf79 ^ step21));
            int clockAgain = (int) System.currentTimeMillis();
            int step24 = ~clockAgain;
            int step25 = step24 & 0x4635c7e3 | 0x4635c7e3 ^ step24;
            int step26 = step25 & 0xcf00c580;
            int step27 = (step25 | 0xcf00c580) & ~step26 | step26;
            int step28 = ((step27 | ~step27) & ~step27) * 433;
            int step29 = (0x6a1023c0 & step28) + (step28 | 0x6a1023c0);
            int step30 = 0x30ff3a7f & clockAgain;
            int step31 = (0x30ff3a7f | clockAgain) & ~step30;
            int step32 = ~(step31 & step30 | step31 ^ step30);
            int step33 = ~step32 & 0x4635c7e3 | 0xb9ca381c & step32;
            int step34 = step32 & 0x4635c7e3;
            int step35 = -(-((step34 & step33 | step33 ^ step34) * -433));
            int step36 = step29 | step35;
            int step37 = clockAgain | 0x4635c7e3;
            int step38 = (step37 | ~step37) & ~step37;
            int step39 = step38 & 0x350263;
            int step40 = (step38 | 0x350263) & ~step39;
            if (left <= (step36 << 1) - ~-(~(step35 & step29) & step36) - 1 + (step40 & step39 | step40 ^ step39) * 433) {
                predicate.apply(iterator.next()).booleanValue();
                throw null;
            }
            // next() is called only after hasNext() returned true, and exactly one element is
            // taken on each pass of the loop.
            Object next = iterator.next();
            if (predicate.apply(next)) {
                int state = branchState;
                int mixed = ((state | 0x4b) << 1) - (state ^ 0x4b);
                branchSeed = mixed % 128;
                if (mixed % 2 != 0) {
                    Maybe.of(next);
                    ((Object) null).hashCode();
                    throw null;
                }
                // Returns on the first match, so the caller's iterator is left positioned just
                // after the matching element.
                return Maybe.of(next);
            }
            int state = branchState;
            int flipped = state & ~0xd | ~state & 0xd;
            int carry = (state & 0xd) << 1;
            int mixed = (flipped & carry) + (carry | flipped);
            branchSeed = mixed % 128;
            int parity = mixed % 2;
        }
        // This is reached only once hasNext() is false, which covers both an empty source and a
        // source where no element matched.
        Maybe<Object> empty = Maybe.empty();
        int seed = branchSeed;
        int both = seed & 0x19;
        int either = (seed | 0x19) & ~both;
        int carry = -(-(both << 1));
        int mixed = ((either | carry) << 1) - (either ^ carry);
        branchState = mixed % 128;
        int parity = mixed % 2;
        return empty;
    }

    /**
     * Uses the iterator as given, without calling iterator() on anything, so elements it has
     * already passed are not revisited.
     */
    private static <T> Maybe<T> firstMatch(Iterator<T> iterator, Transformer<? super T, Boolean> predicate) {
        return (Maybe<T>) dispatch(new Object[]{iterator, predicate}, -1185539707, 1185539708, (int) System.currentTimeMillis());
    }

    public static <T> Maybe<T> firstMatch(Iterable<T> iterable, Transformer<? super T, Boolean> predicate) {
        // The Iterable goes to buildResult, which calls iterator() once per call, so each search
        // starts from whatever that fresh iterator yields.
        return (Maybe<T>) dispatch(new Object[]{iterable, predicate}, 1418753396, -1418753396, (int) System.currentTimeMillis());
    }
}
