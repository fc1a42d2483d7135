/*
 * Fluent builder that collects integers, longs, floats, strings, maps and nested lists into one
 * ValueList and returns that list from build. Each public method packs this builder and its
 * argument into an array and calls dispatch with its own key pair and this object's identity hash;
 * create uses the current time instead. dispatch's switch routes the call to a private static
 * helper or to the inline Integer case. Every helper appends to the same list field and returns
 * the builder, so calls chain. Two static counters, shared by all builders, are advanced on each
 * call.
 */
package app.tango.protection;

import java.util.Iterator;

public final class ValueListBuilder {
    /**
     * Shared by every builder; helpers overwrite one or both with a sum reduced modulo 128, and
     * several helpers branch on that sum's parity.
     */
    private static int branchState = 0;
    private static int branchSeed = 1;
    /**
     * Created with the builder and never replaced, so every add lands in the ValueList that build
     * returns; adds made after build still change that same list.
     */
    private final ValueList list = new ValueList();

    // Routes a call to the implementation selected by the key arguments.
    public static Object dispatch(Object[] args, int x, int y, int z) {
        int notX = ~x;
        int notY = ~y;
        int notXorZ = ~(x | z);
        // The case is an arithmetic and bitwise mix of the three keys; each public method supplies
        // its own pair, so altering a key reroutes that method to another case.
        switch ((x * 881) + (y * 881) + (((~(notY | z)) | ((~(notX | notY)) | (~(notX | z)))) * -880) + (((y | (~(notX | (~z)))) | notXorZ) * -880) + (notXorZ * 880)) {
            case 1:
                return appendLong(args);
            case 2:
                return newBuilder(args);
            case 3:
                return appendFloat(args);
            case 4:
                return appendString(args);
            case 5:
                return appendList(args);
            case 6:
                return appendLists(args);
            case 7: {
                // Inline handler that appends the Integer and returns the builder; no null check
                // comes first, so a null Integer is added as null.
                ValueListBuilder builder = (ValueListBuilder) args[0];
                Integer number = (Integer) args[1];
                int zero = 2 % 2;
                int seed = branchSeed;
                int mixed = seed & ~0x65 | ~seed & 0x65;
                int carry = -(-((seed & 0x65) << 1));
                // mixed + carry equals seed + 0x65, so branchSeed 1 makes branchState 102.
                int next = ((mixed | carry) << 1) - (carry ^ mixed);
                branchState = next % 128;
                int parity = next % 2;
                builder.list.add(number);
                int seedAfter = branchSeed;
                // (a & b) + (a | b) is a + b, so this is branchSeed + 0x35, overwriting the value
                // stored before the add.
                int nextAfter = (seedAfter & 0x35) + (seedAfter | 0x35);
                branchState = nextAfter % 128;
                int parityAfter = nextAfter % 2;
                return builder;
            }
            case 8:
                return appendStrings(args);
            case 9:
                return appendMap(args);
            default:
                return buildList(args);
        }
    }

    /**
     * Private, so builders are made only through create, which reaches newBuilder via dispatch.
     */
    private ValueListBuilder() {
    }

    /**
     * The result is the builder's own list, not a copy.
     */
    public final ValueList build() {
        return (ValueList) dispatch(new Object[]{this}, -1882129851, 1882129851, (int) System.identityHashCode(this));
    }

    /**
     * Each ValueList from the iterable becomes one nested entry; the iterable is walked once.
     */
    public final ValueListBuilder addLists(Iterable<ValueList> iterable) {
        return (ValueListBuilder) dispatch(new Object[]{this, iterable}, 675638288, -675638282, (int) System.identityHashCode(this));
    }

    public final ValueListBuilder addStrings(Iterable<String> iterable) {
        return (ValueListBuilder) dispatch(new Object[]{this, iterable}, 149523864, -149523856, (int) System.identityHashCode(this));
    }

