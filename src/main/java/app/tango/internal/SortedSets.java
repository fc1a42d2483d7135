/*
 * Copies an Iterable of Comparable elements into a new TreeSet, so the result is sorted by natural
 * order and duplicates are dropped; TreeSet rejects elements that are not mutually comparable.
 * toSortedSet goes through dispatch, which ignores its three int arguments and calls collect.
 */
package app.tango.internal;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public final class SortedSets {
    private static int counter = 1;
    private static int dispatchState = 0;

    public static Object dispatch(Object[] a, int i, int i2, int i3) {
        return collect(a);
    }

    private static Object collect(Object[] a) {
        Iterable iterable = (Iterable) a[0];
        Set set = new TreeSet<>();
        Iterator it = iterable.iterator();
        int step = dispatchState + 97;
        counter = step % 128;
        while (it.hasNext()) {
            int next = counter + 113;
            dispatchState = next % 128;
            // dispatchState starts at 0 and only receives counter + 17 or counter + 113 while
            // counter is odd. So counter stays odd, next is even and this branch is not taken, as
            // long as calls do not overlap across threads.
            if (next % 2 != 0) {
                set.add((Comparable) it.next());
                ((Object) null).hashCode();
                throw null;
            }
            set.add((Comparable) it.next());
        }
        int last = counter + 17;
        dispatchState = last % 128;
        return set;
    }

    public static <E extends Comparable<E>> Set<E> toSortedSet(Iterable<E> iterable) {
        return (Set) dispatch(new Object[]{iterable}, 1597044473, -1597044473, (int) System.currentTimeMillis());
    }
}
