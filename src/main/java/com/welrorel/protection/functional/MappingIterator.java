/*
 * Turns a source iterator into an iterator of Pairs that consumes two source elements per pair.
 * The first element is passed through ElementDispatcher.dispatch and held in pending, and the
 * second is used as is. hasNext fills pending in advance when it is empty, so the following next
 * uses the buffered element instead of reading a new one. All public methods call dispatch with
 * the instance as the only argument, and the static branch fields are shared by every instance.
 */
package com.welrorel.protection.functional;

import app.tango.support.ElementDispatcher;

import java.util.Iterator;

public final class MappingIterator<E> implements Iterator {
    // State for the opaque branch checks.
    private static int branchState = 1;
    private static int branchSeed;
    private final Iterator<E> source;

    /**
     * Holds the dispatched first half of the next pair between hasNext and next; null means
     * nothing is buffered.
     */
    private E pending;

    public static <E> Iterator<com.welrorel.protection.model.Pair<E, E>> of(Iterator<E> source) {
        return (Iterator) dispatch(new Object[]{source}, 2082247107, -2082247105, (int) System.currentTimeMillis());
    }

    private MappingIterator(Iterator<E> source) {
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        return (Boolean) dispatch(new Object[]{this}, -353772690, 353772693, System.identityHashCode(this));
    }

    @Override
    public final Object next() {
        return dispatch(new Object[]{this}, 966348172, -966348168, System.identityHashCode(this));
    }

    @Override
    public final void remove() {
        dispatch(new Object[]{this}, -321023307, 321023308, System.identityHashCode(this));
    }

    private com.welrorel.protection.model.Pair<E, E> currentMapped() {
        return (com.welrorel.protection.model.Pair) dispatch(new Object[]{this}, 1281712472, -1281712472,
                System.identityHashCode(this));
    }

    // Selects the implementation from the key arithmetic.
    public static Object dispatch(Object[] args, int v, int s, int m) {
        int vAndNotS = ~(~v | s);
        int notM = ~m;
        int notS = ~s;
        int mAndNotV = ~(notM | v);
        int selector = v * 595 + s * -1187 + (~(notM | s) | vAndNotS) * -1188 + (~(m | notS) | vAndNotS | mAndNotV) * 594
                + (~(v | notS) | ~(notS | notM) | mAndNotV) * 594;
        // The route for selector 1 throws; 2 goes to create, 3 to hasNextImpl, 4 to currentMapped,
        // and any other value to nextImpl.
        if (selector == 1) {
            MappingIterator instance = (MappingIterator) args[0];
            int zero = 2 % 2;
            // Throws IllegalStateException without a message and leaves both the source and
            // pending untouched.
            throw new IllegalStateException();
        }
        if (selector != 2) {
            if (selector != 3) {
                if (selector != 4) {
                    return nextImpl(args);
                }
                return currentMapped(args);
            }
            return hasNextImpl(args);
        }
        return create(args);
    }

    /**
     * Reuses pending if hasNext already filled it; otherwise it reads and dispatches one source
     * element first. Either way it then takes one more raw element, so source.next() runs once or
     * twice per call. With an odd number of elements, the final call hits an exhausted source, and
     * per the Iterator contract that throws NoSuchElementException.
     */
    private static Object nextImpl(Object[] args) {
        MappingIterator instance = (MappingIterator) args[0];
        int zero = 2 % 2;
        int sum = branchState + 23;
        branchSeed = sum % 128;
        filled: {
            if (sum % 2 != 0) {
                Object current = instance.pending;
                int crash = 97 / 0;
                if (current != null) {
                    break filled;
                }
            } else if (instance.pending != null) {
                break filled;
            }
            Object resolved = ElementDispatcher.dispatch(new Object[]{instance.source.next()}, 594868231, -594868231,
                    (int) System.currentTimeMillis());
            instance.pending = resolved;
            int state = branchState;
            int both = state & 0x6d;
            int shifted = (state ^ 0x6d | both) << 1;
            int negated = -((state | 0x6d) & ~both);
            int mixed = (shifted ^ negated) + ((negated & shifted) << 1);
            branchSeed = mixed % 128;
            int parity = mixed % 2;
        }
        // The second element comes straight from the source without ElementDispatcher, and pending
        // is cleared afterwards so the next pair starts fresh.
        com.welrorel.protection.model.Pair blockingGetToken = (com.welrorel.protection.model.Pair) com.welrorel.protection.model.Pair.dispatch(new Object[]{instance.pending,
                instance.source.next()}, 481122507, -481122507, (int) System.currentTimeMillis());
        instance.pending = null;
        int next = branchSeed + 71;
        branchState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return blockingGetToken;
    }