    /**
     * InvalidValueException is raised for NaN or infinite values; a null Float is accepted.
     */
    public final ValueListBuilder add(Float number) throws InvalidValueException {
        return (ValueListBuilder) dispatch(new Object[]{this, number}, 1075945847, -1075945844, (int) System.identityHashCode(this));
    }

    public final ValueListBuilder add(Long number) {
        return (ValueListBuilder) dispatch(new Object[]{this, number}, -589536852, 589536853, (int) System.identityHashCode(this));
    }

    public final ValueListBuilder add(Integer number) {
        return (ValueListBuilder) dispatch(new Object[]{this, number}, 1150901049, -1150901042, (int) System.identityHashCode(this));
    }

    public final ValueListBuilder add(String text) {
        return (ValueListBuilder) dispatch(new Object[]{this, text}, -1816166676, 1816166680, (int) System.identityHashCode(this));
    }

    public final ValueListBuilder add(ValueList values) {
        return (ValueListBuilder) dispatch(new Object[]{this, values}, -1002432448, 1002432453, (int) System.identityHashCode(this));
    }

    public final ValueListBuilder add(ValueMap map) {
        return (ValueListBuilder) dispatch(new Object[]{this, map}, -1183111164, 1183111173, (int) System.identityHashCode(this));
    }

    /**
     * Takes no arguments, so the array is empty and the current time is the third key.
     */
    public static ValueListBuilder create() {
        return (ValueListBuilder) dispatch(new Object[0], 1845314126, -1845314124, (int) System.currentTimeMillis());
    }

    /**
     * args is ignored; branchState becomes (branchSeed + 121) % 128, which is 122 when branchSeed
     * is 1.
     */
    private static Object newBuilder(Object[] args) {
        int zero = 2 % 2;
        ValueListBuilder builder = new ValueListBuilder();
        int next = branchSeed + 121;
        branchState = next % 128;
        if (next % 2 != 0) {
            int trap = 37 / 0;
        }
        return builder;
    }

    /**
     * The map is added as one element of the list, not entry by entry; branchState becomes
     * (branchSeed + 109) % 128.
     */
    private static Object appendMap(Object[] args) {
        ValueListBuilder builder = (ValueListBuilder) args[0];
        ValueMap map = (ValueMap) args[1];
        int zero = 2 % 2;
        int next = branchSeed + 109;
        branchState = next % 128;
        if (next % 2 != 0) {
            builder.list.add(map);
            ((Object) null).hashCode();
            throw null;
        }
        builder.list.add(map);
        return builder;
    }

    private static Object appendList(Object[] args) {
        ValueListBuilder builder = (ValueListBuilder) args[0];
        ValueList values = (ValueList) args[1];
        int zero = 2 % 2;
        int seed = branchSeed;
        int mixed = seed ^ 9;
        int doubled = (seed & 9 | mixed) << 1;
        int negated = -mixed;
        // doubled is (seed | 9) * 2 and negated is -(seed ^ 9), so next works out to seed + 9;
        // branchSeed 1 gives branchState 10.
        int next = ((doubled | negated) << 1) - (doubled ^ negated);
        branchState = next % 128;
        if (next % 2 != 0) {
            builder.list.add(values);
            int trap = 61 / 0;
        } else {
            builder.list.add(values);
        }
        int state = branchState;
        int low = state & 7;
        int merged = state ^ 7 | low;
        // This is state + 7, stored into branchSeed; branchState 10 makes it 17.
        int nextAfter = ((low | merged) << 1) - (merged ^ low);
        branchSeed = nextAfter % 128;
        if (nextAfter % 2 == 0) {
            throw null;
        }
        return builder;
    }

    private static Object buildList(Object[] args) {
        ValueListBuilder builder = (ValueListBuilder) args[0];
        int zero = 2 % 2;
        int state = branchState;
        // ~-v is v - 1, so the expression collapses to state + 0x27; branchState 0 gives
        // branchSeed 39.
        int next = ((state | 0x27) << 1) - ~-(state ^ 0x27) - 1;
        branchSeed = next % 128;
        int parity = next % 2;
        // The field itself is returned, so caller and builder share one list from here on.
        ValueList values = builder.list;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return values;
    }

