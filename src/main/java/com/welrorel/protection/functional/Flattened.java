/*
 * Presents a sequence of iterables as one lazy Iterable that walks each inner iterable in turn.
 * flatten wraps an Iterable of Iterables in a new Flattened. concat views its varargs array as a
 * list and passes it through the same keys flatten uses. iterator() maps the inner iterables
 * through SOURCE_MAPPER with MappedIterable and gives the mapped sequence to ConcatIterator, so no
 * element is gathered up front. Every route goes through dispatch, and the static branchState and
 * branchSeed fields are updated along the way and shared by all instances.
 */
package com.welrorel.protection.functional;

import java.util.Arrays;
import java.util.Iterator;

public final class Flattened<E> implements Iterable<E> {
    // State for the opaque branch checks.
    private static int branchSeed;
    /**
     * Applied to each inner iterable through MappedIterable before ConcatIterator walks the
     * result.
     */
    private static final Transformer SOURCE_MAPPER;
    private static int branchState;
    /**
     * The constructor stores this reference as is, so changes made to the outer iterable after
     * construction appear in later iterations.
     */
    private final Iterable<Iterable<E>> sources;

    static {
        branchState = 1;
        // Assigned in the static initializer, so the mapper is in place before any iterator() call
        // can reach iterate.
        SOURCE_MAPPER = IterableToIterator.INSTANCE;
        int seed = branchSeed;
        int flipped = seed & ~0x13 | ~seed & 0x13;
        int carry = -(-((seed & 0x13) << 1));
        int mixed = (flipped ^ carry) + ((carry & flipped) << 1);
        branchState = mixed % 128;
        if (mixed % 2 == 0) {
            throw null;
        }
    }

    public static <T> Iterable<T> flatten(Iterable<Iterable<T>> sources) {
        // Only the outer iterable is stored here; no inner iterable is touched until iterator() is
        // called.
        return (Iterable) dispatch(new Object[]{sources}, 997119425, -997119423, (int) System.currentTimeMillis());
    }

    @SafeVarargs
    public static <T> Iterable<T> concat(Iterable<T>... sources) {
        // Calling it with no arguments still yields a Flattened, built over an empty list.
        return (Iterable) dispatch(new Object[]{sources}, -714634654, 714634655, (int) System.currentTimeMillis());
    }

    private Flattened(Iterable<Iterable<E>> sources) {
        this.sources = sources;
    }

    // Selects the implementation from the key arithmetic.
    public static Object dispatch(Object[] args, int i, int m, int s) {
        int notM = ~m;
        int notI = ~i;
        int selector = i * -500 + m * -500 + (~(notM | i) | ~(notI | m | s)) * 501 + ~(notM | notI) * 1002 + ~(notI | ~s | m) * 501;
        // A selector of 1 goes to flattenAll, 2 goes to wrap, and any other value goes to iterate.
        if (selector != 1) {
            if (selector != 2) {
                return iterate(args);
            }
            return wrap(args);
        }
        return flattenAll(args);
    }

    private static Object iterate(Object[] args) {
        // args[0] must be the Flattened instance itself, as iterator() passes it.
        Flattened<?> instance = (Flattened<?>) args[0];
        int zero = 2 % 2;
        int state = branchState;
        int both = state & 0x11;
        int mixed = ((state | 0x11) & ~both) + (both << 1);
        branchSeed = mixed % 128;
        if (mixed % 2 != 0) {
            Iterator<Object> iterator = (Iterator<Object>) ConcatIterator.dispatch(new Object[]{(Iterable<?>) MappedIterable.dispatch(new Object[]{SOURCE_MAPPER,
                    instance.sources}, -821031386, 821031386, (int) System.currentTimeMillis())}, 1789151970,
                    -1789151968, (int) System.currentTimeMillis());
            int crash = 57 / 0;
            return iterator;
        }
        // Each call maps sources again and builds a new ConcatIterator, so the view can be
        // iterated repeatedly.
        return (Iterator<Object>) ConcatIterator.dispatch(new Object[]{(Iterable<?>) MappedIterable.dispatch(new Object[]{SOURCE_MAPPER,
                instance.sources}, -821031386, 821031386, (int) System.currentTimeMillis())}, 1789151970,
                -1789151968, (int) System.currentTimeMillis());
    }

    private static Object wrap(Object[] args) {
        Iterable<Iterable<Object>> sources = (Iterable<Iterable<Object>>) args[0];
        int zero = 2 % 2;
        Flattened<Object> created = new Flattened<Object>(sources);
        int seed = branchSeed;
        int both = seed & 0x29;
        int either = (seed | 0x29) & ~both;
        int carry = -(-(both << 1));
        int mixed = (either ^ carry) + ((either & carry) << 1);
        branchState = mixed % 128;
        if (mixed % 2 == 0) {
            int crash = 76 / 0;
        }
        return created;
    }

    private static Object flattenAll(Object[] args) {
        Object[] forwarded = new Object[1];
        Iterable<Object>[] sources = (Iterable<Object>[]) args[0];
        int zero = 2 % 2;
        int seed = branchSeed;
        int sum = (seed & 0x6e) + (seed | 0x6e) - 1;
        branchState = sum % 128;
        int parity = sum % 2;
        // Arrays.asList returns a fixed-size view over the caller's array without copying it, so
        // later writes to that array change what the result iterates.
        forwarded[0] = Arrays.asList(sources);
        long now = System.currentTimeMillis();
        if (parity == 0) {
            Iterable<Object> flattened = (Iterable<Object>) dispatch(forwarded, 997119425, -997119423, (int) now);
            ((Object) null).hashCode();
            throw null;
        }
        // The list is forwarded under flatten's key pair, so concat and flatten produce the same
        // kind of object.
        Iterable<Object> flattened = (Iterable<Object>) dispatch(forwarded, 997119425, -997119423, (int) now);
        int state = branchState;
        int mixed = (state ^ 0x7b) + ((state & 0x7b) << 1);
        branchSeed = mixed % 128;
        int nextParity = mixed % 2;
        return flattened;
    }

    @Override
    public final Iterator<E> iterator() {
        return (Iterator<E>) dispatch(new Object[]{this}, -902899718, 902899718, System.identityHashCode(this));
    }
}