    /**
     * With source a, b, c, the first call reads a into pending and returns true because b remains.
     * After next pairs the dispatched a with b, a second call reads c into pending and returns
     * false, leaving c buffered with no partner.
     */
    private static Object hasNextImpl(Object[] args) {
        MappingIterator instance = (MappingIterator) args[0];
        int zero = 2 % 2;
        int state = branchState;
        int mixed = ((state | 0x1d) << 1) - (state ^ 0x1d);
        branchSeed = mixed % 128;
        available: {
            if (mixed % 2 != 0) {
                boolean hasNext = instance.source.hasNext();
                int crash = 60 / 0;
                if (!hasNext) {
                    break available;
                }
            } else if (!instance.source.hasNext()) {
                break available;
            }
            // Reads ahead only when nothing is buffered, so repeated hasNext calls consume no
            // extra elements.
            if (instance.pending == null) {
                int current = branchState;
                int sum = (current ^ 0x55) + ((current & 0x55) << 1);
                branchSeed = sum % 128;
                int parity = sum % 2;
                Object resolved = ElementDispatcher.dispatch(new Object[]{instance.source.next()}, 594868231, -594868231,
                        (int) System.currentTimeMillis());
                instance.pending = resolved;
                // With the first half buffered, the answer depends on whether a second element
                // exists to complete the pair.
                boolean hasNext = instance.source.hasNext();
                int shifted = branchState + 122;
                int next = ~shifted + (shifted << 1);
                branchSeed = next % 128;
                int nextParity = next % 2;
                return hasNext;
            }
            int seed = branchSeed;
            int both = seed & 0x39;
            int mixedSeed = both - ~(seed ^ 0x39 | both) - 1;
            branchState = mixedSeed % 128;
            int parity = mixedSeed % 2;
            // A buffered element plus at least one remaining source element is enough for one more
            // pair.
            return true;
        }
        int seed = branchSeed;
        int sum = ((seed | 0x3d) << 1) - (seed ^ 0x3d);
        branchState = sum % 128;
        if (sum % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return false;
    }

    private static Object currentMapped(Object[] args) {
        MappingIterator<?> instance = (MappingIterator<?>) args[0];
        int zero = 2 % 2;
        int state = branchState;
        int either = state | 0x4d;
        int shifted = either << 1;
        int negated = -(~(state & 0x4d) & either);
        int mixed = (shifted ^ negated) + ((negated & shifted) << 1);
        branchSeed = mixed % 128;
        if (mixed % 2 != 0) {
            com.welrorel.protection.model.Pair pair = (com.welrorel.protection.model.Pair) dispatch(new Object[]{instance},
                    1281712472, -1281712472, System.identityHashCode(instance));
            ((Object) null).hashCode();
            throw null;
        }
        com.welrorel.protection.model.Pair pair = (com.welrorel.protection.model.Pair) dispatch(new Object[]{instance},
                1281712472, -1281712472, System.identityHashCode(instance));
        int sum = branchSeed + 102;
        int next = ~sum + (sum << 1);
        branchState = next % 128;
        int parity = next % 2;
        return pair;
    }

    private static Object create(Object[] args) {
        Iterator<Object> source = (Iterator<Object>) args[0];
        int zero = 2 % 2;
        // A new instance starts with nothing pending, and the source is not read until hasNext or
        // next is called.
        MappingIterator<Object> created = new MappingIterator<Object>(source);
        int state = branchState;
        int both = state & 0x29;
        int mixed = ((state ^ 0x29 | both) << 1) - ((state | 0x29) & ~both);
        branchSeed = mixed % 128;
        if (mixed % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return created;
    }
}