    private static Object appendString(Object[] args) {
        ValueListBuilder builder = (ValueListBuilder) args[0];
        String text = (String) args[1];
        int zero = 2 % 2;
        // branchSeed 1 yields branchState 54.
        int next = branchSeed + 53;
        branchState = next % 128;
        int parity = next % 2;
        builder.list.add(text);
        int seed = branchSeed;
        int low = seed & 0x3d;
        int merged = seed ^ 0x3d | low;
        // low + merged is branchSeed + 0x3d, written into branchState over the value set before
        // the add.
        int nextAfter = (low ^ merged) + ((merged & low) << 1);
        branchState = nextAfter % 128;
        if (nextAfter % 2 != 0) {
            throw null;
        }
        return builder;
    }

    private static Object appendLong(Object[] args) {
        ValueListBuilder builder = (ValueListBuilder) args[0];
        Long number = (Long) args[1];
        int zero = 2 % 2;
        int state = branchState;
        int merged = state | 0x25;
        int doubled = merged << 1;
        int negated = -(~(state & 0x25) & merged);
        // doubled is (state | 0x25) * 2 and negated is -(state ^ 0x25), so next is branchState +
        // 0x25; branchState 0 gives 37.
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        branchSeed = next % 128;
        int parity = next % 2;
        builder.list.add(number);
        int seed = branchSeed;
        int doubledAfter = (seed | 0x1b) << 1;
        int negatedAfter = -(~seed & 0x1b | seed & ~0x1b);
        // Same identity with 0x1b: branchState becomes branchSeed + 0x1b, reduced modulo 128.
        int nextAfter = ((doubledAfter | negatedAfter) << 1) - (negatedAfter ^ doubledAfter);
        branchState = nextAfter % 128;
        if (nextAfter % 2 != 0) {
            int trap = 36 / 0;
        }
        return builder;
    }

    private static Object appendFloat(Object[] args) {
        // Every Throwable, including the checked InvalidValueException, is passed through rethrow
        // so it can leave dispatch, which declares no checked exceptions.
        try {
            ValueListBuilder builder = (ValueListBuilder) args[0];
            Float number = (Float) args[1];
            int zero = 2 % 2;
            int seed = branchSeed;
            // (a & b) + (a | b) is a + b, so branchState becomes branchSeed + 0x1d modulo 128.
            int next = (seed & 0x1d) + (seed | 0x1d);
            branchState = next % 128;
            check: {
                if (next % 2 != 0) {
                    int trap = 68 / 0;
                    // A null Float leaves the block before the NaN and infinity checks and is then
                    // added as null.
                    if (number == null) {
                        break check;
                    }
                } else if (number == null) {
                    break check;
                }
                // NaN is rejected first and infinity after; InvalidValueException.dispatch builds
                // the exception, and the list is left unchanged.
                if (number.isNaN()) {
                    throw (InvalidValueException) InvalidValueException.dispatch(new Object[0], -1650276716, 1650276716, (int) System.currentTimeMillis());
                }
                // branchSeed is set to branchState + 45 between the two checks.
                int stateNext = branchState + 45;
                branchSeed = stateNext % 128;
                int parity = stateNext % 2;
                if (number.isInfinite()) {
                    throw (InvalidValueException) InvalidValueException.dispatch(new Object[0], -1650276716, 1650276716, (int) System.currentTimeMillis());
                }
            }
            builder.list.add(number);
            int seedAfter = branchSeed;
            // (a ^ b) + ((a & b) << 1) is a + b, so branchState becomes branchSeed + 0x69.
            int nextAfter = (seedAfter ^ 0x69) + ((seedAfter & 0x69) << 1);
            branchState = nextAfter % 128;
            if (nextAfter % 2 != 0) {
                throw null;
            }
            return builder;
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword is there only to satisfy the
            // compiler's flow rules.
            throw rethrow(thrown);
        }
    }

