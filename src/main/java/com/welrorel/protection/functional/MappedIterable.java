/*
 * Applies a Transformer lazily to each element of a source Iterable. map stores the source and the
 * mapper in a new MappedIterable. of first views a varargs array as a list and then goes through
 * the map keys. iterator() opens a new source iterator and passes it, together with the mapper, to
 * onOptionsItemSelected.getToken, whose result is returned as the mapped iterator. Every route
 * goes through dispatch, and the two static branch fields are shared across all instances and
 * calls.
 */
package com.welrorel.protection.functional;

import java.util.Arrays;
import java.util.Iterator;

public final class MappedIterable<F, T> implements Iterable<T> {
    // State for the opaque branch checks.
    private static int branchSeed;
    private static int branchState = 1;
    /**
     * Held by reference, so each iterator() call reads the source's current contents.
     */
    private final Iterable<F> source;
    private final Transformer<F, T> mapper;

    @SafeVarargs
    public static <F, T> Iterable<T> of(Transformer<F, T> mapper, F... values) {
        // Only wraps the array and the mapper; the mapper is not called at this point.
        return (Iterable) dispatch(new Object[]{mapper, values}, 181065391, -181065389,
                (int) System.currentTimeMillis());
    }

    public static <F, T> Iterable<T> map(Transformer<F, T> mapper, Iterable<F> source) {
        return (Iterable) dispatch(new Object[]{mapper, source}, -821031386, 821031386,
                (int) System.currentTimeMillis());
    }

    private MappedIterable(Iterable<F> source, Transformer<F, T> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final Iterator<T> iterator() {
        return (Iterator) dispatch(new Object[]{this}, -307616754, 307616755, System.identityHashCode(this));
    }

    // Selects the implementation from the key arithmetic.
    public static Object dispatch(Object[] args, int i, int dx, int j) {
        int notDx = ~dx;
        int selector = i * -103 + dx * -103 + (~(~i | notDx) | ~(notDx | j)) * 104 + ~(dx | (~j | i)) * -104 + (i | j) * 104;
        // A selector of 1 goes to iteratorOf, 2 goes to buildIterable, and any other value builds
        // a MappedIterable inline below.
        if (selector != 1) {
            if (selector != 2) {
                // This route expects args[0] to be a Transformer and args[1] an Iterable. Any other
                // shape fails the casts with ClassCastException.
                Transformer<Object, Object> drawable = (Transformer<Object, Object>) args[0];
                Iterable<Object> iterable = (Iterable<Object>) args[1];
                int zero = 2 % 2;
                // Arguments arrive as mapper then source, but the constructor takes the source
                // first, so the order is swapped here.
                MappedIterable<Object, Object> created = new MappedIterable<Object, Object>(iterable, drawable);
                int seed = branchSeed;
                int mixed = ((seed | 0x77) << 1) - (seed ^ 0x77);
                branchState = mixed % 128;
                int parity = mixed % 2;
                return created;
            }
            return buildIterable(args);
        }
        return iteratorOf(args);
    }

    private static Object iteratorOf(Object[] args) {
        MappedIterable<?, ?> instance = (MappedIterable<?, ?>) args[0];
        int zero = 2 % 2;
        int sum = branchSeed + 117;
        branchState = sum % 128;
        Iterator<?> iterator;
        if (sum % 2 == 0) {
            // source.iterator() is called once per iterator() call, and the mapper travels with it
            // in the same array.
            iterator = (Iterator<?>) onOptionsItemSelected.getToken(new Object[]{instance.source.iterator(), instance.mapper},
                    307546498, -307546498, (int) System.currentTimeMillis());
            int crash = 86 / 0;
        } else {
            iterator = (Iterator<?>) onOptionsItemSelected.getToken(new Object[]{instance.source.iterator(), instance.mapper},
                    307546498, -307546498, (int) System.currentTimeMillis());
        }
        int state = branchState;
        int both = state & 0x71;
        int mixed = ((state ^ 0x71 | both) << 1) - ((state | 0x71) & ~both);
        branchSeed = mixed % 128;
        int parity = mixed % 2;
        return iterator;
    }

    private static Object buildIterable(Object[] args) {
        Transformer<?, ?> transform = (Transformer<?, ?>) args[0];
        Object[] values = (Object[]) args[1];
        int zero = 2 % 2;
        int state = branchState;
        int sum = (state ^ 0x3e) + ((state & 0x3e) << 1);
        int mixed = ~sum + (sum << 1);
        branchSeed = mixed % 128;
        int parity = mixed % 2;
        // Views the varargs array without copying it, so changes made to the array later show up
        // in the mapped result.
        Iterable<?> iterable = Arrays.asList(values);
        Iterable<?> result;
        if (parity != 0) {
            // Goes back through dispatch with map's key pair, so of and map build their objects
            // along the same path.
            result = (Iterable<?>) dispatch(new Object[]{transform, iterable}, -821031386, 821031386, (int) System.currentTimeMillis());
            int crash = 8 / 0;
        } else {
            result = (Iterable<?>) dispatch(new Object[]{transform, iterable}, -821031386, 821031386, (int) System.currentTimeMillis());
        }
        int next = branchState + 31;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }
}