    private static Object appendStrings(Object[] args) {
        ValueListBuilder builder = (ValueListBuilder) args[0];
        Iterable strings = (Iterable) args[1];
        int zero = 2 % 2;
        int seed = branchSeed;
        // Works out to branchSeed + 0x17, stored in branchState.
        int next = ((seed | 0x17) << 1) - (seed ^ 0x17);
        branchState = next % 128;
        Iterator iterator;
        if (next % 2 != 0) {
            iterator = strings.iterator();
            int trap = 7 / 0;
        } else {
            iterator = strings.iterator();
        }
        System.identityHashCode(builder);
        System.identityHashCode(builder);
        // The iterator is taken once; an empty iterable leaves the list untouched and falls
        // straight through.
        while (iterator.hasNext()) {
            int loopSeed = branchSeed;
            // (a ^ b) + ((a & b) << 1) - 1 is seed + 45; branchSeed is not written inside the
            // loop, so every pass computes the same value.
            int loopNext = (loopSeed ^ 0x2e) + ((loopSeed & 0x2e) << 1) - 1;
            branchState = loopNext % 128;
            if (loopNext % 2 != 0) {
                String text = (String) iterator.next();
                builder.list.add(text);
                ((Object) null).hashCode();
                throw null;
            }
            // Strings are appended in iteration order; a null element is added as null.
            String text = (String) iterator.next();
            builder.list.add(text);
        }
        int state = branchState;
        int low = state & 0x31;
        // ~(2·low) equals -(2·low) - 1, so the whole expression is (state ^ 0x31) + 2·low, which
        // is branchState + 0x31.
        int nextAfter = ((state | 0x31) & ~low) - ~-(-(low << 1)) - 1;
        branchSeed = nextAfter % 128;
        int parity = nextAfter % 2;
        return builder;
    }

    private static Object appendLists(Object[] args) {
        ValueListBuilder builder = (ValueListBuilder) args[0];
        Iterable lists = (Iterable) args[1];
        int zero = 2 % 2;
        int seed = branchSeed;
        // (seed ^ 0x41) plus twice (seed & 0x41) gives branchSeed + 0x41.
        int next = (seed & ~0x41 | ~seed & 0x41) - ~((seed & 0x41) << 1) - 1;
        branchState = next % 128;
        int parity = next % 2;
        Iterator iterator = lists.iterator();
        int state = branchState;
        // branchSeed becomes branchState + 0x4d, reduced modulo 128.
        int stateNext = ((state | 0x4d) << 1) - (state ^ 0x4d);
        branchSeed = stateNext % 128;
        int stateParity = stateNext % 2;
        while (iterator.hasNext()) {
            // branchState is not written inside this loop, so every pass stores the same
            // branchState + 19 into branchSeed.
            int loopNext = branchState + 19;
            branchSeed = loopNext % 128;
            if (loopNext % 2 == 0) {
                ValueList values = (ValueList) iterator.next();
                builder.list.add(values);
                int trap = 12 / 0;
                continue;
            }
            // Each element is cast to ValueList and appended as one nested entry; an element of
            // another type raises ClassCastException.
            ValueList values = (ValueList) iterator.next();
            builder.list.add(values);
        }
        int stateAfter = branchState;
        int mixed = stateAfter ^ 0x2d;
        int doubled = (stateAfter & 0x2d | mixed) << 1;
        int negated = -mixed;
        // doubled is (state | 0x2d) * 2 and negated is -(state ^ 0x2d), so branchSeed ends as
        // branchState + 0x2d.
        int nextAfter = (doubled ^ negated) + ((doubled & negated) << 1);
        branchSeed = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return builder;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site and erased, so the cast is unchecked and the original
        // Throwable is thrown unchanged.
        throw (T) thrown;
    }
}
